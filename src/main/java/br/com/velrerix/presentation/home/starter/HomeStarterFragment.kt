package br.com.velrerix.presentation.home.starter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ticket.HomeMainBinding
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.tertiarygroup.PlanType
import br.com.velrerix.presentation.home.pro.HomeProActivity
import entity.MenuItemEntity
import menu.MenuActionHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The home tab of a church on the starter plan: its menus in a grid, each item opened through the app's launcher. */
class HomeStarterFragment : Fragment(), HomeProActivity.HomeTab {
    private val viewModel: HomeStarterViewModel by viewModel()
    private lateinit var binding: HomeMainBinding

    override fun canNavigateBack() = false

    override fun onRefresh() = viewModel.loadMenus()

    override fun getToolbarTitle(): String = getString(R.string.home_toolbar_title)

    override fun getToolbar(): Toolbar = binding.root.requireViewById(R.id.home_main_toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_main_fragment, container, false)
        binding.homeMainErrorLayout.root.requireViewById<View>(R.id.view_error_retry).setOnClickListener { viewModel.loadMenus() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val handler = MenuActionHandler()
        binding.homeMainGdvMenu.setOnItemClickListener { parent, _, position, _ ->
            handler.handle(parent.getItemAtPosition(position) as MenuItemEntity, requireContext())
        }
        viewModel.menu.observe(viewLifecycleOwner) { state ->
            binding.homeMainPgbLoading.isVisible = state is KidState.Loading
            binding.homeMainErrorLayout.root.isVisible = state is KidState.Error
            binding.homeMainScvMain.isVisible = state is KidState.Processed
            if (state is KidState.Error) {
                binding.homeMainErrorLayout.root.requireViewById<TextView>(R.id.view_error_message).text =
                    state.error.ifEmpty { getString(R.string.home_error) }
            }
            if (state is KidState.Processed) binding.homeMainGdvMenu.adapter = MenuAdapter(state.result)
        }
        viewModel.appUpdate.observe(viewLifecycleOwner) { viewModel.startAppUpdate(requireActivity(), it) }
        viewModel.loadMenus()
        viewModel.checkAppUpdate()
    }

    private inner class MenuAdapter(items: List<MenuItemEntity>) :
        ArrayAdapter<MenuItemEntity>(requireContext(), R.layout.home_menu_grid_small_item, items) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.home_menu_grid_small_item, parent, false)
            val item = getItem(position)!!
            view.requireViewById<TextView>(R.id.menu_item_title).text = item.title
            view.requireViewById<ImageView>(R.id.menu_item_image).setImageResource(item.image)
            return view
        }
    }

    companion object {
        /**
         * A member whose church is on the starter plan (or on a plan the app doesn't know) has the starter home;
         * a church on a higher plan, or none known, has the pro home.
         */
        fun isStarterChurch(): Boolean {
            val plan = UserSession.getInstance().person?.tertiaryGroup?.plan ?: return false
            return !(PlanType.values().find { it.name.equals(plan, true) } ?: PlanType.UNKNOWN).isHigherThanStarter()
        }
    }
}
