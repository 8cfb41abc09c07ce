/*
 * Shows the preaches the view model loads for its params, under the view model's title. Each
 * Resource update replaces the adapter's items and sets one message: the error text, an empty-list
 * notice on success, or none. A tap opens the preach's detail by id.
 */
package br.com.velrerix.presentation.preach.fragments.preach_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachListFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.PreachItemAdapter
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailActivity
import content.ContentSource
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** A titled list of preaches; a tap opens the preach. */
class PreachListFragment : Fragment(), PreachListListener {
    private val viewModel: PreachListViewModel by viewModel {
        // The params must be put in the arguments by newInstance.
        parametersOf(requireArguments().getParcelable<PreachListParams>(ARG_PARAMS))
    }
    private val adapter = PreachItemAdapter<Preach>(
        R.layout.preach_list_item,
        { view, preach ->
            view.findViewById<TextView>(R.id.preach_list_item_title)?.text = preach.title
            // Rows without these views are skipped, and a missing preacher shows as empty.
            view.findViewById<TextView>(R.id.preach_list_item_preacher)?.text = preach.preacher.orEmpty()
        },
        ::onPreachClicked
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PreachListFragmentBinding.inflate(inflater, container, false)
        binding.preachListTitle.text = viewModel.title
        binding.preachListRecycler.adapter = adapter
        viewModel.preaches.observe(viewLifecycleOwner) { resource ->
            adapter.items = resource.data.orEmpty()
            binding.preachListMessage.text = when (resource.status) {
                Status.ERROR -> resource.message
                // The empty notice appears only on a successful load with no items.
                Status.SUCCESS -> getString(R.string.preach_list_empty).takeIf { adapter.items.isEmpty() }
                else -> null
            }
            // The message is hidden whenever it has no text, as while loading.
            if (binding.preachListMessage.text.isNullOrEmpty()) binding.preachListMessage.gone() else binding.preachListMessage.visible()
        }
        return binding.root
    }

    override fun onPreachClicked(preach: Preach, position: Int) {
        PreachDetailActivity.start(requireContext(), preach.id)
    }

    /**
     * Preaches inside a series are reported as coming from the series; any other list reports the
     * preach detail.
     */
    override fun getPreachSource() =
        if (viewModel.params.type == PreachListType.PREACHES_INSIDE_SERIES) ContentSource.PREACH_SERIES else ContentSource.PREACH_DETAIL

    companion object {
        private const val ARG_PARAMS = "br.com.velrerix.presentation.preach.fragments.preach_list.params"

        /**
         * Stores the params under the key the view model's factory reads.
         */
        fun newInstance(params: PreachListParams) = PreachListFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
