/*
 * Hosts the highlighted events fragment and the next events fragment under one shared loading,
 * content and error state. The view model's contentState drives the page. loadWithEventHome makes
 * each fragment load whenever that state becomes loading. reportToEventHome turns a fragment's
 * error into the page's error and a success during loading into content. Toolbar and calendar taps
 * are written to navigationState, and the activity acts on each new event it observes there.
 */
package br.com.velrerix.presentation.event.pages.home

import br.com.velrerix.presentation.event.find
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ticket.TicketErrorBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.fragments.event_highlighted.EventHighlightedFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.setupEventToolbar
import br.com.velrerix.presentation.event.errorBinding
import br.com.velrerix.presentation.event.showResource
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource

/** The events home: the highlighted events and the next ones, with the way to the calendar. */
class EventHomeActivity : AppCompatActivity() {
    /**
     * Left public so the fragment helpers at the end of this file can reach it through their
     * activity.
     */
    val viewModel: EventHomeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_home_activity)
        setupEventToolbar(getString(R.string.event_home_title)) { navigate(EventHomeNavigationOptions.BACK) }
        find<android.view.View>(R.id.event_home_calendar_button).setOnClickListener { navigate(EventHomeNavigationOptions.CALENDAR) }

        val error = errorBinding(find(R.id.event_home_error))
        viewModel.contentState.observe(this) {
            // The view model goes to showResource in the place where the ticket fragment passes
            // its RetryClickListener.
            showResource(it, find(R.id.event_home_content), find(R.id.event_home_load), error, viewModel)
        }
        // The value held before observing is remembered so that, after recreation, the replayed
        // last navigation does not open the calendar or finish again; only a newer event object is
        // acted on.
        val handledNavigation = viewModel.navigationState.value
        viewModel.navigationState.observe(this) { navigation ->
            if (navigation === handledNavigation) return@observe
            when (navigation.option) {
                EventHomeNavigationOptions.CALENDAR -> EventCalendarActivity.start(this)
                EventHomeNavigationOptions.BACK -> finish()
                else -> Unit
            }
        }

        // Fragments are added only on a first start; after recreation the fragment manager
        // restores them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.event_home_highlighted, EventHighlightedFragment())
                .add(R.id.event_home_list, EventListFragment.newInstance(EventListType.NEXT_EVENTS))
                .commit()
        }
    }

    private fun navigate(option: EventHomeNavigationOptions) {
        viewModel.navigationState.value = EventHomeNavigation(option, null)
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, EventHomeActivity::class.java))
    }
}

/** Loads a part of the events home whenever the home's content loads (first, and on retry); elsewhere at once. */
internal fun Fragment.loadWithEventHome(load: () -> Unit) {
    // Outside the home the part loads at once and observes nothing.
    val home = (activity as? EventHomeActivity)?.viewModel ?: return load()
    // Observed with the view's lifecycle, so every time contentState is set to loading, retries
    // included, the part loads again; LiveData delivers the current value first, so a home already
    // loading makes it load at once.
    home.contentState.observe(viewLifecycleOwner) { if (it.status == Status.LOADING) load() }
}

/** A part of the events home tells how its load went: an error is the home's error; a load ends the home's loading. */
internal fun Fragment.reportToEventHome(resource: Resource<*>) {
    val home = (activity as? EventHomeActivity)?.viewModel ?: return
    when (resource.status) {
        // Any part's error replaces the whole home's state, and the latest error wins.
        Status.ERROR -> home.contentState.value = Resource.error(resource.message)
        // Only a success that arrives while the home is loading turns it to content, with no data;
        // after an error or a previous success it changes nothing, so the first part to succeed
        // shows the content.
        Status.SUCCESS -> if (home.contentState.value?.status == Status.LOADING) home.contentState.value = Resource.success(null)
        else -> Unit
    }
}
