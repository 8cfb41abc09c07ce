/*
 * Shows one news item, whose id newInstance stores in the arguments, by loading it through its
 * view model. The state switches between the loading, error and content views. Retry reloads the
 * same id, and the first load runs only while the state is Idle.
 */
package br.com.velrerix.presentation.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ticket.NewsDetailFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** A news item in full: cover, title, subtitle and text. */
class NewsDetailFragment : Fragment() {
    private val viewModel: NewsDetailViewModel by viewModel()
    private lateinit var binding: NewsDetailFragmentBinding

    /**
     * Read from the arguments on each use, so the id survives recreation.
     */
    private val newsId get() = requireArguments().getInt(NEWS_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsDetailFragmentBinding.inflate(inflater, container, false)
        binding.newsDetailToolbar.title = getString(R.string.news_title)
        binding.newsDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // Back in the toolbar pops this detail and returns to the list beneath it.
        binding.newsDetailToolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        // Retry reloads the same item from the start.
        binding.newsDetailRetry.setOnClickListener { viewModel.loadNews(newsId) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.newsDetailLoading.isVisible = state is KidState.Loading
            binding.newsDetailError.isVisible = state is KidState.Error
            // Exactly one of the loading, error and content views is visible, except in Idle, when
            // none is.
            binding.newsDetailContent.isVisible = state is KidState.Processed
            when (state) {
                is KidState.Error -> binding.newsDetailErrorMessage.text = state.error.ifEmpty { getString(R.string.news_error) }
                is KidState.Processed -> with(state.result) {
                    binding.newsDetailTitle.text = title
                    binding.newsDetailSubtitle.text = subtitle
                    binding.newsDetailText.text = content
                    // A null or blank image URL hides the cover instead of showing an empty frame.
                    binding.newsDetailCover.isVisible = !imageUrl.isNullOrBlank()
                    binding.newsDetailCover.loadImage(imageUrl)
                }
                else -> Unit
            }
        }
        // Loads only from Idle, so a recreated view reuses the item already loaded.
        if (viewModel.state.value is KidState.Idle) viewModel.loadNews(newsId)
    }

    companion object {
        private const val NEWS_ID = "news_id"

        fun newInstance(id: Int) = NewsDetailFragment().apply { arguments = bundleOf(NEWS_ID to id) }
    }
}
