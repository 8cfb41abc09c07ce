/*
 * Shows the starter home tab inside HomeProActivity: a grid of menu items, the news list, an
 * optional radio player and highlight banner, and the feeling button. Two view models feed it.
 * HomeStarterViewModel supplies the menus, radio, highlight, feeling state and update info, and
 * NewsViewModel supplies the news; onViewCreated observes both with the view's lifecycle. Whenever
 * the menu or news state changes, showState recomputes the loading, error and content visibility
 * from both states together. onRefresh reloads both sources; it runs once when the view is created
 * and again from the error view's retry button.
 */
package br.com.velrerix.presentation.home.starter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ticket.HomeMainBinding
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.tertiarygroup.PlanType
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.home.pro.Highlight
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.home.pro.HomeProRadioFragment
import br.com.velrerix.presentation.news.NewsActivity
import br.com.velrerix.presentation.news.detail.NewsDetailFragment
import br.com.velrerix.presentation.news.list.NewsViewModel
import entity.MenuItemEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import m7.toMenuAction
import menu.MenuActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState
import y8.ShortcutLauncher

/**
 * The home tab of a church on the starter plan: its menus in a grid, each item opened through the app's launcher, the
 * feeling check-in, the radio and highlights of the starter's home page, and the first page of the church's news.
 */
class HomeStarterFragment : Fragment(), HomeProActivity.HomeTab {
    private val viewModel: HomeStarterViewModel by viewModel()
    private val newsViewModel: NewsViewModel by viewModel()
    /**
     * Set in onCreateView; getToolbar and showState read it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeMainBinding

    override fun canNavigateBack() = false

    /**
     * loadMenus sets Loading at once, so the next showState hides the content and shows the
     * loading group until the menus resolve.
     */
    override fun onRefresh() {
        viewModel.loadMenus()
        newsViewModel.loadNews()
    }

    override fun getToolbarTitle(): String = getString(R.string.home_toolbar_title)

