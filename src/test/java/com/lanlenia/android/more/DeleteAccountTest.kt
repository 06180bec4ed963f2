/*
 * Opens AccountActivity for a signed-in user with a phone, with account deletion turned on in the
 * stored PizzaConfig, and taps Delete account. The Compose dialog that appears is driven through
 * its semantics tree. Buttons are found by walking every SemanticsNode under the dialog window for
 * a clickable node whose subtree holds the label, and are pressed through their OnClick action.
 * Confirming leads to the OTP screen once the backend has issued a code. The tests end by checking
 * whether the backend still holds the user.
 */
package com.lanlenia.android.more

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import backend.BackendStandIn
import com.lanlenia.android.authentication.Accounts
import com.lanlenia.android.more.account.AccountActivity
import com.lanlenia.android.common.entity.PizzaConfig
import com.lanlenia.android.inbox.ComposeScreen
import com.lanlenia.android.start.PhoneHost
import com.minorfoodgroup.one1112.one.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import storage.PreferenceStorageImpl
import java.time.Duration

/** Deleting the account: the backend texts an OTP to the account's phone; entering it deletes the account, a wrong code does not. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn.start(0)
        PhoneHost.useBackend(app, backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** The signed-in user taps "Delete account" on the profile; the app's delete-account dialog (Compose) opens. */
    private fun tapDeleteAccount(): ActivityController<AccountActivity> {
        Accounts.signedIn(app, backend, "ann@example.com", phone = "0812345678")
        // This is stored before buildActivity below, so the value is already there when the screen
        // starts.
        PreferenceStorageImpl(app).setPizzaConfig(PizzaConfig().apply { accountDeletionEnabled = true }) // as the splash stores it
        val controller = Robolectric.buildActivity(AccountActivity::class.java, Intent(app, AccountActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.deleteAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The controller is returned rather than the activity so a test can call recreate() on it.
        return controller
    }

    /** The dialog's window, once its buttons show. */
    private fun dialogWindow(): View {
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        // Waits over Compose frames until a Cancel button exists, since the dialog's content
        // composes after the window appears.
        ComposeScreen.awaitFrames { button(window, "Cancel") != null }
        return window
    }

    private fun openDeletionDialog(): Pair<AccountActivity, View> = tapDeleteAccount().get() to dialogWindow()

    /**
     * Collects a node and all its descendants, each parent before its children.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Every node of the window's Compose content. */
    private fun nodes(v: View): List<SemanticsNode> = if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } } ?: emptyList()

    /** The dialog's button that shows this text, scrolled into view. */
    private fun button(window: View, label: String): SemanticsNode? {
        val nodes = nodes(window)
        // Scrolls the first scrollable node by 10,000 on the y axis so it ends at its bottom,
        // where the buttons are. If nothing is scrollable, the call is skipped.
        nodes.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }?.action?.invoke(0f, 10_000f)
        // A match needs an OnClick action of its own and the label in its own or a descendant's
        // Text, so a plain text node without OnClick is never returned.
        return nodes.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            all(n).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } }
    }

    /** The user confirms the deletion; the OTP screen opens on the code texted to the phone. */
    private fun openDeletionOtp(): AccountActivity {
        val (activity, window) = openDeletionDialog()
        button(window, "Confirm")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for both an OTP recorded by the backend and the OTP screen's hidden input, so the
        // caller can type the code at once.
        Accounts.idleUntil { backend.lastOtp() != null && activity.findViewById<View>(R.id.hiddenInput) != null }
        return activity
    }

    /**
     * Native graphics make window.draw paint real pixels for the colour check to sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cancelIsReadableAndKeepsTheAccount() {
        val (_, window) = openDeletionDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // scrolled down to its buttons
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val label = button(window, "Cancel")!!.children.single().boundsInWindow // the label's text, on its button
        for (name in listOf("Cancel", "Confirm")) { // each label on one line
            // GetTextLayoutResult fills the list with the label's layout. single() needs exactly
            // one result, and a lineCount of 1 means the label did not wrap.
            val lines = ArrayList<TextLayoutResult>().also { button(window, name)!!.children.single().config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            assertEquals(1, lines.single().lineCount)
        }
        val range = nodes(window).firstNotNullOf { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) }
        assertEquals(0f, range.maxValue()) // the whole dialog shows, nothing to scroll to
        // Samples every pixel along the label's horizontal centre line. A single distinct colour
        // would mean no letters stand out from the button.
        val colours = (label.left.toInt() until label.right.toInt()).map { bitmap.getPixel(it, label.center.y.toInt()) }.toSet()
        assertTrue(colours.size > 1) // letters in another colour than the button
        button(window, "Cancel")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeScreen.awaitFrames { !ShadowDialog.getLatestDialog().isShowing }
        // Cancel must not ask the backend to create a deletion OTP.
        assertFalse(backend.requests().contains("POST m1/user/delete/otp/create"))
    }

    /** The dialog is open when the screen is recreated (a rotation): the restored dialog shows and closes. */
    @Test
    fun theDialogOutlivesARotation() {
        // recreate() rebuilds the activity while the dialog is open, as a configuration change
        // would, so the dialog found afterwards is the restored one.
        tapDeleteAccount().recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val window = dialogWindow()
        button(window, "Cancel")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ComposeScreen.awaitFrames { !ShadowDialog.getLatestDialog().isShowing }
        assertNotNull(backend.user("ann@example.com"))
    }

    @Test
    fun deletesTheAccountWithTheOtp() {
        val activity = openDeletionOtp()
        // The code typed is the one the backend last issued, read from the backend rather than
        // from the app.
        activity.findViewById<EditText>(R.id.hiddenInput).setText(backend.lastOtp())
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.resendButton).performClick() // the screen's submit
        Accounts.idleUntil { backend.user("ann@example.com") == null }
        assertNull(backend.user("ann@example.com"))
    }

    @Test
    fun aWrongCodeKeepsTheAccount() {
        val activity = openDeletionOtp()
        // Picks a code that cannot equal the issued one: 1111 if the OTP is 0000, and 0000 for any
        // other OTP.
        val wrong = if (backend.lastOtp() == "0000") "1111" else "0000"
        activity.findViewById<EditText>(R.id.hiddenInput).setText(wrong)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.resendButton).performClick()
        // Waits until the input is emptied after the failed verify, then checks the verify request
        // and that the user remains.
        Accounts.idleUntil { activity.findViewById<EditText>(R.id.hiddenInput).text.isEmpty() }
        assertTrue(backend.requests().contains("POST m1/user/delete/otp/verify"))
        assertEquals("", activity.findViewById<EditText>(R.id.hiddenInput).text.toString()) // cleared for another try
        assertNotNull(backend.user("ann@example.com"))
    }
}
