/*
 * Shows the profile tab: the user's photo, a menu drawn as a grid or a list, a progress bar and a
 * feeling button, all driven by ProfileViewModel state. onCreateView inflates the binding and
 * hands it the view model, then onViewCreated builds the loading dialog and toolbar and subscribes
 * every observer to the view lifecycle. onResume reloads the photo and profile each time the tab
 * returns to the foreground. Menu taps go to the view model's doAction, whose navigation events
 * come back here to open profile editing or run a menu action. binding and loadingDialog are
 * lateinit, so nothing may touch them before onCreateView and onViewCreated have run.
 */
package br.com.velrerix.presentation.profile

import adapters.ProfileGridAdapter
import adapters.ProfileListAdapter
import adapters.ProfileMenuAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.Menu
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import br.com.velrerix.presentation.home.model.MenuItemModel
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.profile.menu.ProfileMenuActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.binding.ticket.ProfileFragmentBinding
import decoration.EdgeSpacingItemDecoration
import decoration.GridSpacingItemDecoration
import decoration.MarginItemDecoration
import decoration.SpacingItemDecoration
import dialog.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import menu.MenuActionHandler
import entity.MenuItemEntity as MenuItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import share.ContentSharer
import share.ShareContent
import snackbar.SnackbarHelper
import state.KidState
import toast.showShortToast

class ProfileFragment : Fragment(), HomeProActivity.HomeTab {

    companion object {
        /**
         * An empty Bundle is attached so that arguments is non-null from the start.
         */
        fun createInstance(): Fragment {
            return ProfileFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val viewModel by viewModel<ProfileViewModel>()
    private val menuActionHandler = MenuActionHandler()

    /**
     * Stays null until the first successful menu load, and each later load replaces it; until then
     * the live-state observer's safe call drops its updates.
     */
    private var adapter: ProfileMenuAdapter? = null

    private lateinit var binding: ProfileFragmentBinding
    private lateinit var loadingDialog: LoadingDialog

    override fun canNavigateBack() = false

    override fun onRefresh() {}

    override fun getToolbarTitle() = getString(R.string.profile_home_toolbar_title)

    override fun getToolbar() = binding.includeToolbar.toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The false flag limits the callback to this fragment manager, not to child fragment
        // managers; the call runs again every time the view is recreated.
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(ProfileFragmentManagerCallback(), false)
        // The lifecycle owner is set so that data-binding expressions on vm update only while the
        // view is alive.
        binding = ProfileFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from ProfileMenuActivity, which is started without a
        // result, still reloads the photo and the profile.
        refreshData()
        viewModel.loadProfile()
    }

    private fun refreshData() {
        loadUserPhoto()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingDialog()
        setupToolbar()
        setupFeelingButton()
        bindObservers()
        setupListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10000 reloads only on RESULT_OK; request 97 acts only when the returned intent
        // carries the pendency extra set to true.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            viewModel.loadProfile()
        } else if (requestCode == 97 &&
            data?.getBooleanExtra("br.com.velrerix.args_pendency", false) == true
        ) {
            // The !! throws if progressState has never held a value; otherwise the bar is redrawn
            // in its normal style before the pendency is cleared.
            showProgressNormal(viewModel.progressState.value!!.percentage)
            viewModel.clearPendency()
        }
    }

    private fun setupLoadingDialog() {
        // The dialog is not cancelable, so the user cannot dismiss it; only bindUserResponse shows
        // and cancels it.
        loadingDialog = LoadingDialog
            .LoadingDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitleAndSubtitle(
                R.string.profile_home_update_image_title_request,
                R.string.profile_home_update_image_subtitle_request
            )
            .build()
    }

