/*
 * Checks that ShortcutLauncher.launch opens, for each menu action type in the table, the activity
 * that the table pairs it with. One plain Activity is built once and every launch goes through it;
 * nextStartedActivity takes each started intent off Robolectric's queue, so every check sees only
 * the intent of the action just launched. Several actions share a screen: KIDS and MY_KIDS both
 * open KidsActivity, and DONATIONS, LIVES and READINGS all open HomeActivity. The action's name is
 * the failure message, so a failing entry names itself. Koin's global context is stopped after the
 * test.
 */
package y8

import android.app.Activity
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity
import br.com.velrerix.presentation.download.pages.download_home.DownloadHomeActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageActivity
import br.com.velrerix.presentation.journey.JourneyActivity
import br.com.velrerix.presentation.kids.KidsActivity
import br.com.velrerix.presentation.news.NewsActivity
import br.com.velrerix.presentation.prayerrequest.PrayerRequestActivity
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeActivity
import br.com.velrerix.presentation.profile.menu.ProfileMenuActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.presentation.termsofuse.TermsOfUseActivity
import m7.MenuAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher opens each area's screen for its action. */
@RunWith(RobolectricTestRunner::class)
class ShortcutLauncherTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachActionOpensItsAreasScreen() {
        // mapOf keeps insertion order, so actions are launched top to bottom; an action type left
        // out of this table is never checked.
        val screens = mapOf(
            MenuActionType.JOURNEY to JourneyActivity::class.java,
            MenuActionType.GROUPS to SmallGroupsActivity::class.java,
            MenuActionType.EVENTS to EventHomeActivity::class.java,
            MenuActionType.AGENDA to EventCalendarActivity::class.java,
            MenuActionType.SUBSCRIPTIONS to EventTransactionListActivity::class.java,
            MenuActionType.PREACHES to PreachHomeActivity::class.java,
            MenuActionType.KIDS to KidsActivity::class.java,
            MenuActionType.MY_KIDS to KidsActivity::class.java,
            MenuActionType.NEWS to NewsActivity::class.java,
            MenuActionType.INSTITUTIONAL_PAGES to InstitutionalPageActivity::class.java,
            MenuActionType.PRAYER_REQUEST to PrayerRequestActivity::class.java,
            MenuActionType.DOWNLOADS to DownloadHomeActivity::class.java,
            MenuActionType.CELLS to DashboardCellActivity::class.java,
            MenuActionType.DONATIONS to HomeActivity::class.java,
            MenuActionType.LIVES to HomeActivity::class.java,
            MenuActionType.READINGS to HomeActivity::class.java,
            MenuActionType.CREDIT_CARDS to ListCreditCardActivity::class.java,
            MenuActionType.CONTACT to ContactActivity::class.java,
            MenuActionType.PRIVACY_POLICY to TermsOfUseActivity::class.java,
            MenuActionType.PROFILE to ProfileMenuActivity::class.java
        )
        // Built and set up once and reused; each launch adds one intent to this activity's queue
        // of started activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        for ((action, screen) in screens) {
            // A new launcher is made for every action, so nothing kept by one launch can affect
            // the next.
            ShortcutLauncher().launch(MenuAction(action), activity)
            // Class names are compared because the started intent's component holds only a name;
            // if launch started nothing, nextStartedActivity is null, the actual value is null and
            // the assertion fails under the action's name.
            assertEquals(action.name, screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
