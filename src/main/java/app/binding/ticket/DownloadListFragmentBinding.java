/*
 * Exposes the download list fragment layout's root as downloadListItems and offers an inflate
 * helper; no child ids are mapped, so the root is the only view held.
 */
package app.binding.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/download_list_fragment. */
public class DownloadListFragmentBinding extends ViewDataBinding {
    public final LinearLayout downloadListItems;

    public DownloadListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        downloadListItems = (LinearLayout) root;
        setRootTag(root);
    }

    public static DownloadListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.download_list_fragment, parent, attachToParent);
    }
}
