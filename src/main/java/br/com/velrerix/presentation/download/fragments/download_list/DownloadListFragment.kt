/*
 * Lists files handed in through its arguments rather than fetched, as buttons that each open the
 * file's detail screen. It gives the received files to a DownloadListViewModel set up for a
 * preach-related list that receives its items. It then redraws its buttons from that view model's
 * downloadList.
 */
package br.com.velrerix.presentation.download.fragments.download_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.DownloadListFragmentBinding
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The church's files handed to the list (those related to a preach, on its tab); each opens its detail. */
class DownloadListFragment : Fragment() {
    /**
     * The params are fixed, so every instance of this list receives its files instead of asking
     * for them, with no categories.
     */
    private val viewModel: DownloadListViewModel by viewModel {
        parametersOf(DownloadListParams(DownloadListType.PREACH_RELATED_LIST_ON_TAB, DownloadListFrom.RECEIVE, false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DownloadListFragmentBinding.inflate(inflater, container, false)
        // Each delivered page rebuilds the buttons from scratch; a null page or item list leaves
        // the container empty.
        viewModel.downloadList.observe(viewLifecycleOwner) { page ->
            binding.downloadListItems.removeAllViews()
            page?.items?.forEach { file ->
                binding.downloadListItems.addView(Button(requireContext()).apply {
                    text = file.title
                    isAllCaps = false
                    // Only the file's id is passed on; the detail screen loads the rest itself.
                    setOnClickListener { DownloadDetailActivity.start(requireContext(), file.id) }
                })
            }
        }
        // Missing arguments give an empty list instead of failing.
        val files = requireArguments().getParcelableArrayList<Download>(ARG_DOWNLOADS).orEmpty()
        // All files become a single page. For example, 5 files give PageMeta(5, null, 0, 5).
        viewModel.updateDownloadList(PagedList(PageMeta(files.size.toLong(), null, 0, files.size.toLong()), files))
        return binding.root
    }

    companion object {
        private const val ARG_DOWNLOADS = "br.com.velrerix.presentation.download.fragments.download_list.downloads"

        /**
         * The list is copied into an ArrayList so it can be put in the bundle and read back with
         * getParcelableArrayList.
         */
        fun newInstance(downloads: List<Download>) = DownloadListFragment().apply { arguments = bundleOf(ARG_DOWNLOADS to ArrayList(downloads)) }
    }
}
