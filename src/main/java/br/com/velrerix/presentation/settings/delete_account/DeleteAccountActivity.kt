/*
 * Runs the account or data deletion screen, where the user picks one reason from a list and a
 * button's text follows that pick. The view model is built from a boolean extra and the session's
 * group id, then bound to the layout. While the screen is at least started, two flows are
 * collected: the reason list feeds the adapter, and the delete state drives a non-cancelable
 * loading dialog, a success dialog or an error toast. Selection lives in each option's selected
 * value, and a click clears all of them before setting at most one.
 */
package br.com.velrerix.presentation.settings.delete_account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ActivityDeleteAccountBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import decoration.EdgeSpacingItemDecoration
import decoration.MarginItemDecoration
import decoration.SpacingItemDecoration
import delegates.contentView as viewBinding
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import option.ReasonOption
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reasons.ReasonListener
import reasons.ReasonsAdapter
import app.util.UserSession
import state.KidState
import ui.dialog.InfoDialog as DeleteAccountSuccessDialog
import app.util2.ToastUtils

class DeleteAccountActivity : BaseActivity(), ReasonListener {

    companion object {
        /**
         * Written by start and read in the view model factory; if the extra is missing, the flag
         * falls back to false.
         */
        private const val DELETE_ACCOUNT_ARGS_DATA = "br.com.velrerix.delete_account_args_data"

        fun start(activity: Activity, isDataDeletion: Boolean) {
            val intent = Intent(activity, DeleteAccountActivity::class.java)
            intent.putExtra(DELETE_ACCOUNT_ARGS_DATA, isDataDeletion)
            activity.startActivity(intent)
        }
    }

    private val binding by viewBinding<ActivityDeleteAccountBinding>(R.layout.activity_delete_account)

    /**
     * Built lazily on first access from the deletion flag and the group id, which becomes 1 when
     * there is no person or group.
     */
    private val viewModel: DeleteAccountViewModel by viewModel {
        parametersOf(
            intent.getBooleanExtra(DELETE_ACCOUNT_ARGS_DATA, false),
            UserSession.getInstance().person?.group?.id ?: 1
        )
    }

    private lateinit var mLoadingDialog: LoadingDialog
    private var adapter: ReasonsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create the view model before the layout is bound
        viewModel

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar()
        setupLoadingDialog()
        setupReasonList()

        observeReasonState()
        observeDeleteState()
    }

    private fun setupToolbar() {
        with(binding.toolbarInclude.toolbar) {
            setSupportActionBar(this)
        }
        title = getString(R.string.settings_home_toolbar_title)
    }

    private fun setupLoadingDialog() {
        mLoadingDialog = LoadingDialog.LoadingDialogBuilder(this)
            .setCancelable(false)
            .setTitle(
                R.string.delete_account_button_request_loading,
                R.string.delete_account_button_request_loading_description
            )
            .build()
    }

    private fun setupReasonList() {
        // Starts empty and gets items only through submitList in observeReasonState.
        adapter = ReasonsAdapter(arrayListOf(), this, this)

        val spacingSize = resources.getDimension(R.dimen.padding_or_margin_small).toInt()

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            // The labelled this is needed because inside with(binding.recycler) a bare adapter
            // would name the RecyclerView's own property.
            adapter = this@DeleteAccountActivity.adapter
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.padding_or_margin_tiny).toInt(),
                    false
                )
            )
            addItemDecoration(SpacingItemDecoration(spacingSize, 0))
            addItemDecoration(EdgeSpacingItemDecoration(spacingSize, true))
        }
    }

    private fun observeReasonState() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reasons.collect { adapter?.submitList(it) }
            }
        }
    }

    private fun observeDeleteState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Processed and Error both cancel the loading dialog before showing their result,
                // because the dialog was built non-cancelable and the user cannot close it.
                viewModel.deleteState.collect {
                    when (it) {
                        is KidState.Idle -> Unit
                        is KidState.Loading -> mLoadingDialog.show()
                        is KidState.Processed -> {
                            mLoadingDialog.cancel()

                            DeleteAccountSuccessDialog
                                .newInstance(viewModel.successArgs())
                                .apply { show(supportFragmentManager, "delete_account_success_dialog") }
                        }
                        is KidState.Error -> {
                            mLoadingDialog.cancel()

                            ToastUtils.show(this@DeleteAccountActivity,
                                getString(R.string.delete_account_button_request_error)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * True gives the jump label and false gives the continue label.
     */
    private fun updateButtonText(jump: Boolean) {
        binding.button.text = if (jump) getString(R.string.delete_account_button_jump)
        else getString(R.string.delete_account_button_continue)
    }

    override fun onOptionClicked(option: ReasonOption) {
        // The value is read before clearSelection runs, since that call may change it. If the user
        // taps a selected option, clicked is true: everything is cleared, nothing is reselected
        // and the button shows jump. If the user taps an unselected option, it becomes the only
        // selected one and the button shows continue.
        val clicked = option.selected.value == true

        viewModel.clearSelection()

        // Selecting an already selected option leaves every option unselected
        if (!clicked)
            option.selected.value = true

        updateButtonText(clicked)
    }
}
