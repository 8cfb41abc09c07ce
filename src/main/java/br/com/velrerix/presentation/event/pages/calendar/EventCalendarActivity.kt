/*
 * Hosts the calendar fragment under an events toolbar whose back action finishes the activity.
 */
package br.com.velrerix.presentation.event.pages.calendar

import br.com.velrerix.presentation.event.find
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarFragment
import br.com.velrerix.presentation.event.setupEventToolbar

/** The events' calendar, by month. */
class EventCalendarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_calendar_activity)
        setupEventToolbar(getString(R.string.event_calendar_title)) { finish() }
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a second calendar.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.event_calendar_container, EventCalendarFragment()).commit()
        }
    }

    companion object {
        /**
         * Needs no extras, since the activity reads nothing from its intent.
         */
        fun start(context: Context) = context.startActivity(Intent(context, EventCalendarActivity::class.java))
    }
}
