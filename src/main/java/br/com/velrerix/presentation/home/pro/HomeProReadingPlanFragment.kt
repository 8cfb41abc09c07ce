/*
 * Shows the reading plan list as a page of the pro home screen, with the bottom navigation hidden.
 * onCreateView builds the view through BaseFragment.inflateLayout. Then onViewCreated makes the
 * layout's toolbar the support action bar and sets the activity title from a string resource.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import base.BaseFragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

class HomeProReadingPlanFragment : BaseFragment(), HomeProActivity.Page {
    /**
     * Looked up on each access through rootView, so getToolbar must not be called before the
     * layout is inflated.
     */
    private val toolbarView: Toolbar get() = rootView.requireViewById<Toolbar>(R.id.toolbar)

    override fun onRefresh() {
    }

    override fun getTitle(): String = getString(R.string.option_reading_plan)

    override fun getToolbar(): Toolbar = toolbarView

    override fun showsBottomNavigation(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateLayout(
        inflater = inflater,
        container = container,
        savedInstanceState = savedInstanceState,
        layout = R.layout.home_pro_reading_plan_list_fragment
    )


    /**
     * Runs after onCreateView has returned the inflated view, so the toolbar lookup through
     * rootView can find R.id.toolbar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * The cast throws ClassCastException if the hosting activity is not an AppCompatActivity.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(getToolbar())
        requireActivity().title = getTitle()
    }

    companion object
}
