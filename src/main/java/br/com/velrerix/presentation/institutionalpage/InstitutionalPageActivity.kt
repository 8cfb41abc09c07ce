/*
 * Lists the church's institutional pages as plain text rows, and a tapped row opens the page's
 * address through ShortcutLauncher as a browser action. The view model's state decides which of
 * the loading, error and list views is visible, and retry asks it to load again. The list is
 * rebuilt from scratch on every Processed state.
 */
package br.com.velrerix.presentation.institutionalpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.institutional.InstitutionalPage
import m7.MenuAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState
import y8.ShortcutLauncher

/** The church's institutional pages; each opens at its address. */
class InstitutionalPageActivity : AppCompatActivity() {
    private val viewModel: InstitutionalPageViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.institutional_page_activity)
        requireViewById<Toolbar>(R.id.institutional_page_toolbar).apply {
            title = getString(R.string.institutional_page_title)
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // The toolbar's back arrow simply finishes the activity.
            setNavigationOnClickListener { finish() }
        }
        requireViewById<View>(R.id.institutional_page_retry).setOnClickListener { viewModel.retry() }
        val list = requireViewById<LinearLayout>(R.id.institutional_page_list)
        // At most one of loading, error and list is visible for a state; Idle hides all three.
        viewModel.state.observe(this) { state ->
            requireViewById<View>(R.id.institutional_page_loading).isVisible = state is KidState.Loading
            requireViewById<View>(R.id.institutional_page_error).isVisible = state is KidState.Error
            list.isVisible = state is KidState.Processed
            if (state is KidState.Processed) {
                // Old rows are removed first so a reload doesn't append duplicates. Only
                // InstitutionalPage entries of the result become rows.
                list.removeAllViews()
                (state.result as List<*>).filterIsInstance<InstitutionalPage>().forEach { page -> list.addView(pageView(page)) }
            }
        }
    }

    private fun pageView(page: InstitutionalPage) = TextView(this).apply {
        text = page.title
        // Padding is in raw pixels, while the text size is in sp.
        setPadding(48, 40, 48, 40)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setOnClickListener {
            // A page without a url does nothing when tapped; otherwise the url goes under the
            // "url" key of a BROWSER action.
            page.url?.let { ShortcutLauncher().launch(MenuAction(MenuActionType.BROWSER, mapOf("url" to it)), context) }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, InstitutionalPageActivity::class.java))
    }
}
