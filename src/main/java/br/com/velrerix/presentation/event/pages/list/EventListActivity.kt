/*
 * Shows the all-events list fragment under a toolbar whose back and calendar taps go through the
 * page's view model as navigation events. The activity observes those events and either opens the
 * calendar or finishes. The list fragment is added only on a first start, because the fragment
 * manager restores it afterwards.
 */
package br.com.velrerix.presentation.event.pages.list

import br.com.velrerix.presentation.event.find
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.fragments.event_list.EventListFragment
import br.com.velrerix.presentation.event.fragments.event_list.EventListType
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.setupEventToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/** All the events, by the member's filters. */
class EventListActivity : AppCompatActivity() {
    private val viewModel: EventListPageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_list_activity)
        setupEventToolbar(getString(R.string.event_list_title_all_events)) { viewModel.navigate(EventListNavigationOptions.BACK) }
        find<View>(R.id.event_list_calendar_button).setOnClickListener { viewModel.navigate(EventListNavigationOptions.CALENDAR) }
        // The event held before observing is skipped by identity, so after recreation LiveData's
        // replay of the last tap does not open the calendar or finish a second time; only events
        // created later act.
        val handledNavigation = viewModel.navigation.value
        viewModel.navigation.observe(this) {
            if (it === handledNavigation) return@observe
            when (it.option) {
                EventListNavigationOptions.CALENDAR -> EventCalendarActivity.start(this)
                EventListNavigationOptions.BACK -> finish()
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.event_list_container, EventListFragment.newInstance(EventListType.ALL_EVENTS))
                .commit()
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, EventListActivity::class.java))
    }
}
