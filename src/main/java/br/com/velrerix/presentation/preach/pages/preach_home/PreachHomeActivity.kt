/*
 * Hosts the preach home screen: on first creation it adds the home fragment into its container,
 * and it passes activity results on to its fragments.
 */
package br.com.velrerix.presentation.preach.pages.preach_home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.preach.pages.preach_series_detail.PreachSeriesDetailViewModel

import app.binding.ticket.PreachHomeActivityBinding
import delegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PreachHomeActivity : BaseActivity() {
    val binding: PreachHomeActivityBinding by viewBinding(R.layout.preach_home_activity)
    /**
     * Built lazily with the series id extra; when the intent lacks that extra, as with the intent
     * made by start, the id is 0.
     */
    private val viewModel: PreachSeriesDetailViewModel by viewModel {
        parametersOf(intent.getIntExtra("br.com.velrerix.presentation.preach.pages.preach_series_detail.preach_series_id", 0))
    }

    fun showHomeFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(R.id.preach_home_fragment, PreachHomeFragment(true))
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every fragment currently in the manager, so the fragment that
        // made the request can handle it.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setLifecycleOwner(this)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the added fragment and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showHomeFragment()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PreachHomeActivity::class.java))
        }
    }
}
