/*
 * Builds the parts of an event's detail screen and the two sheets that open from them, all sharing
 * the activity's EventDetailViewModel. Each part inflates a LinearLayout and watches eventDetail.
 * On every emission it clears what it added before, lets its subclass append texts and buttons for
 * the loaded event, and hides itself when nothing was appended. Buttons and clickable rows only
 * call viewModel.navigate. A speaker or programme row first stores its item in the view model, and
 * the matching sheet reads that item when it builds its view, so the store must come before the
 * navigate call.
 */
package br.com.velrerix.presentation.event.fragments.event_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.addButton
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.model.EventModel
import br.com.velrerix.presentation.event.pages.detail.EventDetailNavigationOptions
import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A part of the event detail: it fills its list (layout [layoutId], a LinearLayout) from the loaded event. */
abstract class EventDetailPartFragment(private val layoutId: Int) : Fragment() {
    /**
     * Scoped to the host activity, so every part and both sheets use one instance and see the same
     * selected speaker and programme item.
     */
    protected val viewModel: EventDetailViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.eventDetail.observe(viewLifecycleOwner) { resource ->
            val part = view as LinearLayout
            // Child 0 is the layout's own first view and is kept. Everything after it came from an
            // earlier fill; without this removal a new emission, such as loading and then success,
            // would append the rows a second time.
            while (part.childCount > 1) part.removeViewAt(1)
            // Data is null while loading or after an error, so nothing is added and the next line
            // hides the part.
            resource.data?.let { fill(part, it) }
            part.visibility = if (part.childCount > 1) View.VISIBLE else View.GONE
        }
    }

    protected abstract fun fill(part: LinearLayout, event: EventModel)

    protected fun LinearLayout.addAction(text: Int, value: String?, option: EventDetailNavigationOptions) {
        // A null or blank value adds no button, so an event without a phone gets no call button.
        // The value itself is passed on as the navigation data.
        if (!value.isNullOrBlank()) addButton(text) { viewModel.navigate(option, value) }
    }
}

/** The event itself: when, where, what; added to the calendar, found on the map, its site and external subscription. */
class EventDetailFragment : EventDetailPartFragment(R.layout.event_detail_fragment) {
    override fun fill(part: LinearLayout, event: EventModel) = with(part) {
        addText(event.dateText)
        addText(event.location)
        addText(event.description)
        // Always added, and it carries the whole event rather than a string.
        addButton(R.string.event_detail_add_to_calendar) { viewModel.navigate(EventDetailNavigationOptions.CALENDAR, event) }
        // The address is URL-encoded and appended to the map search prefix, so "Rua A, 10" becomes
        // the query Rua%20A%2C%2010. A null address yields null, and then no map button is added.
        addAction(R.string.event_detail_open_map, event.entity.address?.let { MAPS_URL + android.net.Uri.encode(it) }, EventDetailNavigationOptions.OPEN_MAP)
        addAction(R.string.event_detail_event_site, event.entity.site, EventDetailNavigationOptions.ACCESS_EVENT_SITE)
        addAction(R.string.event_detail_external_subscription, event.entity.externalSubscriptionUrl, EventDetailNavigationOptions.EXTERNAL_SUBSCRIPTION)
    }

    companion object {
        private const val MAPS_URL = "https://www.google.com/maps/search/?api=1&query="
    }
}

class EventSpeakersFragment : EventDetailPartFragment(R.layout.event_speakers_fragment) {
    override fun fill(part: LinearLayout, event: EventModel) = event.entity.speakers.orEmpty().forEach { speaker ->
        part.addText(speaker.name) {
            // Stored before navigating because the speaker sheet reads selectedSpeaker when it
            // creates its view.
            viewModel.selectedSpeaker = speaker
            viewModel.navigate(EventDetailNavigationOptions.SEE_MORE_SPEAKER_INFO)
        }
    }
}

class EventTimeScheduleFragment : EventDetailPartFragment(R.layout.event_time_schedule_fragment) {
    override fun fill(part: LinearLayout, event: EventModel) = event.entity.schedule.orEmpty().forEach { item ->
        part.addText("${app.date.DateTimeValue(item.date).timeString} ${item.title}") {
            viewModel.selectedSchedule = item
            viewModel.navigate(EventDetailNavigationOptions.SEE_MORE_SCHEDULE_INFO)
        }
    }
}

class EventContactFragment : EventDetailPartFragment(R.layout.event_contact_fragment) {
    override fun fill(part: LinearLayout, event: EventModel) = with(part) {
        addAction(R.string.event_detail_phone_call, event.entity.phone, EventDetailNavigationOptions.PHONE_CALL)
        addAction(R.string.event_detail_whatsapp, event.entity.whatsapp, EventDetailNavigationOptions.OPEN_WHATSAPP_CHAT)
        addAction(R.string.event_detail_send_email, event.entity.email, EventDetailNavigationOptions.SEND_EMAIL)
        addAction(R.string.event_detail_site, event.entity.site, EventDetailNavigationOptions.OPEN_URL)
    }
}

/** A sheet with more about the chosen speaker, and their site. */
class EventSpeakerInfoFragment : BottomSheetDialogFragment() {
    private val viewModel: EventDetailViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.event_speaker_info_fragment, container, false) as LinearLayout).apply {
            // Read once, when the view is created. With no speaker selected, the sheet shows only
            // the inflated layout.
            viewModel.selectedSpeaker?.let { speaker ->
                addText(speaker.name)
                addText(speaker.description)
                if (!speaker.site.isNullOrBlank()) addButton(R.string.event_detail_site) {
                    viewModel.navigate(EventDetailNavigationOptions.ACCESS_SITE, speaker.site)
                }
            }
        }

    companion object {
        fun newInstance() = EventSpeakerInfoFragment()
    }
}

/** A sheet with more about the chosen moment of the programme. */
class EventTimeScheduleInfoFragment : BottomSheetDialogFragment() {
    private val viewModel: EventDetailViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.event_time_schedule_info_fragment, container, false) as LinearLayout).apply {
            // As in the speaker sheet, a null selectedSchedule leaves the layout as it was
            // inflated.
            viewModel.selectedSchedule?.let { item ->
                addText(item.title)
                // The date's own text followed by its time, the same pattern as
                // EventModel.dateText.
                addText(app.date.DateTimeValue(item.date).let { "$it ${it.timeString}" })
                addText(item.description)
            }
        }

    companion object {
        fun newInstance() = EventTimeScheduleInfoFragment()
    }
}
