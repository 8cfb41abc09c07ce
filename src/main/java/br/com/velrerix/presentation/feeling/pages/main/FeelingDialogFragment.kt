/*
 * The main feeling dialog: it builds one tappable item for each FeelingTypePresentation value and
 * sends the tapped one through FeelingDialogViewModel. It watches the view model's result. On
 * success it closes and then tells the listener, on error it shows a toast, and it ignores other
 * states such as loading. The listener is set from outside through setListener and is kept only in
 * a field.
 */
package br.com.velrerix.presentation.feeling.pages.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ticket.FeelingItemBinding
import app.binding.ticket.FeelingMainDialogBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.FeelingResultListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState
import toast.showShortToast

/** "How are you feeling today?": the feelings to choose from; the chosen one is sent and the listener told. */
class FeelingDialogFragment : DialogFragment() {
    private val viewModel: FeelingDialogViewModel by viewModel()
    /**
     * Optional. If no listener is set, a successful send still closes the dialog and no one is
     * told.
     */
    private var listener: FeelingResultListener? = null
    private lateinit var binding: FeelingMainDialogBinding

    fun setListener(listener: FeelingResultListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeelingMainDialogBinding.inflate(inflater, container, false)
        binding.feelingDialogTitle.setText(R.string.feeling_main_dialog_title)
        // Items appear in enum declaration order. Passing true attaches each inflated item
        // directly to the list container.
        FeelingTypePresentation.values().forEach { presentation ->
            FeelingItemBinding.inflate(inflater, binding.feelingDialogList, true).apply {
                feelingItemIcon.setImageResource(presentation.image)
                feelingItemText.setText(presentation.textResourceId)
                // Each tap starts a send, and its outcome comes back later through result.
                root.setOnClickListener { viewModel.sendFeeling(presentation) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is KidState.Processed -> {
                    // The dialog closes before the listener runs, so anything onResult opens
                    // appears after this dialog has begun to close.
                    dismiss()
                    listener?.onResult(it.result)
                }
                is KidState.Error -> showShortToast(requireContext(), it.error)
                else -> Unit
            }
        }
    }
}
