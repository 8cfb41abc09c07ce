/*
 * Takes a new email from the user, passes it to the view model, and reacts to the state stream the
 * view model exposes. Both the submit button and the keyboard Done action read the field and call
 * changeEmail. On Loading the collector hides the keyboard and shows a blocking dialog. On Error
 * it cancels the dialog and shows the message, and on Processed it cancels the dialog and opens
 * the token screen with the typed email.
 */
package br.com.velrerix.presentation.settings.change_email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ChangeEmailFragmentBinding
import br.com.velrerix.presentation.base.extensions.hideKeyboard
import br.com.velrerix.presentation.base.extensions.show
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.UserSession
import state.KidState

class ChangeEmailFragment : Fragment() {
    private val viewModel: ChangeEmailViewModel by viewModel()

    private lateinit var binding: ChangeEmailFragmentBinding
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeEmailFragmentBinding.inflate(inflater)
        // With the view lifecycle as owner, the layout's data bindings follow the view and stop
        // when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showCurrentEmail()

        bindEmailValidation()

        setupLoadingDialog()

        setupListeners()
    }

    private fun setupLoadingDialog() {
        // Not cancelable, so the user cannot dismiss it; only the Error and Processed branches
        // close it through cancel.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitleAndMessage(
                R.string.change_email_new_email_validation_dialog_title,
                R.string.change_email_new_email_validation_dialog_text,
            )
            .build()
    }

    private fun bindEmailValidation() {
        // Collection is tied to the view's lifecycle: it ends when the view is destroyed, as on
        // going to the token screen, so a recreated view has one collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getState().collect { value ->
                when (value) {
                    is KidState.Error -> showEmailError(value.error)
                    is KidState.Processed -> {
                        navigateToToken()

                        viewModel.resetState()
                    }
                    is KidState.Loading -> hideKeyboard().also { loadingDialog.show() }
                    is KidState.Idle -> Unit
                }
            }
        }
    }

    private fun setupListeners() {
        binding.btnSubmit.setOnClickListener {
            onSubmitClick(it)
        }

        binding.etNewEmail.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
        }
        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs after submit.
        return false
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun submit() {
        // The text goes to the view model as typed, with no trimming or checking in this fragment.
        val newEmail = binding.etNewEmail.text.toString()

        viewModel.changeEmail(newEmail)
    }

    private fun showEmailError(message: String?) {
        loadingDialog.cancel()

        binding.newEmailErrorMessage.text = message

        binding.newEmailErrorMessage.show()
    }

    private fun navigateToToken() {
        loadingDialog.cancel()

        val nav = findNavController()

        // The email is read from the field again when Processed arrives rather than kept from
        // submit, so the bundle carries whatever the field holds at that moment.
        val bundle = bundleOf("br.com.velrerix.new_email" to binding.etNewEmail.text.toString())

        nav.navigate(
            R.id.action_changeEmailFragment_to_emailTokenFragment,
            bundle,
        )
    }

    private fun showCurrentEmail() {
        // With no basic person in the session, the current-email view keeps its layout text.
        val person = UserSession.getInstance().basicUserPerson ?: return

        binding.tvCurrentEmail.text = person.email
    }

    companion object
}
