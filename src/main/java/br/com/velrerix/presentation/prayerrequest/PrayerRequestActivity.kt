/*
 * Hosts the prayer request fragment in a container built in code.
 */
package br.com.velrerix.presentation.prayerrequest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** Hosts the prayer request form. */
class PrayerRequestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FrameLayout gets the container id so the fragment transaction can find it.
        setContentView(FrameLayout(this).apply { id = R.id.news_container })
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.news_container, HomePrayerRequestFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, PrayerRequestActivity::class.java))
    }
}
