/*
 * Shows one list of events whose kind, next events or all events, comes from the fragment's
 * arguments and is handed to its view model. It observes the view model's events to drive the
 * list, the loading and error views and an empty message, and its navigation to open the filter
 * screen. On each resume it asks the view model to reload if the saved filters changed while the
 * filter screen was open.
 */
package br.com.velrerix.presentation.event.fragments.event_list

import br.com.velrerix.presentation.event.find
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.TicketErrorBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.adapters.EventAdapter
import br.com.velrerix.presentation.event.pages.filter.EventListFilterActivity
import br.com.velrerix.presentation.event.pages.home.loadWithEventHome
import br.com.velrerix.presentation.event.pages.home.reportToEventHome
import br.com.velrerix.presentation.event.errorBinding
import br.com.velrerix.presentation.event.showResource
import br.com.velrerix.presentation.model.Status
import common.RetryClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A list of events (the next ones, or all by the member's filters, which the filter button opens). */
class EventListFragment : Fragment(R.layout.event_list_fragment) {
    /**
     * Read from the arguments on each access. newInstance stores the enum's name, and a missing
     * argument makes the !! throw.
     */
    private val listType get() = EventListType.valueOf(requireArguments().getString(LIST_TYPE)!!)

    private val viewModel: EventListFragmentViewModel by viewModel { parametersOf(listType) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = EventAdapter()
        val list = view.find<RecyclerView>(R.id.event_list_recycler)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.find<TextView>(R.id.event_list_title).setText(listType.titleResource)
        view.find<View>(R.id.event_list_filter_button).apply {
            // Filters apply only to ALL_EVENTS, so the button is hidden for the next-events list.
            visibility = if (listType == EventListType.ALL_EVENTS) View.VISIBLE else View.GONE
            setOnClickListener { viewModel.navigate(EventListFragmentNavigationOptions.EVENT_FILTER, null) }
        }
        // The value LiveData would replay to a fresh observer is captured and skipped, so coming
        // back to this view does not reopen the filter screen.
        val replayedNavigation = viewModel.navigation.value
        viewModel.navigation.observe(viewLifecycleOwner) {
            if (it === replayedNavigation) return@observe
            if (it.option == EventListFragmentNavigationOptions.EVENT_FILTER) EventListFilterActivity.start(requireContext())
        }
        val error = errorBinding(view.find(R.id.event_list_error))
        viewModel.events.observe(viewLifecycleOwner) { resource ->
            showResource(resource, list, view.find(R.id.event_list_load), error, RetryClickListener(viewModel::load))
            if (resource.status == Status.SUCCESS) adapter.setItems(resource.data.orEmpty())
            view.find<View>(R.id.event_list_empty).visibility =
                if (resource.status == Status.SUCCESS && adapter.items.isEmpty()) View.VISIBLE else View.GONE
            reportToEventHome(resource)
        }
        loadWithEventHome(viewModel::load)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated. It does nothing until a first load has recorded its filters.
        viewModel.reloadIfFiltersChanged()
    }

    companion object {
        private const val LIST_TYPE = "list_type"

        fun newInstance(type: EventListType) = EventListFragment().apply { arguments = bundleOf(LIST_TYPE to type.name) }
    }
}
