/*
 * Hosts the screen that shows one event's details and turns navigation events from
 * EventDetailViewModel into actions. The event id comes from a deep-link query parameter or an
 * intent extra, and it is passed to the Koin-built view model. onCreate wires the toolbar, the
 * navigation observer and data binding, then adds four child fragments on a fresh start. Each
 * navigation option either opens another activity or a bottom sheet, or launches an external
 * intent; launch failures become toasts or snackbars.
 */
package br.com.velrerix.presentation.event.pages.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.EventDetailActivityBinding
import br.com.velrerix.presentation.base.activity.BaseColoredStatusBarActivity
import br.com.velrerix.presentation.event.fragments.event_detail.EventContactFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventDetailFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakerInfoFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventSpeakersFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventTimeScheduleFragment
import br.com.velrerix.presentation.event.fragments.event_detail.EventTimeScheduleInfoFragment
import br.com.velrerix.presentation.event.model.EventBaseModel
import br.com.velrerix.presentation.event.model.EventModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseActivity
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import app.ui.helpers.DialAction
import helpers.EmailAction
import app.ui.helpers.WebsiteAction
import app.ui.helpers.WhatsAppShare
import app.util.AnalyticsLogger
import org.apache.commons.lang.StringUtils
import delegates.contentView
import resource.Resource
import app.util2.ToastUtils
import ui.ExternalLinkLauncher
import ui.SnackbarUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventDetailActivity : BaseColoredStatusBarActivity() {
    /**
     * The binding is created lazily by the contentView delegate, so its first use in onCreate sets
     * the content view.
     */
    private val binding by contentView<EventDetailActivityBinding>(R.layout.event_detail_activity)

    /**
     * The id is resolved once, when the view model is first created. For a deep link with ?id=42
     * it is 42. If the parameter is missing or not numeric, it falls back to the EVENT_ID_PARAM
     * extra, and then to 0.
     */
    private val viewModel: EventDetailViewModel by viewModel {
        parametersOf(parseEventId() ?: this.intent.getIntExtra(EVENT_ID_PARAM, 0))
    }

    /**
     * Holds the last shown speaker or schedule sheet, so later navigation events can dismiss it.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    companion object {
        private const val EVENT_ID_PARAM = "com.br.velrerix.param_event_id"
        private const val EVENT_TITLE_PARAM = "com.br.velrerix.param_event_title"
        private const val GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps"

        /**
         * Only the id and title are passed. The title is used just for the toolbar, and the detail
         * itself is loaded by the view model.
         */
        fun start(context: Context, eventId: Int, eventTitle: String) {
            Intent(context, EventDetailActivity::class.java).apply {
                putExtra(EVENT_ID_PARAM, eventId)
                putExtra(EVENT_TITLE_PARAM, eventTitle)
            }.run(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must be set before super.onCreate, because fragments restored from saved state are
        // created during that call.
        supportFragmentManager.fragmentFactory = FragmentFactoryImpl()

        super.onCreate(savedInstanceState)

        setupToolbar()
        observeNavigation()

        binding.run {
            lifecycleOwner = this@EventDetailActivity
            viewModel = this@EventDetailActivity.viewModel
        }

        // After recreation the FragmentManager restores the child fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) addFragments()
    }

    override fun onResume() {
        super.onResume()

        trackScreenView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result code is checked, and requestCode is ignored. A result of 99 reloads the
        // detail in place. A result of 98 closes this screen and opens the transaction list.
        when (resultCode) {
            99 -> viewModel.loadEventDetail()
            98 -> {
                finish()
                EventTransactionListActivity.start(this)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupToolbar() {
        binding.toolbarLayout.toolbar.run {
            setSupportActionBar(this)

            // The extra title wins, and the string resource is used only when the screen was
            // opened without one, such as through a deep link.
            this@EventDetailActivity.title =
                intent.getStringExtra(EVENT_TITLE_PARAM) ?: getString(R.string.event_detail_toolbar_title)
        }
    }

    private fun observeNavigation() {
        // This captures the value the LiveData already holds before observing. Observing replays
        // the latest value to the new observer, for example after a configuration change, and the
        // identity check below skips it so an old action is not run again.
        val handledNavigation = viewModel.navigation.value
        viewModel.navigation.observe(this) { event ->
            if (event === handledNavigation) return@observe
            when (event.option) {
                EventDetailNavigationOptions.TICKET_PURCHASE -> {
                    // The purchase screen opens only when the loaded detail is an EventModel whose
                    // status is OPEN. That branch returns from the observer directly. Every other
                    // case, including a missing or non-Resource value, yields false and shows the
                    // snackbar.
                    val enabledToBuyTickets = (viewModel.eventDetail.value as? Resource<*>)?.let { resource ->
                        (resource.data as? EventModel)?.let { event ->
                            if (event.status == EventBaseModel.EventBaseInscriptionStatus.OPEN) {
                                // The chosen id is stored in the view model before the purchase
                                // activity starts, since only the context is passed to it.
                                viewModel.setSelectedEventId(event.id)
                                EventTicketPurchaseActivity.start(this)

                                return@observe
                            }
                        }

                        false
                    } ?: false

                    if (enabledToBuyTickets.not()) {
                        SnackbarUtils.show(
                            this,
                            binding.eventDetailCoordinatorLayoutToHoldSnackbar,
                            R.string.event_detail_tickets_not_available,
                        )
                    }
                }

                EventDetailNavigationOptions.TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN -> {
                    SnackbarUtils.show(
                        this,
                        binding.eventDetailCoordinatorLayoutToHoldSnackbar,
                        R.string.event_detail_user_not_logged_in,
                    )
                }

                EventDetailNavigationOptions.SEE_MORE_SPEAKER_INFO -> {
                    bottomSheet = EventSpeakerInfoFragment.newInstance()
                    bottomSheet?.show(supportFragmentManager, null)
                }

                // This does the same as the speaker branch: the new sheet replaces the tracked
                // reference, so the last shown sheet is the one later dismissed.
                EventDetailNavigationOptions.SEE_MORE_SCHEDULE_INFO -> EventTimeScheduleInfoFragment.newInstance()
                    .let {
                    bottomSheet = it
                    it.show(supportFragmentManager, null)
                }

                EventDetailNavigationOptions.CALENDAR -> {
                    try {
                        // If the payload is not an EventModel, this throws into the catch below,
                        // and the user sees the calendar error toast instead of a crash.
                        val event = event.data as? EventModel ?: throw IllegalArgumentException()

                        val intent = Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate.time)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endDate.time)
                            .putExtra(CalendarContract.Events.TITLE, event.title)
                            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
                            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                        // The location extra is added only when the location is not blank, so the
                        // calendar form does not get an empty location.
                        if (StringUtils.isNotBlank(event.location)) {
                            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
                        }
                        // This call fails if no app handles the insert intent, and that failure is
                        // caught and turned into the same toast.
                        startActivity(intent)
                    } catch (ex: Exception) {
                        ToastUtils.show(this@EventDetailActivity, getString(R.string.event_detail_save_calendar_error_message))
                    }
                }

                EventDetailNavigationOptions.OPEN_MAP -> {
                    try {
                        // A missing or non-String payload throws here. So does a device without
                        // the package, which fails in startActivity. Both end in the map error
                        // toast.
                        val uri = Uri.parse(event.data as? String ?: throw IllegalArgumentException())
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            setPackage(GOOGLE_MAPS_PACKAGE)
                        }

                        startActivity(intent)
                    } catch (ex: Exception) {
                        ToastUtils.show(this@EventDetailActivity, getString(R.string.event_detail_open_map_error_message))
                    }
                }

                EventDetailNavigationOptions.ACCESS_SITE -> {
                    try {
                        var url = event.data as? String ?: throw IllegalArgumentException()

                        if (url.contains("http").not()) url = "https://$url"

                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .run(this::startActivity)
                    } catch (ex: Exception) {
                        ToastUtils.show(this, getString(R.string.event_detail_access_site_error_message))
                    } finally {
                        // The sheet that offered the link is dismissed whether or not the browser
                        // opened.
                        bottomSheet?.dismiss()
                    }
                }

                // The helpers below receive null when the payload is not a String, so they decide
                // what to do with it.
                EventDetailNavigationOptions.OPEN_WHATSAPP_CHAT -> openWhatsAppChat(event.data as? String)
                EventDetailNavigationOptions.OPEN_URL -> openWebsite(event.data as? String)
                EventDetailNavigationOptions.SEND_EMAIL -> sendEmail(event.data as? String)
                EventDetailNavigationOptions.PHONE_CALL -> callPhone(event.data as? String)
                EventDetailNavigationOptions.EXTERNAL_SUBSCRIPTION -> openExternalSubscription(event.data as? String)
                EventDetailNavigationOptions.ACCESS_EVENT_SITE -> openWebsite(event.data.toString())
                else -> bottomSheet?.dismiss()
            }
        }
    }

    /**
     * This runs on every onResume, so each return to the screen logs another screen_view with the
     * event id.
     */
    private fun trackScreenView() {
        AnalyticsLogger()
            .apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "event_detail")
                putInt(FirebaseAnalytics.Param.CONTENT_ID, viewModel.eventId)
            }.logEvent(this, FirebaseAnalytics.Event.SCREEN_VIEW)
    }

    private fun addFragments() {
        supportFragmentManager.beginTransaction().apply {
            // Each fragment gets its own transaction with an empty argument Bundle. The fragments
            // read their data from the shared view model rather than from arguments.
            add(R.id.event_detail_fragment, EventDetailFragment::class.java, Bundle())
        }.commit()

        supportFragmentManager.beginTransaction().apply {
            add(R.id.event_speakers_fragment, EventSpeakersFragment::class.java, Bundle())
        }.commit()

        supportFragmentManager.beginTransaction().apply {
            add(R.id.event_time_schedule_fragment, EventTimeScheduleFragment::class.java, Bundle())
        }.commit()

        supportFragmentManager.beginTransaction().apply {
            add(R.id.event_contact_fragment, EventContactFragment::class.java, Bundle())
        }.commit()
    }

    private fun parseEventId(): Int? = try {
        // Either !! throws when the intent has no data URI or no id parameter. toInt throws on
        // non-numeric text. Every such failure returns null.
        intent.data!!.getQueryParameter("id")!!.toInt()
    } catch (ex: Exception) {
        null
    }

    private fun sendEmail(email: String?) {
        EmailAction(this).sendEmail(email)
    }

    private fun callPhone(phone: String?) {
        DialAction(this).dial(phone)
    }

    private fun openWhatsAppChat(phone: String?) {
        WhatsAppShare(this).share(phone)
    }

    private fun openWebsite(url: String?) {
        WebsiteAction(this).openWebsite(url)
    }

    private fun openExternalSubscription(url: String?) {
        // A null or blank link is ignored silently, and no error is shown.
        if (url.isNullOrBlank()) return

        ExternalLinkLauncher.open(this, url, "")
    }
}
