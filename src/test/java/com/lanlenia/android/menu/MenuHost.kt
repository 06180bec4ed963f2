package com.lanlenia.android.menu

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OrderKeys
import app.common.PaymentKeys
import backend.BackendStandIn
import com.google.gson.Gson
import com.lanlenia.android.common.entity.Brand
import com.lanlenia.android.common.entity.Source
import com.lanlenia.android.menucategory.CategoryActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import storage.CartStorageImpl
import storage.PreferenceStorageImpl
import java.time.Duration

/** What the menu tests share: the brand the app is given, taps on what a user sees, the stored cart. */
object MenuHost {
    private val http = OkHttpClient()

    fun get(backend: BackendStandIn, path: String): String =
        http.newCall(Request.Builder().url(backend.baseUrl() + path).build()).execute().use { it.body!!.string() }

    /** A brand as the app receives it for an address at the Silom store. */
    fun brand(backend: BackendStandIn, id: Int): Brand =
        Gson().fromJson(get(backend, "m3/brands_available?lat=13.7286&lng=100.5341"), Array<Brand>::class.java).first { it.id == id }

    /** The intent the deal screen sends to open a brand's category (DealDetailFragment.openCategory). */
    fun categoryIntent(app: Application, brand: Brand, categoryId: Int): Intent =
        Intent(app, CategoryActivity::class.java)
            .putExtra(PaymentKeys.brandKey, brand)
            .putExtra(PaymentKeys.brandIdKey, brand.id)
            .putExtra(PaymentKeys.brandNameKey, brand.name)
            .putExtra(PaymentKeys.categoryIdKey, categoryId)
            .putExtra(OrderKeys.sourceKey, Source.DealPage)

    /** Runs the main looper, its clock moving in frames, until the condition holds (answers of the backend arrive on it), or 10 s pass. */
    fun await(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits for the text on screen; else fails telling what the backend was asked and what is shown. */
    fun awaitText(backend: BackendStandIn, root: View, text: String) {
        if (!await { findText(root, text) != null }) throw AssertionError("\"$text\" not shown; backend got ${backend.requests()}; on screen: ${texts(root)}; lists: ${lists(root)}")
    }

    private fun lists(v: View): List<String> =
        (if (v is RecyclerView) listOf("${v.javaClass.simpleName}#${v.id}:${v.adapter?.itemCount}/${v.childCount}/${v.layoutManager != null}/${v.width}x${v.height}") else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
        (if (v is TextView && !v.text.isNullOrBlank()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the text as a user would: the nearest view around it that answers clicks, else the list row's button. */
    fun tapText(root: View, text: String) {
        var v: View? = findText(root, text) ?: throw AssertionError("\"$text\" is not on screen")
        while (v != null && !v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as? View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // screens ignore taps within 500 ms of the last
        (v?.let { clickable(it) } ?: throw AssertionError("nothing clickable around \"$text\"")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Whether the whole view lies inside its window, where a user sees and reaches it. */
    fun shown(v: View): Boolean = android.graphics.Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height }

    fun cartSize(app: Application): Int = CartStorageImpl(app, Gson(), PreferenceStorageImpl(app)).cartItemList?.size ?: 0
}
