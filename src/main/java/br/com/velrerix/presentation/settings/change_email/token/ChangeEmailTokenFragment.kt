/*
 * Shows the token form for an e-mail change and passes the typed token and resend taps to
 * ChangeEmailTokenViewModel, which receives the new e-mail through Koin parameters. Two flows come
 * back from it. The validation state shows an error under the field or a blocking success dialog.
 * The resend state shares that error field and shows a toast on success. The view model is built
 * on first access, and only then reads the argument.
 */
package br.com.velrerix.presentation.settings.change_email.token

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ticket.ChangeEmailTokenFragmentBinding
import app.binding.ticket.DialogChangeEmailSuccessBinding
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.hideKeyboard
import br.com.velrerix.presentation.base.extensions.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import state.KidState

/** Asks for the token sent to the new e-mail (the "br.com.velrerix.new_email" argument) and confirms it. */
class ChangeEmailTokenFragment : Fragment() {
    /**
     * Read once from the arguments. requireArguments throws if the fragment was given none, and a
     * missing key gives an empty string.
     */
    private val newEmail by lazy { requireArguments().getString(NEW_EMAIL).orEmpty() }
    /**
     * Koin hands newEmail to the view model's constructor as its String parameter, the one it
     * names token.
     */
    private val viewModel: ChangeEmailTokenViewModel by viewModel { parametersOf(newEmail) }

    private lateinit var binding: ChangeEmailTokenFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeEmailTokenFragmentBinding.inflate(inflater)
        // Lets the inflated layout's data bindings follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNewEmail.text = getString(R.string.change_email_token_sent_to, newEmail)
        binding.btnConfirm.setOnClickListener {
            hideKeyboard()
            // The keyboard is hidden first so it does not cover the error or the dialog that the
            // result brings.
            viewModel.validate(binding.etToken.text.toString())
        }
        binding.btnResend.setOnClickListener { viewModel.resend() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Idle and Loading fall to the else branch, so a new validation attempt hides the
            // previous error until its result arrives.
            viewModel.state.collect {
                when (it) {
                    is KidState.Error -> showError(it.error)
                    is KidState.Processed -> showSuccess()
                    else -> binding.tokenErrorMessage.gone()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Error and Processed act here, so a resend that starts does not hide an error
            // already on screen.
            viewModel.resendState.collect {
                when (it) {
                    is KidState.Error -> showError(it.error)
                    is KidState.Processed -> ToastUtils.show(requireContext(), getString(R.string.change_email_token_resent))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Used by both validation and resend failures, so the latest failure of either replaces the
     * text.
     */
    private fun showError(message: String) {
        binding.tokenErrorMessage.text = message
        binding.tokenErrorMessage.show()
    }

    /** The e-mail is changed: the dialog's button closes the e-mail change. */
    private fun showSuccess() {
        val dialogBinding = DialogChangeEmailSuccessBinding.inflate(layoutInflater)
        // Not cancelable, so back presses and outside touches cannot dismiss it and the member
        // must use the button.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(false).create()
        dialogBinding.okButton.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        dialog.show()
    }

    companion object {
        /**
         * Argument key: callers must put the new e-mail under it before the fragment is created.
         */
        const val NEW_EMAIL = "br.com.velrerix.new_email"
    }
}
