/*
 * Hosts the contact screen in the shared base layout, titling it from an optional EXTRA_TITLE
 * intent extra or a default string, and adds the contact fragment once.
 */
package br.com.velrerix.presentation.contact_support;

import android.os.Bundle;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import utils.FragmentUtils;

public class ContactUsActivity extends BaseOldActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_layout;
    }

    @Override
    public String getScreenTitle() {
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.option_talk_to_us);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentUtils.showFragment(getSupportFragmentManager(), ContactUsFragment.Companion.newInstance(), "ContactFragment");
        }
    }
}
