/*
 * Builds the preach home from child fragments: fixed sections placed in layout containers on first
 * creation, then one series list per category. The category lists go into containers made at
 * runtime once the ViewModel emits the category list. The ViewModel's results drive the loading
 * and error views, and the categories result reports back to it through onSectionLoaded and
 * onSectionFailed. Retry replaces the fixed sections again.
 */
package br.com.velrerix.presentation.preach.pages.preach_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachHomeFragmentBinding
import br.com.velrerix.presentation.base.extensions.gone
import br.com.velrerix.presentation.base.extensions.visible
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListFragment
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListParams
import br.com.velrerix.presentation.preach.fragments.preach_series_list.PreachSeriesListType
import br.com.velrerix.presentation.preach.pages.search.PreachSearchActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The preach home: the highlighted, recently played, small group, most popular and recently added series, then the
 * series of each category. It shows loading until the ViewModel has counted its sections, and the error with a retry
 * when one fails. With a back button when it fills a screen of its own.
 */
class PreachHomeFragment(showBackButton: Boolean = false) : Fragment(), PreachHomeArgs {
    /**
     * The flag is kept in the arguments rather than a field, so it survives when the system
     * recreates the fragment through its no-argument constructor.
     */
    init {
        if (showBackButton) arguments = bundleOf(ARG_SHOW_BACK_BUTTON to true)
    }

    private val showBackButton get() = arguments?.getBoolean(ARG_SHOW_BACK_BUTTON) == true
    private val viewModel: PreachHomeViewModel by viewModel { parametersOf(this) }
    private lateinit var binding: PreachHomeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PreachHomeFragmentBinding.inflate(inflater, container, false)
        if (showBackButton) {
            // Only when the fragment fills its own activity, where going back finishes that
            // activity.
            binding.preachHomeToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            binding.preachHomeToolbar.setNavigationOnClickListener { requireActivity().finish() }
        }
        binding.preachHomeSearch.setOnClickListener { PreachSearchActivity.start(requireContext()) }
        binding.preachHomeRetry.setOnClickListener { viewModel.onRetryClick() }
        // Only the loading and error views follow this result; the category fragments follow
        // categoryList below.
        viewModel.categoriesResult.observe(viewLifecycleOwner) { result ->
            binding.preachHomeLoading.apply { if (result.status == Status.LOADING) visible() else gone() }
            binding.preachHomeError.apply { if (result.status == Status.ERROR) visible() else gone() }
        }
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            when (categories.status) {
                Status.SUCCESS -> onSectionLoaded()
                Status.ERROR -> onSectionFailed()
                else -> Unit
            }
        }
        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            if (list == null || binding.preachHomeCategories.childCount > 0) return@observe
            val transaction = childFragmentManager.beginTransaction()
            // Category lists restored with the screen lost their containers: they go, and are added again below.
            childFragmentManager.fragments.filter { it is PreachSeriesListFragment && binding.root.findViewById<View>(it.id) == null }.forEach { transaction.remove(it) }
            list.items.forEach { category ->
                val container = FrameLayout(requireContext()).apply { id = View.generateViewId() }
                binding.preachHomeCategories.addView(container)
                transaction.add(
                    container.id,
                    PreachSeriesListFragment.newInstance(
                        PreachSeriesListParams(PreachSeriesListType.CATEGORY, category.id, category.name)
                    )
                )
            }
            transaction.commit()
        }
        // After a recreation the FragmentManager restores the sections itself; placing them again
        // would swap them for new instances that load again.
        if (savedInstanceState == null) showSections()
        return binding.root
    }

    private fun showSections() {
        val transaction = childFragmentManager.beginTransaction()
        // Replace rather than add, so a retry swaps each section for a new instance instead of
        // stacking a second one in its container.
        PreachHomeSection.getSections().forEach { transaction.replace(it.containerId, it.fragment) }
        transaction.commit()
    }

    /** A section reports that it loaded. */
    fun onSectionLoaded() = viewModel.countRetry()

    /** A section reports that it could not load. */
    fun onSectionFailed() = viewModel.onLoadFailed()

    override fun onRetryClick() = showSections()

    private companion object {
        const val ARG_SHOW_BACK_BUTTON = "show_back_button"
    }
}
