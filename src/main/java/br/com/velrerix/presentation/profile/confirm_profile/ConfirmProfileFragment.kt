/*
 * Shows the linked member from ConfirmProfileViewModel's state and sends one of two requests:
 * validate or unlink. Both answer on firebaseLogoutStateFlow, so the fragment remembers in
 * unlinking which button was pressed. On Processed it either logs out and restarts at the splash,
 * or saves the user as validated and opens the profile.
 */
package br.com.velrerix.presentation.profile.confirm_profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.ticket.FragmentConfirmProfileBinding
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.VelreRixApp
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.profile.home.page.ProfileHomeActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState
import toast.showShortToast

/**
 * Asks the member whether the member record the church linked to the account is theirs. Yes marks it
 * validated and opens the profile; no unlinks the record and logs the member out.
 */
class ConfirmProfileFragment : DialogFragment() {

    private val viewModel by viewModel<ConfirmProfileViewModel>()
    private lateinit var binding: FragmentConfirmProfileBinding
    /**
     * Set by each button just before its request, and read when the shared flow reports Processed.
     */
    private var unlinking = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfirmProfileBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view doubles as the retry button.
        binding.confirmProfileError.setOnClickListener { viewModel.onRetryClick() }
        binding.confirmProfileYes.setOnClickListener {
            unlinking = false
            viewModel.updateWasUserValidated()
        }
        binding.confirmProfileNo.setOnClickListener {
            unlinking = true
            viewModel.unlinkUser()
        }
        // Exactly one of loading, error and content is visible for each of those three states.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.confirmProfileLoading.isVisible = state is KidState.Loading
            binding.confirmProfileError.isVisible = state is KidState.Error
            binding.confirmProfileContent.isVisible = state is KidState.Processed
            if (state is KidState.Processed) {
                val member = state.result
                binding.confirmProfileName.text = member.full_name
                binding.confirmProfileEmail.text = member.email
                binding.confirmProfileCpf.text = member.cpf
            }
        }
        // Collected in the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.firebaseLogoutStateFlow.collect { state ->
                binding.confirmProfileYes.isEnabled = state !is KidState.Loading
                binding.confirmProfileNo.isEnabled = state !is KidState.Loading
                when (state) {
                    is KidState.Processed -> if (unlinking) logout() else openProfile()
                    is KidState.Error -> showShortToast(requireContext(), getString(R.string.profile_confirm_error))
                    else -> Unit
                }
            }
        }
    }

    private fun openProfile() {
        val session = UserSession.getInstance()
        session.person?.let { person ->
            session.saveUser(person.copy(wasUserValidated = true).also {
                // Progress and pendencies are set on the copy explicitly, so the saved user keeps
                // them.
                it.progress = person.progress
                it.pendencies = person.pendencies
            })
        }
        // Started from the activity, because this dialog is dismissed right after and can't
        // receive the result.
        requireActivity().startActivityForResult(Intent(requireContext(), ProfileHomeActivity::class.java), 97)
        dismiss()
    }

    private fun logout() {
        // Taken before logout and dismiss, because requireActivity throws once the fragment is
        // detached.
        val activity = requireActivity()
        VelreRixApp.logout()
        BaseSplashActivity.start(activity)
        dismiss()
    }
}
