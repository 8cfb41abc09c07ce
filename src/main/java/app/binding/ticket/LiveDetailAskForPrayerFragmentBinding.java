package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_detail_ask_for_prayer_fragment. */
public class LiveDetailAskForPrayerFragmentBinding extends ViewDataBinding {
    public LiveDetailAskForPrayerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
