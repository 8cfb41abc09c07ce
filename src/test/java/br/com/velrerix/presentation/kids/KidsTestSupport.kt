/*
 * Compose test helpers shared by the kids screen tests. openKids launches KidsActivity through its
 * own start method from a plain Robolectric activity, then hands the intent it started to
 * ActivityScenario. The ComposeTestRule extensions find nodes by text or by button role, wait up
 * to ten seconds for text to appear, and click through drop-downs and the kids home's floating
 * menu. menuOption depends on the menu's options and its toggle being the last buttons on screen
 * once it is open.
 */
package br.com.velrerix.presentation.kids

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the kids ministry as the app does (from another screen), at the destination. */
fun openKids(destination: KidsNavigation = KidsNavigation.KidsHomeRoute): ActivityScenario<KidsActivity> {
    val from = Robolectric.buildActivity(Activity::class.java).setup().get()
    KidsActivity.start(from, destination)
    // nextStartedActivity is the intent that KidsActivity.start recorded on the plain activity's
    // shadow, so the scenario receives the same extras the app passes, destination included.
    return ActivityScenario.launch(shadowOf(from).nextStartedActivity)
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * onNodeWithText fails if the text matches no node or more than one node.
 */
fun ComposeTestRule.click(text: String, substring: Boolean = false) = onNodeWithText(text, substring).performClick()

/** Opens the drop-down field showing the text (its label or value) and picks the option. */
fun ComposeTestRule.pick(field: String, option: String, substring: Boolean = false) {
    // The field's label and its value can both carry the text, so the first clickable match is the
    // one opened.
    onAllNodes(hasText(field) and hasClickAction()).onFirst().performClick()
    click(option, substring)
}

/** The buttons (as Material draws them), in the order of the screen. */
fun ComposeTestRule.buttons() = onAllNodes(hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

/** Opens the kids home's floating menu (its last button) and picks its option (0 reservations, 1 new kid, 2 check-in, 3 check-out). */
fun ComposeTestRule.menuOption(option: Int) {
    buttons().onLast().performClick()
    waitForIdle()
    val count = buttons().fetchSemanticsNodes().size
    // Counts from the end: with 7 buttons, option 0 is index 2 and option 3 is index 5, leaving
    // index 6, the last button, as the menu button itself.
    buttons()[count - 5 + option].performClick()
}
