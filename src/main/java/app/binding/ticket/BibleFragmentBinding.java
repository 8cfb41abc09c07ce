/*
 * Holds only the bible fragment layout's root, with no observed fields, and tags that root so the
 * binding can be found from it.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/bible_fragment. */
public class BibleFragmentBinding extends ViewDataBinding {
    public BibleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
