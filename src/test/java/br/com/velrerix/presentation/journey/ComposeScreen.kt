/*
 * Finds and drives Compose screens in Robolectric tests by recording every view root created while
 * the instance exists, then reading the merged semantics trees of the roots still attached to a
 * window. Text queries, clicks and the top-to-bottom lists of checkboxes and icon buttons all
 * start from that one node list, so each call sees the screen as it is at that moment. Only
 * waitFor advances the main looper, so callers must use it after a click before reading what the
 * click changed.
 */
package br.com.velrerix.presentation.journey

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and clicks the Compose screens (and their dialogs) shown in a test, through their semantics. */
class ComposeScreen {
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        // This replaces the global callback, so only the most recently created ComposeScreen
        // records new roots.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    /**
     * Roots that have since detached stay in the list but are skipped here, so closed dialogs drop
     * out.
     */
    private fun nodes(): List<SemanticsNode> =
        roots.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A node with no text gives an empty string, which texts() drops and iconButtons() uses to
     * spot icons.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    fun texts(): List<String> = nodes().map { it.text() }.filter { it.isNotEmpty() }

    fun shows(text: String) = texts().any { text in it }

    /** Clicks the clickable node whose text holds [text]. */
    fun click(text: String) = nodes().first { text in it.text() && SemanticsActions.OnClick in it.config }.click()

    /** The nodes that can be checked, from the top of the screen down. */
    fun checkboxes() = nodes().filter { SemanticsProperties.ToggleableState in it.config }.sortedBy { it.positionInRoot.y }

    fun enabled(node: SemanticsNode) = SemanticsProperties.Disabled !in node.config

    /** Buttons with no text of their own (icons), from the top of the screen down. */
    fun iconButtons() = nodes().filter { SemanticsActions.OnClick in it.config && it.text().isEmpty() && SemanticsProperties.ToggleableState !in it.config }
        .sortedBy { it.positionInRoot.y }

    fun SemanticsNode.click() {
        // Throws if the node has no click action or if its action is null.
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Lets the main thread's work, frames and animations run until [condition] holds. */
    fun waitFor(condition: ComposeScreen.() -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Each pass runs 50 ms of looper time and then checks the condition, until 20 s of
            // wall-clock time have passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("The condition did not hold in time; the screen shows ${texts()}")
    }
}
