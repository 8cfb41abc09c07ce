/*
 * Screen that hosts the contact fragment inside the shared base layout, with an optional
 * caller-supplied title.
 */
package br.com.velrerix.presentation.contact;

import android.os.Bundle;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import utils.FragmentUtils;

public class ContactActivity extends BaseOldActivity {

    @Override
    public String getScreenTitle() {
        // When the intent has EXTRA_TITLE, that string is the title; otherwise it is the "talk to
        // us" resource.
        return getIntent().hasExtra("EXTRA_TITLE") ?
                getIntent().getStringExtra("EXTRA_TITLE") :
                getString(R.string.option_talk_to_us);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_layout;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // A null bundle means a first launch; after recreation the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), ContactFragment.Companion.newInstance(), "ContactFragment");
        }
    }
}
