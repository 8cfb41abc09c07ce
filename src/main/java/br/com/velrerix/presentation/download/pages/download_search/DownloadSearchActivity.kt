/*
 * Searches the church's files through a DownloadListViewModel set up as a search list that fetches
 * its own items and has categories. Every text change, the search button and every category tap
 * run the same search with the current words and category. A text change also hands the words to a
 * delayed save, while the button saves them at once. Status, category and result views are redrawn
 * from three LiveData in the view model.
 */
package br.com.velrerix.presentation.download.pages.download_search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListFrom
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListParams
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListType
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.model.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Searches the church's files by their words, narrowed to one category; the searches made are kept. */
class DownloadSearchActivity : BaseActivity() {
    private val viewModel: DownloadListViewModel by viewModel {
        // With SEARCH_LIST, loadItemsOnStart returns false, so no files load until the member
        // types or taps.
        parametersOf(DownloadListParams(DownloadListType.SEARCH_LIST, DownloadListFrom.GET, true))
    }
    /**
     * The selected category id, or null for all categories; it is read each time a search runs.
     */
    private var category: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.download_search_fragment)
        requireViewById<TextView>(R.id.download_search_title).setText(viewModel.titleRes())
        val query = requireViewById<EditText>(R.id.download_search_query)
        val categories = requireViewById<LinearLayout>(R.id.download_search_categories)
        val results = requireViewById<LinearLayout>(R.id.download_search_results)
        val message = requireViewById<TextView>(R.id.download_search_message)
        val retry = requireViewById<View>(R.id.download_search_retry)
        // Reads the text and category when called, so every trigger searches with the current
        // values.
        val search = { viewModel.fetchData(query.text.toString(), category) }
        query.doAfterTextChanged {
            search()
            // Typing searches at once and passes the words to saveSearchAfterDelayTime, while the
            // button saves them through saveSearch.
            viewModel.saveSearchAfterDelayTime(it.toString())
        }
        requireViewById<View>(R.id.download_search_button).setOnClickListener {
            search()
            viewModel.saveSearch(query.text.toString())
        }
        retry.setOnClickListener { viewModel.onRetryClick() }
        // The category buttons are rebuilt on each delivery of the list.
        viewModel.categoryList.observe(this) { page ->
            categories.removeAllViews()
            page?.items?.forEach { item ->
                categories.addView(Button(this).apply {
                    text = item.name
                    isAllCaps = false
                    setOnClickListener {
                        // Tapping the selected category again clears it. With 3 selected, tapping
                        // 3 sets null and tapping 5 sets 5.
                        category = item.id.toLong().takeIf { it != category }
                        (0 until categories.childCount).forEach { categories.getChildAt(it).isSelected = false }
                        // All buttons are unselected first, and this one is then selected only if
                        // a category is now set, so at most one shows as selected.
                        isSelected = category != null
                        search()
                    }
                })
            }
        }
        viewModel.downloadResource.observe(this) { state ->
            message.visibility = if (state.status == Status.SUCCESS) View.GONE else View.VISIBLE
            // Uses the same mapping as the home screen, with the search's own empty text.
            message.text = when (state.status) {
                Status.LOADING -> getString(R.string.download_loading)
                Status.EMPTY_RESPONSE -> getString(R.string.download_search_empty)
                Status.ERROR -> state.message ?: getString(R.string.download_error)
                Status.SUCCESS -> ""
            }
            retry.visibility = if (state.status == Status.ERROR) View.VISIBLE else View.GONE
        }
        // Results are replaced rather than appended each time the list changes, and each result
        // opens the file's detail.
        viewModel.downloadList.observe(this) { page ->
            results.removeAllViews()
            page?.items?.forEach { file ->
                results.addView(Button(this).apply {
                    text = file.title
                    isAllCaps = false
                    setOnClickListener { DownloadDetailActivity.start(this@DownloadSearchActivity, file.id) }
                })
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DownloadSearchActivity::class.java))
        }
    }
}
