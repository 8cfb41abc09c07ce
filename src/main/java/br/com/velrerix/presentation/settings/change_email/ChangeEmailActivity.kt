/*
 * Hosts the email-change screen under a toolbar whose title is the EXTRA_TITLE string from the
 * launching intent, or the email settings string when that extra is absent.
 */
package br.com.velrerix.presentation.settings.change_email

import android.os.Bundle
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ChangeEmailActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import delegates.contentView as bind

class ChangeEmailActivity : BaseActivity() {
    private val binding by bind<ChangeEmailActivityBinding>(R.layout.change_email_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        with(binding.toolbarBinding) {
            setSupportActionBar(toolbar)
            // hasExtra picks the branch, so the fallback title is used only when the key is
            // missing from the intent.
            title = if (intent.hasExtra("EXTRA_TITLE")) {
                intent.getStringExtra("EXTRA_TITLE")
            } else {
                getString(R.string.settings_option_email)
            }
        }
    }
}
