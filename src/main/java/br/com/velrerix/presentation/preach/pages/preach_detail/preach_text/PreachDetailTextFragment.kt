/*
 * Shows a preach's text and turns the buttons into requests to PreachTextViewModel, which answers
 * through its action LiveData with the action and the text it acts on. The fragment carries each
 * action out (clipboard, a local note plus a sync event, or the share of the activity-wide view
 * model) and then calls onActionDone. It applies every text size the view model emits, in sp.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_text

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachDetailTextFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.models.Note
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailViewModel
import de.greenrobot.event.EventBus
import events.SyncNotesEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import storage.NoteCache

/**
 * The preach's text, in the size the member picks, and buttons that copy it, keep it as a new note (sent to the backend
 * by the notes sync) and share the preach.
 */
class PreachDetailTextFragment : Fragment() {
    /**
     * The Preach comes from the fragment arguments set in newInstance and is passed to the view
     * model when it is created.
     */
    private val viewModel: PreachTextViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<Preach>(ARG_PREACH))
    }
    private val detailViewModel: PreachDetailViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PreachDetailTextFragmentBinding.inflate(inflater, container, false)
        binding.preachTextContent.text = viewModel.getFormattedText()
        binding.preachTextIncrease.setOnClickListener { viewModel.increaseTextSize() }
        binding.preachTextDecrease.setOnClickListener { viewModel.decreaseTextSize() }
        binding.preachTextCopy.setOnClickListener { viewModel.copyText() }
        binding.preachTextSaveNote.setOnClickListener { viewModel.saveAsNote() }
        binding.preachTextShare.setOnClickListener { viewModel.share() }
        viewModel.textSize.observe(viewLifecycleOwner) {
            binding.preachTextContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }
        viewModel.action.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                PreachDetailTextAction.COPY_TEXT -> {
                    // Nothing is copied when the clipboard service isn't available; the preach
                    // title labels the clip.
                    requireContext().getSystemService<ClipboardManager>()
                        ?.setPrimaryClip(ClipData.newPlainText(viewModel.preach?.title, event.text))
                    Toast.makeText(requireContext(), R.string.preach_text_copied, Toast.LENGTH_SHORT).show()
                }
                PreachDetailTextAction.SAVE_AS_NOTE -> {
                    // The note is stored locally first, and SyncNotesEvent is then posted on the
                    // default EventBus.
                    NoteCache.saveLocally(Note(event.text))
                    EventBus.getDefault().post(SyncNotesEvent())
                    Toast.makeText(requireContext(), R.string.preach_text_saved_note, Toast.LENGTH_SHORT).show()
                }
                // Sharing goes to the view model scoped to the host activity.
                PreachDetailTextAction.SHARE -> detailViewModel.share()
                else -> return@observe
            }
            // Reached only after one of the three handled actions; any other value returns earlier
            // without calling it.
            viewModel.onActionDone()
        }
        return binding.root
    }

    companion object {
        private const val ARG_PREACH = "br.com.velrerix.presentation.preach.pages.preach_detail.preach_text.preach"

        /**
         * The Preach goes into the arguments Bundle, so it is there again when the fragment is
         * recreated.
         */
        fun newInstance(preach: Preach) = PreachDetailTextFragment().apply { arguments = bundleOf(ARG_PREACH to preach) }
    }
}
