/*
 * Hosts the settings screen. onCreate binds the layout, sets the toolbar title and places a new
 * SettingsFragment in the settings_fragment container, and the Launcher companion starts the
 * screen from any Activity.
 */
package br.com.velrerix.presentation.settings.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.SettingsActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import delegates.contentView

class SettingsActivity : BaseActivity() {
    private val binding by contentView<SettingsActivityBinding>(R.layout.settings_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the owner lets LiveData expressions in the layout update.
        binding.lifecycleOwner = this

        setupToolbar()
        showSettingsFragment()
    }

    private fun setupToolbar() {
        with(binding.includeToolbar.toolbar) {
            configureToolbar(this)
            this@SettingsActivity.title = getString(R.string.settings_home_toolbar_title)
        }
    }

    private fun showSettingsFragment() {
        // replace runs on every onCreate, including recreation, so a restored fragment is swapped
        // for a fresh one.
        supportFragmentManager.beginTransaction().replace(
            R.id.settings_fragment,
            SettingsFragment.create()
        ).commit()
    }

    companion object Launcher {
        /**
         * Returns the companion itself, so launcher.start(...) and start(...) are the same call.
         */
        val launcher get() = this

        fun start(activity: Activity) {
            Intent(activity, SettingsActivity::class.java).run {
                activity.startActivity(this)
            }
        }
    }
}
