/*
 * Shows the highlighted events in a horizontal list with a link to the full event list, and hides
 * itself while it has nothing to show. It observes its own EventHighlightedViewModel for both the
 * events and the navigation requests. The see-all click goes through the view model instead of
 * starting the screen directly.
 */
package br.com.velrerix.presentation.event.fragments.event_highlighted

import br.com.velrerix.presentation.event.find
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.adapters.EventAdapter
import br.com.velrerix.presentation.event.pages.home.loadWithEventHome
import br.com.velrerix.presentation.event.pages.home.reportToEventHome
import br.com.velrerix.presentation.event.pages.list.EventListActivity
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The highlighted events, side by side, with the way to all the events; hidden while there are none. */
class EventHighlightedFragment : Fragment(R.layout.event_highlighted_fragment) {
    private val viewModel: EventHighlightedViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = EventAdapter()
        view.find<RecyclerView>(R.id.event_highlighted_list).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        view.find<View>(R.id.event_highlighted_see_all).setOnClickListener {
            viewModel.navigate(EventHighlightedFragmentNavigationOptions.EVENT_LIST, null)
        }
        // LiveData hands a new observer its last value, so the value already present is captured
        // here and ignored below. Without this, recreating the view would reopen the event list.
        val handledNavigation = viewModel.navigation.value
        viewModel.navigation.observe(viewLifecycleOwner) {
            if (it === handledNavigation) return@observe
            if (it.option == EventHighlightedFragmentNavigationOptions.EVENT_LIST) EventListActivity.start(requireContext())
        }
        viewModel.events.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Status.SUCCESS) adapter.setItems(resource.data.orEmpty())
            // The adapter keeps its items on loading and on error, so a failed reload leaves
            // earlier highlights visible. Only an empty adapter hides the section.
            view.visibility = if (adapter.items.isEmpty()) View.GONE else View.VISIBLE
            reportToEventHome(resource)
        }
        loadWithEventHome(viewModel::load)
    }
}
