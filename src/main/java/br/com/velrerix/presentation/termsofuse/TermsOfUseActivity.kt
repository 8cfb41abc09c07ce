/*
 * Sets up the toolbar and title, then places TermsOfUseFragment in its container.
 */
package br.com.velrerix.presentation.termsofuse

import android.os.Bundle
import app.binding.ticket.ActivityTermsOfUseBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import delegates.contentView

/** The church's terms of use and privacy policy. */
class TermsOfUseActivity : BaseActivity() {
    private val binding by contentView<ActivityTermsOfUseBinding>(R.layout.activity_terms_of_use)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureToolbar(binding.toolbar.toolbar)
        title = getString(R.string.terms_of_use_title)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.terms_of_use_fragment, TermsOfUseFragment()).commit()
        }
    }
}
