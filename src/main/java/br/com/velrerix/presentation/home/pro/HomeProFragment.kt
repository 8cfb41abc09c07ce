/*
 * Fills the home tab from its view model: the load state, header, banner, highlight, item sections
 * and radios are each observed and drawn into their own views. Every content item opens through
 * one ShortcutLauncher, and sharing and the immediate app update also answer view model results.
 * The first load and update check run only while the view model is still Idle.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ticket.HomeProFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.home.pro.components.shortcuts.ShortcutsScreen
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailActivity
import m7.toMenuAction
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.ContentSharer
import state.KidState
import y8.ShortcutLauncher
import app.util2.ToastUtils

/** The home tab: the home page's sections, with its shortcuts; every item opens through the shortcut launcher. */
class HomeProFragment : Fragment(), HomeProActivity.HomeTab {
    private val viewModel: HomeProViewModel by viewModel()
    private lateinit var binding: HomeProFragmentBinding

    override fun canNavigateBack() = false

    /**
     * The hub calls this when the tab is reselected, which reloads the page.
     */
    override fun onRefresh() = viewModel.loadHome()

    override fun getToolbarTitle(): String = getString(R.string.home_toolbar_title)

    override fun getToolbar() = binding.homeProToolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeProFragmentBinding.inflate(inflater, container, false)
        // Koin's view models are resolved in this app's Koin context.
        binding.homeProShortcuts.setContent { KoinAndroidContext { ShortcutsScreen() } }
        binding.homeProRetry.setOnClickListener { viewModel.loadHome() }
        binding.homeProShare.setOnClickListener { viewModel.share() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val launcher = ShortcutLauncher()
        // Exactly one of loading, error and content is shown; Idle hides all three.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.homeProLoading.isVisible = state is KidState.Loading
            binding.homeProError.isVisible = state is KidState.Error
            binding.homeProContent.isVisible = state is KidState.Processed
            if (state is KidState.Error) {
                // An empty error message falls back to the generic home error text.
                binding.homeProErrorMessage.text = state.error.ifEmpty { getString(R.string.home_error) }
            }
            if (state is KidState.Processed) {
                binding.homeProLastPreaches.showItems(state.result, { it.title }, { it.image }) { PreachDetailActivity.start(requireContext(), it.id) }
            }
        }
        viewModel.header.observe(viewLifecycleOwner) { binding.homeProHeader.text = it }
        // A null banner or highlight hides its view.
        viewModel.banner.observe(viewLifecycleOwner) { banner ->
            binding.homeProBanner.setState(banner) { launcher.launch(it.toMenuAction(), requireContext()) }
        }
        viewModel.highlight.observe(viewLifecycleOwner) { highlight ->
            binding.homeProHighlight.setState(highlight) { launcher.launch(it.toMenuAction(), requireContext()) }
        }
        viewModel.contents.observe(viewLifecycleOwner) { contents ->
            binding.homeProContents.showItems(contents, { it.title }, { it.image }) { launcher.launch(it.action, requireContext()) }
        }
        viewModel.features.observe(viewLifecycleOwner) { features ->
            binding.homeProFeatures.showItems(features, { it.title }, { it.image }) { launcher.launch(it.action, requireContext()) }
        }
        viewModel.radios.observe(viewLifecycleOwner) { radios ->
            binding.homeProRadios.showItems(radios, { it.getTitle() }, { it.getImage() }) {
                // Replacing the child fragment drops the radio already playing, and its view
                // model's onCleared releases that stream; the new player starts at once.
                childFragmentManager.beginTransaction().replace(R.id.home_pro_radio, HomeProRadioFragment.newInstance(it, true)).commit()
            }
        }
        // LiveData replays its last value to a new observer. Remembering that value here and
        // skipping it by identity keeps an old share result from sharing or showing a toast again
        // when the view is recreated.
        val handledShare = viewModel.shareState.value
        viewModel.shareState.observe(viewLifecycleOwner) { resource ->
            if (resource === handledShare) return@observe
            when (resource.status) {
                // A SUCCESS resource must carry data, or this throws.
                Status.SUCCESS -> ContentSharer(requireContext(), resource.data!!).shareDonationType()
                Status.ERROR -> ToastUtils.show(requireContext(), getString(R.string.share_error))
                else -> Unit
            }
        }
        viewModel.appUpdate.observe(viewLifecycleOwner) { viewModel.startAppUpdate(requireActivity(), it) }
        // Returning from a page recreates this view but keeps the view model, so its state is no
        // longer Idle and the page is not loaded again.
        if (viewModel.state.value is KidState.Idle) {
            viewModel.loadHome()
            viewModel.checkAppUpdate()
        }
    }
}
