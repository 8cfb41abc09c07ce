/*
 * Base screen that makes a given toolbar its action bar, with a working up arrow.
 */
package br.com.velrerix.presentation.base.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

/** A screen whose toolbar is its action bar. */
open class BaseActivity : AppCompatActivity() {

    /** Makes the toolbar the action bar, with a back arrow that leaves the screen. */
    fun configureToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Routing through the back dispatcher lets any registered back callbacks run before the
        // screen closes.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
