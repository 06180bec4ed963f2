package com.lanlenia.android.inbox

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What a user sees and taps on the app's Compose screens, read from their semantics trees. */
object ComposeScreen {

    /** Runs the main looper frame by frame (Compose draws on frames) until the condition holds; fails after the bound. */
    fun awaitFrames(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting")
    }

    /** The texts shown by the Compose content of the window. */
    fun texts(activity: Activity): List<String> = roots(activity.window.decorView).flatMap { texts(it) }

    /** Taps the clickable element that shows this text. */
    fun click(activity: Activity, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(node)) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no button $label")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun roots(view: View): List<SemanticsNode> = when {
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
