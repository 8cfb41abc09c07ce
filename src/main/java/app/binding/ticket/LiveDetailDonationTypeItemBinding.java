package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_detail_donation_type_item. */
public class LiveDetailDonationTypeItemBinding extends ViewDataBinding {
    public LiveDetailDonationTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
