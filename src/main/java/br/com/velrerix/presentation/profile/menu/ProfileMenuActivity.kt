/*
 * Shows the profile menu screen by observing the view model's menu, command, request-status and
 * progress LiveData, and turning each emission into UI changes. Menu entries become MenuItemModel
 * objects whose clicks go back to viewModel.onMenuItemClick. The view model answers through
 * commands, which this screen maps to opening the profile, showing the photo sheet or running a
 * menu action. A photo path chosen in the picker sheet goes to viewModel.updateUserPhoto, and the
 * resulting status drives the loading dialog and redraws the avatar. Results of activities started
 * from here are routed by request code in onActivityResult.
 */
package br.com.velrerix.presentation.profile.menu

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import delegate.viewBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ActivityProfileMenuBinding
import br.com.velrerix.domain.model.home.menu.Menu
import entity.MenuItemEntity as HomeMenuItem
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.home.model.MenuItemModel
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.profile.ProfileNavigationOptions
import br.com.velrerix.presentation.profile.confirm_profile.ConfirmProfileFragment
import br.com.velrerix.presentation.profile.home.page.ProfileHomeActivity
import br.com.velrerix.presentation.settings.home.SettingsActivity
import br.com.velrerix.presentation.utils.management.image_picker.ImagePickerDialogFragment
import br.com.velrerix.presentation.utils.management.image_picker.ImagePickerDialogFragmentCallback
import br.com.velrerix.presentation.utils.management.image_picker.ImagePickerManagement
import br.com.velrerix.presentation.utils.management.image_picker.ImagePickerManagementCallback
import decoration.GridSpacingItemDecoration
import decoration.MarginItemDecoration
import decoration.SpacingItemDecoration
import app.util.UserSession
import toast.showShortToast
import dialog.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yalantis.ucrop.UCrop
import color.ColorUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.ProfileGridAdapter as GridMenuAdapter
import adapters.ProfileListAdapter as ListMenuAdapter
import menu.MenuActionHandler

class ProfileMenuActivity : BaseActivity(), ImagePickerManagementCallback, ImagePickerDialogFragmentCallback {

    /**
     * Other screens start this activity with a plain explicit intent and no extras, so the screen
     * takes no input.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ProfileMenuActivity::class.java))
        }
    }

    private val binding by viewBinding<ActivityProfileMenuBinding>(R.layout.activity_profile_menu)
    private val viewModel by viewModel<ProfileMenuViewModel>()
    /**
     * Runs menu actions chosen by the user; handleAction turns any IllegalArgumentException it
     * throws into a toast.
     */
    private val actionExecutor = MenuActionHandler()

    /**
     * Kept so the picker sheet can be dismissed when a photo path arrives or the sheet asks to
     * hide. It is null until the sheet is first shown, so earlier dismiss calls do nothing.
     */
    private var bottomSheet: BottomSheetDialogFragment? = null

    /**
     * Both are assigned in onCreate before the observers are bound; the status observer reads
     * both, and a lateinit read before assignment throws.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var imagePickerManagement: ImagePickerManagement

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lifecycle owner lets layout expressions bound to the view model's LiveData refresh
        // while this activity is active.
        binding.lifecycleOwner = this
        binding.model = viewModel

        // Order matters: the picker and the loading dialog must exist before bindViewModels
        // registers the observers that use them.
        setupToolbar()
        setupImagePicker()
        setupLoadingDialog()

        bindViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Progress is reloaded on every return to the screen, so changes made in screens opened
        // from here show without waiting for a result.
        viewModel.refreshProgress()
    }

    /**
     * This is the last step of the picker flow. The sheet closes first, then the path goes to the
     * view model, whose status updates reach bindUserResponse.
     */
    override fun onPhotoPathSelected(imageUrl: String) {
        bottomSheet?.dismiss()

        viewModel.updateUserPhoto(imageUrl)
    }

    override fun openImagePicker() {
        imagePickerManagement.openGallery()
    }

    override fun hideImagePickerSheet() {
        bottomSheet?.dismiss()
    }

    override fun openCamera() {
        imagePickerManagement.openCamera()
    }

