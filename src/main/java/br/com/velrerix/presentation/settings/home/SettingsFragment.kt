/*
 * Shows the settings menu list and turns its clicks into actions. Menu items from
 * SettingsViewModel are wrapped as SettingsMenuItemModel, and each click goes to doAction, which
 * emits a navigation event. The fragment observes that event and then shows the logout dialog,
 * opens the delete-account dialog, or passes the item to MenuActionRouter. The adapter and the
 * logout dialog are plain fields that the observers use, so they are set up in onViewCreated
 * first.
 */
package br.com.velrerix.presentation.settings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.VelreRixApp
import app.binding.ticket.SettingsFragmentBinding
import br.com.velrerix.domain.model.settings.SettingsMenuItem
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.settings.ProfileSettingsNavigationOptions
import br.com.velrerix.presentation.settings.model.SettingsMenuItemModel
import decoration.EdgeSpacingItemDecoration
import decoration.MarginItemDecoration
import decoration.SpacingItemDecoration
import helper.DialogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import settingsmenu.SettingsMenuAdapter
import ui.dialog.DeleteAccountDialog

class SettingsFragment : Fragment() {
    private val viewModel: SettingsViewModel by viewModel()
    private val menuActionRouter = MenuActionRouter()

    private lateinit var binding: SettingsFragmentBinding
    /**
     * Stays null until setupRecyclerView runs, and the safe call drops any menu update that
     * arrives before then.
     */
    private var adapter: SettingsMenuAdapter? = null

    /**
     * Built in onViewCreated before navigation is observed, so a LOGOUT event finds it already
     * initialized.
     */
    private lateinit var mLogoutDialog: AlertDialog

    private fun bindMenuItems() {
        viewModel.menuItems.observe(viewLifecycleOwner, Observer {
            // Every emission rebuilds all models, and each model's click is wired to
            // viewModel.doAction.
            val models = ArrayList<SettingsMenuItemModel>(it.size)

            for (item in it) {
                models.add(SettingsMenuItemModel(item, requireContext()).apply {
                    setOnItemClick(viewModel::doAction)
                })
            }

            adapter?.updateItems(models)
        })
    }

    private fun bindNavigation() {
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            when (it.option) {
                // The payload is the clicked SettingsMenuItem, and MenuActionRouter decides what
                // its action key runs.
                ProfileSettingsNavigationOptions.EXECUTE_MENU_ACTION -> handleMenuItem(it.payload)
                ProfileSettingsNavigationOptions.LOGOUT -> mLogoutDialog.show()
                ProfileSettingsNavigationOptions.DELETE_ACCOUNT -> DeleteAccountDialog.newInstance().show(
                    requireActivity().supportFragmentManager,
                    "delete_account"
                )
                else -> {}
            }
        })
    }

    private fun setupRecyclerView() {
        val items =
            SettingsMenuAdapter(
                context = requireContext(),
                onActionListener = this,
                menuItems = arrayListOf()
            )

        // This one dimension sets both the gap between items and the edge spacing.
        val itemSpacing = requireContext().resources.getDimension(R.dimen.padding_or_margin_small)
            .toInt()

        binding.recyclerView.run {
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            adapter = items
            addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.padding_or_margin_tiny)
                        .toInt(), false
                )
            )
            addItemDecoration(SpacingItemDecoration(itemSpacing, 0))
            addItemDecoration(EdgeSpacingItemDecoration(itemSpacing, true))
        }
        adapter = items
    }

    private fun handleMenuItem(menuItem: Any?) {
        try {
            // A payload that is not a SettingsMenuItem, including null, returns without routing.
            // The catch below covers action keys that MenuActionRouter has no entry for.
            menuActionRouter.route(menuItem as? SettingsMenuItem ?: return, requireContext())
        } catch (e: IllegalArgumentException) {
            // Menu actions without a handler are ignored
        }
    }

    private fun createLogoutDialog() {
        // The positive button dismisses the dialog, logs out through VelreRixApp, then starts
        // BaseSplashActivity. The negative button only dismisses it.
        mLogoutDialog = DialogUtils.createDialog(
            requireContext(),
            getString(R.string.profile_home_logout_title),
            getString(R.string.profile_home_logout_message),
            { dialog, _ -> dialog?.dismiss() },
            getString(R.string.profile_home_logout_negative_button_text),
            { dialog, _ ->
                dialog?.dismiss()
                VelreRixApp.logout()
                BaseSplashActivity.start(requireActivity())
            },
            getString(R.string.profile_home_logout_positive_button_text)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater)
        // Uses the view lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the dialog and the adapter must exist before the observers that use
        // them are registered.
        createLogoutDialog()
        bindNavigation()
        setupRecyclerView()
        bindMenuItems()
    }

    companion object Factory {
        fun create(): SettingsFragment = SettingsFragment()
    }
}
