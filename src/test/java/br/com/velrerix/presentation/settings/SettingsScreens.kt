/*
 * Shared helpers for the settings tests. They expect a member already signed in. openSettings
 * builds the splash, then home, then starts settings through its launcher and builds it from
 * home's started intent. clickMenuItem waits for the row, clicks it and drains the looper. It
 * returns the intent of the activity that click started, or null when the row opened none.
 */
package br.com.velrerix.presentation.settings

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.settings.home.SettingsActivity
import br.com.velrerix.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The settings screen as the program opens it: the splash leads the signed-in member home, and home opens it. */
fun openSettings(): SettingsActivity {
    val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    SettingsActivity.launcher.start(home)
    return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
}

/** Clicks the menu row with this title; returns the screen it opened, if any. */
fun SettingsActivity.clickMenuItem(title: Int): Intent? {
    val recycler = requireViewById<RecyclerView>(R.id.recycler_view)
    val text = getString(title)
    // Every row is cast to TextView, so a row of another type throws.
    waitUntil { recycler.children.any { (it as TextView).text == text } }
    recycler.children.first { (it as TextView).text == text }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Returns null when the click started no activity, as the delete-account row does by opening a
    // dialog.
    return shadowOf(this).nextStartedActivity
}
