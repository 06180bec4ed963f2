package com.lanlenia.android.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.environment.ApiEnvironmentWriter
import com.lanlenia.android.common.entity.UserManagerImpl
import com.lanlenia.android.more.entity.ApiEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storage.UserSessionStorageImpl
import java.io.File

/**
 * The host's part of a phone, under Robolectric: it points the app at a backend through the app's
 * own environment setting, starts the launcher activity the manifest names, starts each activity the
 * app asks for, and reads what is on screen. The app does everything else.
 */
object PhoneHost {

    /**
     * The environment setting of the app (More > environment), set as a user would set it. The host
     * also names its runtime as a phone does: Retrofit and OkHttp look for Dalvik to answer on the
     * main thread and to use Android's platform.
     */
    fun useBackend(app: Application, baseUrl: String) {
        System.setProperty("java.vm.name", "Dalvik")
        val userManager = UserManagerImpl(UserSessionStorageImpl(app))
        ApiEnvironmentWriter(userManager).setApiEnvironment(ApiEnvironment("stand-in", baseUrl, null, null))
    }

    /** The activity the launcher starts: MAIN/LAUNCHER of this package, from the manifest. */
    fun launcherIntent(app: Application): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return Intent(query).setClassName(info.packageName, info.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until the app starts another activity, or the time is up. */
    fun awaitNextActivity(app: Application, timeoutMs: Long = 15_000): Intent? {
        val shadowApp = shadowOf(app)
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowApp.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Visible texts of the window, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the window (native graphics) into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) {
            val dm = activity.resources.displayMetrics
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
