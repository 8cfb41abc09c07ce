/*
 * Reads a subject and a message from the form and sends them through ContactUsViewModel. It then
 * follows the view model's uiState flow to lock the button while sending, to toast an error, or to
 * toast success and close the activity.
 */
package br.com.velrerix.presentation.contact_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.contact_support.ContactUs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.JourneyDetailUiEffect

/** The support form: a subject and a message sent to the app's support. */
class ContactUsFragment : Fragment(R.layout.contact_us_fragment) {
    private val viewModel: ContactUsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subject = ViewCompat.requireViewById<EditText>(view, R.id.contact_us_subject)
        val message = ViewCompat.requireViewById<EditText>(view, R.id.contact_us_message)
        val send = ViewCompat.requireViewById<Button>(view, R.id.contact_us_send_button)
        send.setOnClickListener {
            viewModel.sendContactSupport(ContactUs(subject.text.toString(), message.text.toString()))
        }

        // Collection is tied to the view's lifecycle, so it ends when the view is destroyed and a
        // new view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // The button is enabled in every state except Loading, which blocks a second send
                // while one is under way.
                send.isEnabled = it !is JourneyDetailUiEffect.Loading
                when (it) {
                    is JourneyDetailUiEffect.Success -> {
                        ToastUtils.show(requireContext(), getString(R.string.contact_us_sent))
                        // Success closes the host activity, not just this fragment.
                        requireActivity().finish()
                    }
                    is JourneyDetailUiEffect.Error -> ToastUtils.show(requireContext(), it.message)
                    else -> Unit
                }
            }
        }
    }

    companion object {
        fun newInstance() = ContactUsFragment()
    }
}
