/*
 * Activities extending this get the event status-bar colour when created.
 */
package br.com.velrerix.presentation.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** A screen whose status bar takes the events' colour. */
open class BaseColoredStatusBarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so a subclass can still change it after its own super call.
        window.statusBarColor = ContextCompat.getColor(this, R.color.event_status_bar)
    }
}