    /**
     * Only the 10000, 99 and 98 branches require RESULT_OK. The crop result is forwarded with its
     * own result code, and 97 checks its extra whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            viewModel.refreshProgress()
        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            imagePickerManagement.onCameraResult(data)
        } else if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            imagePickerManagement.onGalleryResult(data)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            imagePickerManagement.onActivityResult(resultCode, data)
        } else if (requestCode == 97) {
            // Code 97 is the ProfileHomeActivity request made in openProfileOrConfirm. A missing
            // intent or extra counts as false. When the flag is true, the bar is drawn as success
            // with the current value before the view model resets it.
            val boolean = data?.getBooleanExtra("br.com.velrerix.args_pendency", false) ?: false
            if (boolean) {
                applySuccessProgress(viewModel.progress.value!!.value)
                viewModel.resetProgress()
            }
        }
    }

    private fun setupToolbar() {
        val toolbar = binding.customToolbar.customToolbar
        setSupportActionBar(toolbar)
        title = getString(R.string.profile_home_toolbar_title)
    }

    private fun setupImagePicker() {
        // Named flags turn on cropping after camera capture and after gallery pick; crop results
        // return through the UCrop branch of onActivityResult.
        imagePickerManagement = ImagePickerManagement(this, cropAfterCapture = true, cropAfterPick = true, this)
    }

    private fun setupLoadingDialog() {
        // The dialog cannot be cancelled, so the user cannot dismiss it during a photo update;
        // only the status observer closes it.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(this)
            .setCancelable(false)
            .setTitleAndSubtitle(
                R.string.profile_home_update_image_title_request,
                R.string.profile_home_update_image_subtitle_request
            )
            .build()
    }

    private fun bindViewModels() {
        bindMenuItems()
        bindNavigation()
        bindUserResponse()
        bindProgressBar()
        setupMenuProvider()
    }

    private fun bindProgressBar() {
        viewModel.progress.observe(
            this,
            Observer { progress ->
                if (progress.error == ProfileMenuViewModel.ProgressUiState.ProgressError.Pending) {
                    applyErrorProgress(progress.value)
                } else {
                    applySuccessProgress(progress.value)
                }
            }
        )
    }

    private fun setupMenuProvider() {
        addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: android.view.Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.profile_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.profile_menu_configuration -> {
                            // Returning true marks the click as consumed; other ids return false
                            // so other handlers can take them.
                            SettingsActivity.launcher.start(this@ProfileMenuActivity)
                            true
                        }

                        else -> false
                    }
                }
            }
        )
    }

    private fun bindMenuItems() {
        viewModel.navigation.observe(
            this,
            Observer { menu ->
                val items = menu.items.map {
                    // Each model forwards clicks to the view model, which replies through commands
                    // instead of this screen acting directly.
                    MenuItemModel(it, this).also { model -> model.setOnItemClick(viewModel::onMenuItemClick) }
                }

                // GRID gives a two-column vertical staggered grid; any other type falls back to a
                // vertical list with margin and spacing decorations.
                if (menu.type == Menu.Type.GRID) {
                    val itemAdapter = GridMenuAdapter(this, items)

                    binding.menuRecycler.setHasFixedSize(false)
                    binding.menuRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    binding.menuRecycler.addItemDecoration(
                        GridSpacingItemDecoration(
                            verticalSpacing = resources.getDimension(R.dimen.padding_or_margin_micro).toInt(),
                            horizontalSpacing = resources.getDimension(R.dimen.padding_or_margin_micro).toInt(),
                            topPadding = resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
                        )
                    )
                    binding.menuRecycler.adapter = itemAdapter
                } else {
                    val itemAdapter = ListMenuAdapter(this, this, items)

                    binding.menuRecycler.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                    binding.menuRecycler.addItemDecoration(MarginItemDecoration(resources.getDimension(R.dimen.padding_or_margin_tiny).toInt(), false))
                    binding.menuRecycler.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.padding_or_margin_micro).toInt()))
                    binding.menuRecycler.adapter = itemAdapter
                }
            }
        )
    }

    private fun bindNavigation() {
        viewModel.commands.observe(this) { command ->
            when (command?.option) {
                ProfileNavigationOptions.EDIT_PROFILE -> openProfileOrConfirm()
                ProfileNavigationOptions.PHOTO_PICKER -> showImagePickerSheet()
                // The menu item arrives untyped; handleAction ignores anything that is not a
                // HomeMenuItem.
                ProfileNavigationOptions.EXECUTE_MENU_ACTION -> handleAction(command.menuItem)
                else -> {}
            }
        }
    }

    private fun bindUserResponse() {
        viewModel.errors.observe(
            this,
            Observer {
                // LOADING shows the blocking dialog and every other status closes it, so a request
                // left in LOADING keeps the dialog on screen.
                when (it.status) {
                    Status.LOADING -> {
                        loadingDialog.show()
                    }

                    Status.SUCCESS -> {
                        loadingDialog.cancel()

                        // The avatar is reloaded from the picker's selected URI only when one
                        // exists; the success toast shows either way.
                        if (imagePickerManagement.getSelectedUri() != null) {
                            loadProfileImage(imagePickerManagement.getSelectedUri()!!)
                        }

                        showShortToast(getString(R.string.profile_home_update_image_success_label))
                    }

                    Status.ERROR -> {
                        loadingDialog.cancel()
                        // A null message still produces a toast, with empty text.
                        showShortToast(it.message ?: "")
                    }

                    else -> loadingDialog.cancel()
                }
            }
        )
    }

    private fun handleAction(action: Any?) {
        if (action is HomeMenuItem) {
            try {
                actionExecutor.handle(action, this)
            } catch (exception: IllegalArgumentException) {
                showShortToast(exception.message ?: "")
            }
        }
    }

    /**
     * Error and success styling draw the same progress value and differ only in the status flag
     * and the label color.
     */
    private fun applyErrorProgress(value: Float) {
        binding.progressState.setProgress(value)
        binding.progressState.setStatus(false)
        binding.progressLabel.setTextColor(ColorUtils.getColor(this, R.color.error))
    }

    private fun applySuccessProgress(value: Float) {
        binding.progressState.setProgress(value)
        binding.progressState.setStatus(true)
        binding.progressLabel.setTextColor(ColorUtils.getColor(this, R.color.on_surface))
    }

    fun showImagePickerSheet() {
        // newInstance may yield null, so show is guarded; in that case bottomSheet stays null and
        // later dismiss calls do nothing.
        bottomSheet = ImagePickerDialogFragment.newInstance(this).also { dialog ->
            dialog?.show(supportFragmentManager, null)
        }
    }

    private fun loadProfileImage(uri: Uri) {
        // Disk caching is off, so the image is decoded from the URI instead of Glide's disk cache;
        // circleCrop draws the avatar round.
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .circleCrop()
            .into(binding.profileImage)
    }

    private fun openProfileOrConfirm() {
        val user = UserSession.instance.person
        // Only a validated user opens the profile, for a result with code 97. A missing or
        // unvalidated user gets a non-cancelable confirm dialog instead.
        if (user?.wasUserValidated == true) {
            startActivityForResult(
                Intent(this, ProfileHomeActivity::class.java),
                97
            )
        } else {
            ConfirmProfileFragment().apply {
                isCancelable = false
                show(supportFragmentManager, "customDialog")
            }
        }
    }
}
