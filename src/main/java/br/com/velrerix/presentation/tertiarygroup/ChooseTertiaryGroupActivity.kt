/*
 * Shows a searchable, paged list of tertiary groups and returns the one the user picks to the
 * screen that launched it. Text typed in the search field is debounced and sent to
 * ChooseTertiaryGroupViewModel. The view model's pageState drives four adapters chained in one
 * ConcatAdapter (rows, empty, loading, error), so that only the matching placeholder is visible.
 * Scrolling asks the view model for further pages. Two event streams decide the outcome of a tap:
 * mainGroup returns the group and closes the screen, and otherGroup shows a warning dialog.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ChooseTertiaryGroupActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.adapters.ErrorStateAdapter
import br.com.velrerix.presentation.base.adapters.LoadingStateAdapter
import br.com.velrerix.presentation.base.extensions.textChanges
import br.com.velrerix.presentation.model.PagedListStateUI
import decoration.EdgeSpacingItemDecoration
import decoration.MarginItemDecoration
import decoration.SpacingItemDecoration
import delegates.contentView
import emptystate.EmptyStateAdapter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observers.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import paging.PagingScrollListener
import helper.DialogUtils
import graphics.DrawableUtils
import utils.EmailUtils
import helper.KeyboardUtils

open class ChooseTertiaryGroupActivity : BaseActivity() {

    companion object Launcher {
        @JvmStatic
        fun startForResult(activity: Activity) {
            val intent = Intent(activity, ChooseTertiaryGroupActivity::class.java)
            activity.startActivityForResult(intent, 10900)
            activity.overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
        }
    }

    override fun finish() {
        // overridePendingTransition is called right after super.finish() so that the slide-to-top
        // exit animation replaces the default one, whichever path closes the screen.
        super.finish()
        KeyboardUtils.hide(this)
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top)
    }

    private val binding: ChooseTertiaryGroupActivityBinding by contentView(R.layout.choose_tertiary_group_activity)
    private val viewModel: ChooseTertiaryGroupViewModel by viewModel()
    private val loadingAdapter = LoadingStateAdapter()
    /**
     * A tap on the empty placeholder reloads from the first page through refresh().
     */
    private val emptyAdapter = EmptyStateAdapter { viewModel.refresh() }
    private val errorAdapter = ErrorStateAdapter()
    private val tertiaryGroupAdapter = TertiaryGroupAdapter {
        viewModel.onTertiaryGroupClick(it)
    }
    /**
     * The order sets the layout: group rows come first, then the empty, loading and error rows, so
     * bottom loading and bottom errors appear below the items already loaded.
     */
    private val concatAdapter =
        ConcatAdapter(tertiaryGroupAdapter, emptyAdapter, loadingAdapter, errorAdapter)
    private var pagingListener: PagingScrollListener? = null

    private fun bindObservables() {
        // Each state first clears the placeholders that don't belong to it, so at most one of
        // empty, loading or error shows at a time. Any other PagedListStateUI subtype is ignored.
        viewModel.pageState.observe(this@ChooseTertiaryGroupActivity) { groupPaged ->
            when (groupPaged) {
                is PagedListStateUI.Empty -> handleEmptyState(groupPaged)
                is PagedListStateUI.Loading -> handleLoading(groupPaged)
                is PagedListStateUI.Content -> handleGroups(groupPaged)
                is PagedListStateUI.Error -> handleLoadFailed(groupPaged)
                else -> {
                }
            }
        }
        viewModel.otherGroup.observe(
            this@ChooseTertiaryGroupActivity,
            EventObserver {
                // A boolean resource chooses the reaction to a group that can't be selected: the
                // three-button contact dialog when it is true, otherwise the single-button
                // warning.
                if (resources.getBoolean(R.bool.show_message_tertiary_group_blocked_default)) {
                    showEmailDialog(it)
                } else {
                    showInactiveDialog()
                }
            }
        )
        viewModel.mainGroup.observe(
            this@ChooseTertiaryGroupActivity,
            EventObserver {
                selectGroup(it)
            }
        )
    }

    private fun handleEmptyState(groupPaged: PagedListStateUI.Empty) {
        loadingAdapter.hideLoading()
        errorAdapter.clearError()
        emptyAdapter.showEmpty(groupPaged.message)
    }

    private fun handleLoadFailed(groupPaged: PagedListStateUI.Error) {
        loadingAdapter.hideLoading()
        emptyAdapter.clearEmptyState()

        // A failure on the first page replaces the whole list and retries with refresh(). A
        // failure on a later page keeps the loaded rows, shows the error at the bottom and retries
        // only that page with loadNextPage().
        if (groupPaged.pageType == PagedListStateUI.PageType.FIRST) {
            errorAdapter.showFullError(groupPaged.message) {
                viewModel.refresh()
            }
        } else {
            errorAdapter.showBottomError(groupPaged.message) {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSearchIcon()
        setupListeners()
        setupRecycler()
        bindObservables()

        // The first load is started only after the recycler and the observers are set up, so its
        // loading and result states have adapters to show them.
        viewModel.refresh()
    }

    private fun handleGroups(groupPaged: PagedListStateUI.Content<TertiaryGroupSearchUI>) {
        loadingAdapter.hideLoading()
        emptyAdapter.clearEmptyState()
        errorAdapter.clearError()
        // The state's items are passed as a new list made with toList() rather than as the state's
        // own collection.
        tertiaryGroupAdapter.submitList(groupPaged.itens.toList())
    }

    private fun handleLoading(groupPaged: PagedListStateUI.Loading) {
        emptyAdapter.clearEmptyState()
        errorAdapter.clearError()
        if (groupPaged.pageType == PagedListStateUI.PageType.FIRST) {
            // A first-page load clears the current rows so that the full-screen spinner stands
            // alone, as on a new search. Later pages keep the rows and add a spinner at the
            // bottom.
            tertiaryGroupAdapter.submitList(null)
            loadingAdapter.showFullLoading()
        } else {
            loadingAdapter.showBottomLoading()
        }
    }

    open fun selectGroup(groupSelected: TertiaryGroupSearchUI) {
        // The chosen group is returned on the intent this screen was started with
        val data = intent
        // Because the result reuses the launch intent, any extras the caller put on it come back
        // beside these two keys.
        data.putExtra("GROUP_NAME_SELECTED", groupSelected.name)
        data.putExtra("GROUP_URI_SELECTED", groupSelected.uri)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun setupSearchIcon() {
        val drawableLeft =
            DrawableUtils.getTintedDrawable(this, R.drawable.ic_search_notes, R.color.on_background)
        binding.chooseTertiaryGroupEdtSearch
            .setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
    }

    private fun setupListeners() {
        // debounce(300) waits for 300 ms without typing, and distinctUntilChanged drops a query
        // equal to the last one sent. launchIn(lifecycleScope) stops collecting when the activity
        // is destroyed.
        binding.chooseTertiaryGroupEdtSearch.textChanges()
            .debounce(300)
            .distinctUntilChanged()
            .onEach {
                viewModel.updateQuery(it)
            }
            .launchIn(lifecycleScope)

        binding.chooseTertiaryGroupBtnBack.setOnClickListener {
            finish()
        }
    }

    private fun setupRecycler() {
        with(binding.chooseTertiaryGroupRvList) {
            adapter = concatAdapter
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            setHasFixedSize(false)
            // The listener reads the current pageState through pages() and calls the view model's
            // loadNextPage() when it decides more items are needed. The 15 is passed to
            // PagingScrollListener as it stands.
            val scrollListener = object : PagingScrollListener(linearLayoutManager, 15) {
                override fun pages() = viewModel.pageState.value

                override fun loadNextPage() {
                    viewModel.loadNextPage()
                }
            }
            pagingListener = scrollListener
            addOnScrollListener(scrollListener)

            // Three decorations are stacked, each built from its own dimension resource converted
            // to whole pixels.
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.padding_or_margin_small).toInt(),
                    false
                )
            )

            addItemDecoration(
                SpacingItemDecoration(resources.getDimension(R.dimen.padding_or_margin_medium).toInt(), 0)
            )

            addItemDecoration(
                EdgeSpacingItemDecoration(
                    resources.getDimension(R.dimen.padding_or_margin_normal).toInt(),
                    true
                )
            )
        }
    }

    private fun showInactiveDialog() {
        // Shows the warning about the inactive group with one OK button, which only dismisses the
        // dialog.
        DialogUtils.createDialog(
            this,
            getString(R.string.label_attention),
            getString(R.string.register_warn_church_inactive),
            { dialog, _ ->
                dialog.dismiss()
            },
            getString(R.string.ok)
        ).show()
    }

    private fun showEmailDialog(inactiveTertiary: TertiaryGroupSearchUI) {
        val emailDialog = DialogUtils.createThreeButtonDialog(
            this,
            getString(R.string.label_attention),
            getString(R.string.register_warn_church_inactive),
            { dialog, _ ->
                dialog.dismiss()
                // The email subject is a format string filled with the group's name and the app
                // name, so the message names both.
                val subject = getString(
                    R.string.register_msg_church_inactive_email_subject,
                    inactiveTertiary.name, getString(R.string.app_name)
                )
                val message = getString(R.string.register_msg_church_inactive_email_text)
                val shareTitle =
                    getString(R.string.register_msg_church_inactive_email_share_text)
                EmailUtils.sendEmail(
                    this,
                    "contact@support.example",
                    subject,
                    message,
                    shareTitle
                )
            },
            getString(R.string.label_email),
            { dialog, _ ->
                dialog.dismiss()
            },
            getString(R.string.label_later),
            { dialog, _ ->
                dialog.dismiss()
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "02155550100", null))
                startActivity(intent)
            },
            getString(R.string.label_call)
        )
        emailDialog.show()
    }
}
