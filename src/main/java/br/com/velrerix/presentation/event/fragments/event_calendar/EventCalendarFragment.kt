/*
 * Lists the events from the selected month on, in pages from EventCalendarViewModel. A row of
 * Portuguese month names picks the month. A tap stores it, bolds it, resets the endless scroll
 * listener and reloads from the first page. Scrolling near the end asks for more only while the
 * pagination has a next page, and each result either replaces the list at offset 0 or extends it.
 * Event clicks come back as navigation events, which open the event's detail.
 */
package br.com.velrerix.presentation.event.fragments.event_calendar

import br.com.velrerix.presentation.event.find
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.addText
import br.com.velrerix.presentation.event.pages.calendar.EndlessScrollListener
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarAdapter
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarNavigationOptions
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import entity.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import response.KidsResponse
import state.KidState
import java.text.DateFormatSymbols
import java.util.Locale

/** The events from a month on (this month first), loading more as the list scrolls. */
class EventCalendarFragment : Fragment(R.layout.event_calendar_fragment) {
    private val viewModel: EventCalendarViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = EventCalendarAdapter(viewModel::onEventItemClick, viewModel::onRetryClick)
        val layoutManager = LinearLayoutManager(context)
        val scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemCount: Int) {
                // With no next page the last page is already loaded, so scrolling stops asking.
                if (viewModel.pagination?.next != null) viewModel.loadMore()
            }
        }
        view.find<RecyclerView>(R.id.event_calendar_list).let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(scrollListener)
        }

        val months = view.find<LinearLayout>(R.id.event_calendar_months)
        // The months array has a thirteenth slot used only by lunar calendars, so take(12) keeps
        // the twelve months. The index is the month, with 0 for January.
        DateFormatSymbols(Locale("pt", "BR")).months.take(12).forEachIndexed { month, name ->
            months.addText(name) {
                viewModel.monthField.set(month)
                viewModel.selectedMonth = month
                showMonth(months)
                // Resetting the listener restarts its page counting for the new month's list.
                scrollListener.reset()
                viewModel.fetchData()
            }.setPadding(24, 16, 24, 16)
        }
        // The first bolding follows the month already stored in monthField.
        showMonth(months)

        val empty = view.find<View>(R.id.event_calendar_empty)
        val loading = view.find<View>(R.id.event_calendar_load)
        viewModel.uiEvents.observe(viewLifecycleOwner) { state ->
            loading.visibility = if (state is KidState.Loading && adapter.getTotalItemCount() == 0) View.VISIBLE else View.GONE
            when (state) {
                is KidState.Processed -> {
                    val response = state.result as KidsResponse<*>
                    val events = response.objects.filterIsInstance<Event>()
                    // Offset 0, or no pagination, replaces the items. For example, offset 20
                    // appends the next page.
                    if ((response.pagination?.offset ?: 0) == 0) adapter.setItems(events) else adapter.addItems(events)
                    // Success turns retry off, an error turns it on, and a new load turns it off
                    // again.
                    adapter.setRetryEnabled(false)
                }
                is KidState.Error -> adapter.setRetryEnabled(true)
                is KidState.Loading -> if (adapter.isRetryEnabled()) adapter.setRetryEnabled(false)
                else -> Unit
            }
            // The empty view shows only after a successful load that left no items.
            empty.visibility = if (state is KidState.Processed && adapter.getTotalItemCount() == 0) View.VISIBLE else View.GONE
        }
        // The current navigation event is replayed when observing starts. Matching this value by
        // identity skips it, so a recreated screen does not reopen the last detail.
        val handledNavigation = viewModel.navigationEvents.value
        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigation ->
            if (navigation === handledNavigation) return@observe
            val event = navigation.data as? Event
            // Only the detail option carrying an Event opens a screen; other navigation is ignored
            // here.
            if (navigation.option == EventCalendarNavigationOptions.EVENT_DETAIL && event != null) {
                EventDetailActivity.start(requireContext(), event.id, event.title)
            }
        }
        // Data loads only from Idle, so a retained view model keeps its list.
        if (viewModel.uiEvents.value is KidState.Idle) viewModel.fetchData()
    }

    private fun showMonth(months: LinearLayout) {
        for (index in 0 until months.childCount) {
            (months.getChildAt(index) as android.widget.TextView).setTypeface(
                null, if (index == viewModel.monthField.get()) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }
}
