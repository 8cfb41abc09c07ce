/*
 * Sends a MenuAction to a screen or side effect by switching on its type and reading any extra
 * data from its params map. Most branches call a screen's static start helper. A few need an
 * activity, so they first convert the Context with ToastUtils.getActivity. SHARE runs
 * asynchronously: a main-scope coroutine fetches share content from AppSettingsRepository through
 * Koin before opening the share sheet. The class holds no state, so one instance can serve every
 * caller.
 */
package y8

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.velrerix.VelreRixApp
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity
import br.com.velrerix.presentation.download.pages.download_home.DownloadHomeActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.home.pro.HomeProActivity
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
import androidx.fragment.app.FragmentActivity
import menuaction.PrivacyPolicyMenuAction
import ui.dialog.DeleteAccountDialog
import br.com.velrerix.presentation.user.login.LoginActivity
import app.util2.ToastUtils
import app.ui.helpers.WhatsAppShare
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import m7.MenuAction
import br.com.velrerix.domain.model.share.ShareSection
import org.koin.core.context.GlobalContext
import p7.AppSettingsRepository
import share.ContentSharer
import share.ShareContent

/** Opens the screen of a shortcut's or menu item's action; an action with no screen in the app does nothing. */
class ShortcutLauncher {
    /**
     * Returns right after dispatching. For SHARE the work goes on in a coroutine after this method
     * has returned.
     */
    fun launch(menuAction: MenuAction, context: Context) {
        when (menuAction.type) {
            // When the "url" param is missing the let is skipped and nothing opens. Otherwise the
            // string is parsed as is and sent in an implicit view intent.
            MenuActionType.BROWSER, MenuActionType.BONUS_URL -> menuAction.params["url"]?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            // LOGIN, PROFILE and CREDIT_CARDS pass the result of ToastUtils.getActivity(context)
            // to their start helpers instead of the context itself.
            MenuActionType.LOGIN -> LoginActivity.start(ToastUtils.getActivity(context))
            // Logout runs first, so the splash starts only after the stored member has been
            // cleared.
            MenuActionType.LOGOUT -> {
                VelreRixApp.logout()
                BaseSplashActivity.start(ToastUtils.getActivity(context))
            }
            // From here most branches hand the Context straight to the screen's start helper.
            MenuActionType.JOURNEY -> JourneyActivity.start(context)
            MenuActionType.GROUPS -> SmallGroupsActivity.start(context)
            MenuActionType.EVENTS -> EventHomeActivity.start(context)
            MenuActionType.AGENDA -> EventCalendarActivity.start(context)
            MenuActionType.SUBSCRIPTIONS -> EventTransactionListActivity.start(context)
            MenuActionType.PREACHES -> PreachHomeActivity.start(context)
            MenuActionType.KIDS, MenuActionType.MY_KIDS -> KidsActivity.start(context)
            MenuActionType.NEWS -> NewsActivity.start(context)
            MenuActionType.INSTITUTIONAL_PAGES -> InstitutionalPageActivity.start(context)
            MenuActionType.PRAYER_REQUEST -> PrayerRequestActivity.start(context)
            MenuActionType.DOWNLOADS -> DownloadHomeActivity.start(context)
            MenuActionType.PROFILE -> ProfileMenuActivity.start(ToastUtils.getActivity(context))
            MenuActionType.CELLS -> DashboardCellActivity.start(context)
            // DONATIONS, LIVES and READINGS all open HomeProActivity, each on its own page
            // constant.
            MenuActionType.DONATIONS -> HomeProActivity.start(context, HomeProActivity.PAGE_DONATIONS)
            MenuActionType.LIVES -> HomeProActivity.start(context, HomeProActivity.PAGE_LIVES)
            MenuActionType.READINGS -> HomeProActivity.start(context, HomeProActivity.PAGE_READING_PLAN)
            MenuActionType.CREDIT_CARDS -> ListCreditCardActivity.start(ToastUtils.getActivity(context))
            // CONTACT starts its screen with an explicit intent rather than a start helper.
            MenuActionType.CONTACT -> context.startActivity(Intent(context, ContactActivity::class.java))
            MenuActionType.PRIVACY_POLICY -> PrivacyPolicyMenuAction().execute(context, emptyList(), null)
            // The context must resolve to a FragmentActivity, because the cast is needed to reach
            // supportFragmentManager. The dialog is shown under the tag "delete_account".
            MenuActionType.DELETE_ACCOUNT -> DeleteAccountDialog.newInstance()
                .show((ToastUtils.getActivity(context) as FragmentActivity).supportFragmentManager, "delete_account")
            // When the "phone" param is absent, share receives null.
            MenuActionType.WHATSAPP -> WhatsAppShare(context).share(menuAction.params["phone"])
            // Each SHARE starts a new MainScope, whose coroutine runs on the main dispatcher, so
            // the toast or share sheet appears on the UI thread.
            MenuActionType.SHARE -> MainScope().launch {
                // The request names only the APP section; the content that is actually shared is
                // whatever the repository returns.
                val content = ShareContent(null, null, ShareSection.APP.value, null, null)
                // The repository is looked up in Koin's global context at call time, so Koin must
                // already be started. On success the returned value is cast to ShareContent and
                // shared as the app. On error the share_error string is shown as a toast.
                when (val result = GlobalContext.get().get<AppSettingsRepository>().share(content)) {
                    is Result.Success -> ContentSharer(context, result.value as ShareContent).shareApp()
                    is Result.Error -> ToastUtils.show(context, context.getString(R.string.share_error))
                }
            }
            else -> Unit
        }
    }
}
