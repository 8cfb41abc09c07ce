/*
 * Shows a contact screen whose button opens an email composer addressed to the signed-in person's
 * group, filled from the subject and message inputs. The click listener is attached in
 * onViewCreated, after onCreateView has set binding.
 */
package br.com.velrerix.presentation.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.binding.ticket.FragmentContactBinding as ContactBinding
import helper.DialogUtils
import app.util.AnalyticsLogger
import app.util.UserSession

open class ContactFragment : BaseFragment() {

    private val mailtoPrefix = "mailto:"
    private val subjectQuery = "?subject="
    lateinit var binding: ContactBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ContactBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen_view.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    fun trackScreenView() {
        val analyticsLogger = AnalyticsLogger()
        analyticsLogger.putString("screen_name", "contact_home")
        analyticsLogger.logEvent(requireContext(), "screen_view")
    }

    private fun setupListeners() {
        binding.sendEmailButton.setOnClickListener { onSendEmailClick(it) }
    }

    private fun onSendEmailClick(view: View) {
        // Without a session person there is no recipient, so an error dialog is shown and no email
        // is started.
        val user = UserSession.instance.getPerson() ?: run {
            showError()
            return
        }

        // Falls back to an empty string when the group or its email is null, so the intent still
        // carries one recipient entry.
        val groupEmail = user.tertiaryGroup?.email ?: ""

        val sendEmailIntent = Intent(Intent.ACTION_SENDTO)

        // A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps; recipient,
        // subject and body travel as extras.
        sendEmailIntent.data = Uri.parse(mailtoPrefix)

        sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(groupEmail))

        sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.subjectInput.text.toString())
        sendEmailIntent.putExtra(Intent.EXTRA_TEXT, binding.messageInput.text.toString())

        startActivity(Intent.createChooser(sendEmailIntent, "Enviar email usando: "))
    }

    private fun showError() {
        DialogUtils.createError(requireActivity(), 1000).show()
    }

    companion object {
        fun newInstance() = ContactFragment()
    }
}