    override fun getToolbar(): Toolbar = binding.root.requireViewById(R.id.home_main_toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_main_fragment, container, false)
        // The retry button lives in the included error layout and is found by id; it reloads both
        // the menus and the news.
        binding.homeMainErrorLayout.root.requireViewById<View>(R.id.view_error_retry).setOnClickListener { onRefresh() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One handler serves every grid click. The clicked item is read back from the adapter by
        // position and cast, so the grid's adapter must hold MenuItemEntity items, as MenuAdapter
        // does.
        val handler = MenuActionHandler()
        binding.homeMainGdvMenu.setOnItemClickListener { parent, _, position, _ ->
            handler.handle(parent.getItemAtPosition(position) as MenuItemEntity, requireContext())
        }
        // The cast assumes the host activity is HomeProActivity; a tapped news item opens its
        // detail as a page there, keyed by the item's id.
        val news = NewsAdapter { (requireActivity() as HomeProActivity).openPage(NewsDetailFragment.newInstance(it.id)) }
        binding.homeMainRcvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.homeMainRcvNews.adapter = news
        binding.homeBtnSeeMore.setOnClickListener { NewsActivity.start(requireContext()) }
        // The grid's adapter is replaced only on Processed. Loading and Error leave the previous
        // grid in place and change only visibility, through showState.
        viewModel.menu.observe(viewLifecycleOwner) { state ->
            if (state is KidState.Processed) binding.homeMainGdvMenu.adapter = MenuAdapter(state.result)
            showState()
        }
        // The news list is resubmitted only on Processed; every state still runs showState so both
        // sources are reconciled.
        newsViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is KidState.Processed) news.submitList(state.result)
            showState()
        }
        viewModel.radio.observe(viewLifecycleOwner) { radio ->
            binding.homeRadioFragmentView.isVisible = radio != null
            // The player fragment is tagged with the radio's resource. A repeated emission of the
            // same radio finds the tag and keeps the running player instead of replacing it.
            if (radio != null && childFragmentManager.findFragmentByTag(radio.getResource()) == null) childFragmentManager.beginTransaction()
                .replace(R.id.home_radio_fragment_view, HomeProRadioFragment.newInstance(radio, false), radio.getResource()).commit()
        }
        viewModel.highlight.observe(viewLifecycleOwner) { highlight ->
            binding.homeMainGrpHighlightGroup.isVisible = highlight != null
            // The banner is rebuilt on every emission, and the old views are removed first so only
            // one Highlight remains. With a null highlight one is still added, but its group is
            // hidden.
            binding.homeMainBnvHighlightBanner.removeAllViews()
            binding.homeMainBnvHighlightBanner.addView(Highlight(requireContext()).apply {
                setState(highlight) { ShortcutLauncher().launch(it.toMenuAction(), requireContext()) }
            })
        }
        binding.homeMainFeelingButton.setClickAction { viewModel.loadFeelingState() }
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed;
        // collectLatest drops a state still being applied when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.feelingState.collectLatest { binding.homeMainFeelingButton.setFeelingState(it) }
        }
        // The resource flag decides whether the feeling button loads its state at start or is
        // hidden for good; tapping it reloads the state.
        if (resources.getBoolean(R.bool.has_feeling_notification)) viewModel.loadFeelingState() else binding.homeMainFeelingButton.hide()
        // Each AppUpdateInfo published by checkAppUpdate starts the immediate update flow against
        // the host activity.
        viewModel.appUpdate.observe(viewLifecycleOwner) { viewModel.startAppUpdate(requireActivity(), it) }
        // The observers are attached before loading starts, so the Loading states set by onRefresh
        // reach the screen.
        onRefresh()
        viewModel.checkAppUpdate()
    }

    /** Loading while the menus or the news load, the first error with its retry, else the menus and the news. */
    private fun showState() {
        val menu = viewModel.menu.value
        val news = newsViewModel.state.value
        // The menu is checked before the news, so when both fail the menu's message is shown.
        // Example: menu Processed and news Error("timeout") gives error "timeout", which hides the
        // loading group and the main scroll and shows the error layout.
        val error = listOf(menu, news).firstNotNullOfOrNull { (it as? KidState.Error)?.error }
        // Loading shows while either source loads and neither has failed. The main scroll can be
        // visible at the same time once the menu is Processed and the news is still loading.
        binding.homeMainGrpLoadingGroup.isVisible = error == null && (menu is KidState.Loading || news is KidState.Loading)
        binding.homeMainErrorLayout.root.isVisible = error != null
        binding.homeMainScvMain.isVisible = error == null && menu is KidState.Processed
        // The news group depends only on the news and needs at least one item; an empty Processed
        // list hides it.
        binding.homeMainGrpNewsGroup.isVisible = (news as? KidState.Processed)?.result?.isNotEmpty() == true
        if (error != null) {
            binding.homeMainErrorLayout.root.requireViewById<TextView>(R.id.view_error_message).text =
                error.ifEmpty { getString(R.string.home_error) }
        }
    }

    private inner class MenuAdapter(items: List<MenuItemEntity>) :
        ArrayAdapter<MenuItemEntity>(requireContext(), R.layout.home_menu_grid_small_item, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled row views are reused; a new row is inflated only when there is none to
            // recycle, from the same layout the adapter was built with.
            val view = convertView ?: layoutInflater.inflate(R.layout.home_menu_grid_small_item, parent, false)
            val item = getItem(position)!!
            view.requireViewById<TextView>(R.id.menu_item_title).text = item.title
            view.requireViewById<ImageView>(R.id.menu_item_image).setImageResource(item.image)
            return view
        }
    }

    companion object {
        /**
         * A member whose church is on the starter plan (or on a plan the app doesn't know) has the starter home;
         * a church on a higher plan, or none known, has the pro home.
         */
        fun isStarterChurch(): Boolean {
            // With no session person, church or plan, the result is false.
            val plan = UserSession.getInstance().person?.tertiaryGroup?.plan ?: return false
            // The plan string is matched to a PlanType name ignoring case, and an unmatched string
            // becomes UNKNOWN. The church counts as starter when the resolved type is not higher
            // than starter.
            return !(PlanType.values().find { it.name.equals(plan, true) } ?: PlanType.UNKNOWN).isHigherThanStarter()
        }
    }
}
