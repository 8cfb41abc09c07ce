/*
 * Base screen that sets its content from getLayoutId and keeps at most one blocking progress
 * dialog. Subclasses call setupToolbar themselves after onCreate. showLoading and hideLoading
 * share the loading field, and onDestroy clears it.
 */
package br.com.velrerix.presentation.base.activity

import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** A screen with its layout and, when the layout has one, a toolbar with its title and a back arrow. */
abstract class BaseOldActivity : AppCompatActivity() {
    private var loading: ProgressDialog? = null

    abstract fun getLayoutId(): Int

    open fun getScreenTitle(): String = ""

    /**
     * Defaults to the screen title, which defaults to empty.
     */
    open fun getToolbarTitle(): String = getScreenTitle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    fun setupToolbar() {
        // A layout without this id gets no toolbar and nothing else is set up.
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.title = getToolbarTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    fun showLoading(message: String) {
        // Dismisses any open dialog first, so repeated calls never leave an unreachable one
        // showing.
        hideLoading()
        loading = ProgressDialog(this).apply {
            setMessage(message)
            // Not cancelable: only hideLoading closes it.
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    override fun onDestroy() {
        // Dismissing here keeps an open dialog from outliving the activity.
        hideLoading()
        super.onDestroy()
    }
}
