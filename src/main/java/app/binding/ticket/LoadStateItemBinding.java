/*
 * Binds a list's loading row, whose only exposed view is the root itself, so no tree walk or id
 * map is needed.
 */
package app.binding.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/load_state_item: a list's loading row. */
public class LoadStateItemBinding extends ViewDataBinding {
    public final View container;

    public LoadStateItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // container is the inflated root rather than a child found by id, so it is never null once
        // the constructor has run.
        container = root;
        setRootTag(root);
    }

    public static LoadStateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.load_state_item, parent, attachToParent);
    }
}
