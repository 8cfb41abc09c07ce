/*
 * Hosts the home tabs and pages in one container, and keeps the toolbar and bottom navigation in
 * step with the fragment shown. A fragment lifecycle callback sets them up whenever a tab's or
 * page's view is created. The bottom navigation picks tabs by index, and pages replace the tab on
 * the back stack. Start extras, read only on first creation, can open a page or the feeling
 * check-in.
 */
package br.com.velrerix.presentation.home.pro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.ticket.HomeProActivityBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.home.starter.HomeStarterFragment
import br.com.velrerix.presentation.live.home.LiveHomeFragment
import br.com.velrerix.presentation.feeling.custom_view.FeelingButtonListener
import br.com.velrerix.presentation.feeling.pages.FeelingDialogManager
import br.com.velrerix.presentation.profile.ProfileFragment

/**
 * The home hub: its tabs under a bottom navigation (shown when there is more than one). A tab or page sets the
 * toolbar and title when its view is made; choosing the shown tab again refreshes it, and back from a tab that
 * can't navigate back returns to the first tab.
 */
open class HomeProActivity : AppCompatActivity(), FeelingButtonListener {

    /** A tab of the hub. */
    interface HomeTab {
        fun canNavigateBack(): Boolean
        fun onRefresh()
        fun getToolbarTitle(): String
        fun getToolbar(): Toolbar
    }

    /** A page the hub opens over its tabs, with or without the bottom navigation. */
    interface Page {
        fun onRefresh()
        fun getTitle(): String
        fun getToolbar(): Toolbar
        fun showsBottomNavigation(): Boolean
    }

    /**
     * The factory builds a new fragment each time the tab is shown, so the first tab's kind is
     * decided anew each time.
     */
    private class Tab(val title: Int, val icon: Int, val create: () -> Fragment)

    private val tabs = listOf(
        Tab(R.string.home_tab_home, R.drawable.ic_home_tab) {
            if (HomeStarterFragment.isStarterChurch()) HomeStarterFragment() else HomeProFragment()
        },
        Tab(R.string.profile_tab_title, R.drawable.ic_profile_tab) { ProfileFragment.createInstance() },
    )

    /** The pages a start can ask the hub to open over its first tab. */
    private val pages = mapOf<String, () -> Fragment>(
        PAGE_DONATIONS to { HomeProDonationFragment.createFragment() },
        PAGE_LIVES to { LiveHomeFragment() },
        PAGE_READING_PLAN to { HomeProReadingPlanFragment() },
    )

    private lateinit var binding: HomeProActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.home_pro_activity)
        // Registered before the first tab is shown, so its view is caught; false leaves out child
        // fragments, such as the radio player inside the home tab.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                when (f) {
                    is HomeTab -> showToolbar(f.getToolbar(), f.getToolbarTitle(), tabs.size > 1)
                    is Page -> showToolbar(f.getToolbar(), f.getTitle(), f.showsBottomNavigation())
                }
            }
        }, false)
        val navigation = binding.homeProBottomNavigation
        // Item id and order are the tab's index, which showTab receives back as itemId.
        tabs.forEachIndexed { index, tab -> navigation.menu.add(Menu.NONE, index, index, tab.title).setIcon(tab.icon) }
        navigation.setOnItemSelectedListener { showTab(it.itemId); true }
        // Refreshes whatever the container shows, which may be a page opened over the tab.
        navigation.setOnItemReselectedListener {
            when (val shown = shownFragment()) {
                is HomeTab -> shown.onRefresh()
                is Page -> shown.onRefresh()
            }
        }
        // Restored fragments take over on recreation, so the start extras are acted on only once.
        if (savedInstanceState == null) {
            showTab(0)
            // The tab goes in first so the page sits on the back stack above it; a name not in
            // pages opens nothing.
            intent.getStringExtra(EXTRA_PAGE)?.let { pages[it] }?.let { openPage(it()) }
            // Opened from the feeling reminder: the check-in is asked at once.
            if (intent.getBooleanExtra(EXTRA_FEELING_NOTIFICATION, false)) showFeelingDialog(intent) {}
        }
        onBackPressedDispatcher.addCallback(this) {
            // An open page is popped first. From another tab that cannot navigate back, the first
            // tab is selected. Otherwise, the first tab included, the activity finishes.
            if (supportFragmentManager.backStackEntryCount > 0) return@addCallback supportFragmentManager.popBackStack()
            val tab = shownFragment() as? HomeTab
            if (tab != null && !tab.canNavigateBack() && navigation.selectedItemId != 0) {
                navigation.selectedItemId = 0
            } else {
                finish()
            }
        }
    }

    /** Opens a page over the shown tab; back returns to the tab. */
    fun openPage(page: Fragment) {
        // The tab's view is destroyed while the page is shown and rebuilt when back pops it.
        supportFragmentManager.beginTransaction().replace(R.id.home_pro_container, page).addToBackStack(null).commit()
    }

    /** The feeling check-in's dialogs; content offered for a feeling is on the first tab. */
    override fun showFeelingDialog(intent: Intent, onFinish: () -> Unit) {
        // Selecting the first tab through the bottom navigation shows it as a new fragment.
        FeelingDialogManager(supportFragmentManager, onFinish) { binding.homeProBottomNavigation.selectedItemId = 0 }.showMainDialog()
    }

    private fun shownFragment() = supportFragmentManager.findFragmentById(R.id.home_pro_container)

    private fun showTab(index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.home_pro_container, tabs[index].create()).commit()
    }

    private fun showToolbar(toolbar: Toolbar, title: String, showsBottomNavigation: Boolean) {
        // Each fragment brings its own toolbar, so the action bar is rebound whenever one is
        // shown.
        setSupportActionBar(toolbar)
        this.title = title
        binding.homeProBottomNavigation.isVisible = showsBottomNavigation
    }

    companion object {
        private const val EXTRA_PAGE = "EXTRA_PAGE"
        const val PAGE_DONATIONS = "donations"
        const val PAGE_LIVES = "lives"
        const val PAGE_READING_PLAN = "reading_plan"
        const val EXTRA_FEELING_NOTIFICATION = "br.com.velrerix.presentation.feeling.bundle_feeling_notification"

        /** Opens the home hub with the page over its first tab. */
        fun start(context: Context, page: String) =
            context.startActivity(Intent(context, HomeActivity::class.java).putExtra(EXTRA_PAGE, page))
    }
}
