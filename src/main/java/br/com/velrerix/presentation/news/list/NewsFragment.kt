/*
 * Shows the paged news list from its view model. Reaching the bottom asks for the next page.
 * Tapping an item replaces this fragment with the item's detail on the back stack. One error view
 * serves both failures and an empty list, and retry appears only for failures.
 */
package br.com.velrerix.presentation.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.FragmentNewsBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.home.starter.NewsAdapter
import br.com.velrerix.presentation.news.detail.NewsDetailFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The news list; an item opens in full over it, and the end of the list brings the next page. */
class NewsFragment : Fragment() {
    private val viewModel: NewsViewModel by viewModel()
    private lateinit var binding: FragmentNewsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.newsToolbar.title = getString(R.string.news_title)
        binding.newsToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // The list is the first screen of its activity, so the toolbar's Back closes the activity.
        binding.newsToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.newsRetry.setOnClickListener { viewModel.loadNews() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = NewsAdapter { news ->
            parentFragmentManager.beginTransaction()
                .replace(id, NewsDetailFragment.newInstance(news.id))
                .addToBackStack(null)
                .commit()
        }
        binding.newsList.layoutManager = LinearLayoutManager(requireContext())
        binding.newsList.adapter = adapter
        binding.newsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll that reaches the bottom, so loadMore may be called many
                // times in a row.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.newsLoading.isVisible = state is KidState.Loading
            // The error view also shows an empty list, but retry appears only for a real failure.
            binding.newsError.isVisible = state is KidState.Error || (state as? KidState.Processed)?.result?.isEmpty() == true
            binding.newsRetry.isVisible = state is KidState.Error
            when (state) {
                is KidState.Error -> binding.newsErrorMessage.text = state.error.ifEmpty { getString(R.string.news_error) }
                is KidState.Processed -> {
                    // The empty text is set only for an empty result; for a non-empty one the
                    // error view is hidden.
                    if (state.result.isEmpty()) binding.newsErrorMessage.text = getString(R.string.news_empty)
                    adapter.submitList(state.result)
                }
                else -> Unit
            }
        }
        // Loads only from Idle, so returning from the detail or recreating the view keeps the
        // pages already loaded.
        if (viewModel.state.value is KidState.Idle) viewModel.loadNews()
    }
}