    /**
     * The error and normal paths differ only in the bar's status flag and the text colour (error
     * here, on_surface in showProgressNormal).
     */
    private fun showProgressError(value: Float) {
        binding.progressBar.setProgress(value)
        binding.progressBar.status = false
        binding.progressText.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))
    }

    private fun showProgressNormal(value: Float) {
        binding.progressBar.setProgress(value)
        binding.progressBar.status = true
        binding.progressText.setTextColor(ContextCompat.getColor(requireContext(), R.color.on_surface))
    }

    /**
     * The cast throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.includeToolbar.toolbar)
        requireActivity().title = getString(R.string.profile_menu_toolbar_title)
    }

    private fun setupListeners() {
        binding.profileFragmentFeelingButton.setClickAction {
            viewModel.onFeelingButtonClick()
        }
    }

    /**
     * DiskCacheStrategy.NONE keeps the photo out of the disk cache, so a changed photo is fetched
     * again rather than read from disk.
     */
    private fun loadUserPhoto() {
        val user = viewModel.user
        Glide.with(this)
            .asBitmap()
            .load(user?.photo)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .circleCrop()
            .into(binding.profileImage)
    }

    private fun bindIsLiveActive() {
        viewModel.isLiveActive.observe(viewLifecycleOwner) { isActive ->
            adapter?.setLiveActive(isActive)
        }
    }

    /**
     * Any KidState other than Loading, Processed or Error leaves the screen unchanged.
     */
    private fun bindMenuItems() {
        viewModel.menu.observe(viewLifecycleOwner) {
            when (it) {
                is KidState.Loading -> showLoading()
                is KidState.Processed -> onMenuLoadedSuccessfully(it.result)
                is KidState.Error -> showError()
                else -> Unit
            }
        }
    }

    /**
     * Each entity is wrapped with onAction bound to viewModel::doAction, so a tap goes to the view
     * model, which answers with a navigation event. Type GRID picks the grid; any other type falls
     * to the list.
     */
    private fun onMenuLoadedSuccessfully(dataObj: Menu) {
        val menuItemsModel = dataObj.items.map { entity ->
            MenuItemModel(entity, requireContext()).apply {
                onAction = viewModel::doAction
            }
        }
        if (dataObj.type == Menu.Type.GRID) {
            setupGridMenu(menuItemsModel)
        } else {
            setupListMenu(menuItemsModel)
        }
        binding.includeLoading.viewContainerLoad.hide()
        binding.includeError.viewContainerError.hide()
        binding.profileFragmentMenuRecyclerView.show()
    }

    private fun setupListMenu(data: List<MenuItemModel>) {
        // The label is needed because inside the RecyclerView apply, this is the RecyclerView; for
        // the same reason the inner adapter = assigns the RecyclerView's adapter, not the fragment
        // field, which gets the apply result.
        adapter = ProfileListAdapter(requireContext(), viewLifecycleOwner, data).apply listAdapter@{
            binding.profileFragmentMenuRecyclerView.apply {
                layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
                // Micro spacing goes between items and at the edges, and tiny spacing serves as
                // the item margin.
                val spacing = resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
                val margin = resources.getDimension(R.dimen.padding_or_margin_tiny).toInt()
                addItemDecoration(MarginItemDecoration(margin, false))
                addItemDecoration(SpacingItemDecoration(spacing, spacing))
                addItemDecoration(EdgeSpacingItemDecoration(spacing, true))
                adapter = this@listAdapter
            }
        }
    }

    private fun setupGridMenu(data: List<MenuItemModel>) {
        // Staggered layout with 2 columns; fixed size is off because item heights can differ.
        adapter = ProfileGridAdapter(viewLifecycleOwner, data).apply gridAdapter@{
            binding.profileFragmentMenuRecyclerView.apply {
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                layoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
                val spacing = resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
                addItemDecoration(GridSpacingItemDecoration(spacing, spacing, spacing))
                adapter = this@gridAdapter
            }
        }
    }

    private fun showLoading() {
        binding.includeLoading.viewContainerLoad.show()
        binding.profileFragmentMenuRecyclerView.hide()
        binding.includeError.viewContainerError.hide()
    }

    /**
     * The error view doubles as a retry button that reloads the menu.
     */
    private fun showError() {
        binding.profileFragmentMenuRecyclerView.hide()
        binding.includeLoading.viewContainerLoad.hide()
        binding.includeError.viewContainerError.apply {
            show()
            setOnClickListener {
                viewModel.loadMenu()
            }
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so observers stop when the view is
     * destroyed and are set up again on the next onViewCreated.
     */
    private fun bindObservers() {
        bindMenuItems()
        bindNavigation()
        bindUserResponse()
        bindIsLiveActive()
        bindProgressBar()
        observeShareResponse()
        bindFeelingButton()
    }

    private fun bindFeelingButton() {
        // Collection runs in the view's lifecycle scope and is cancelled with the view;
        // collectLatest drops an unfinished update when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.feelingState.collectLatest {
                binding.profileFragmentFeelingButton.setFeelingState(it)
            }
        }
    }

    private fun bindNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner) {
            // Options other than EDIT_PROFILE and EXECUTE_MENU_ACTION are ignored.
            when (it.option) {
                ProfileNavigationOptions.EDIT_PROFILE -> startEditProfile()
                ProfileNavigationOptions.EXECUTE_MENU_ACTION -> {
                    handleMenuItemAction(it.menuItem)
                }
                else -> {}
            }
        }
    }

    private fun setupFeelingButton() {
        // When the boolean resource is false the button is hidden and the feeling state is never
        // loaded.
        if (requireContext().resources.getBoolean(R.bool.has_feeling_notification)) {
            viewModel.loadFeelingState()
        } else {
            binding.profileFragmentFeelingButton.hide()
        }
    }

    private fun startEditProfile() {
        Intent(activity, ProfileMenuActivity::class.java).also { startActivity(it) }
    }

    private fun bindUserResponse() {
        viewModel.userResponse.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                // LOADING shows the dialog and every other status cancels it; ERROR also toasts
                // the message, or an empty string when it is null.
                Status.LOADING -> loadingDialog.show()
                Status.SUCCESS -> loadingDialog.cancel()
                Status.ERROR -> {
                    loadingDialog.cancel()
                    showShortToast(requireContext(), response.message ?: "")
                }
                else -> loadingDialog.cancel()
            }
        }
    }

    private fun bindProgressBar() {
        viewModel.progressState.observe(viewLifecycleOwner) {
            if (it.type == ProfileViewModel.ProgressState.Type.Error) {
                showProgressError(it.percentage)
            } else {
                showProgressNormal(it.percentage)
            }
        }
    }

    private val menuActionCallback = object {}

    /**
     * A null item or one that is not a MenuItem is ignored. Only IllegalArgumentException from the
     * handler becomes a toast; other exceptions propagate.
     */
    private fun handleMenuItemAction(item: Any?) {
        val menuItem = item as? MenuItem ?: return
        try {
            menuActionHandler.handle(menuItem, requireContext())
        } catch (e: IllegalArgumentException) {
            showShortToast(requireContext(), e.message ?: "")
        }
    }

    private fun observeShareResponse() {
        // LiveData hands its current value to a new observer, so the value held before observing
        // is saved and skipped by reference (===), which keeps a share from an earlier view from
        // firing again when the view is recreated.
        val handledShare = viewModel.shareResponse.value
        viewModel.shareResponse.observe(viewLifecycleOwner) { resource ->
            if (resource === handledShare) return@observe
            if (resource.status == Status.SUCCESS) {
                // The cast throws if a SUCCESS resource carries data that is not a ShareContent.
                val content = resource.data as ShareContent
                ContentSharer(requireContext(), content).shareApp()
            } else if (resource.status == Status.ERROR) {
                SnackbarHelper.show(requireContext(), binding.root, R.string.share_error)
            }
        }
    }
}
