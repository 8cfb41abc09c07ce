/*
 * Gives the photo detail screen typed access to its toolbar and its image view. One mapBindings
 * walk fills the slots, and the private constructor casts slots 1 and 2. Nothing is observed, so
 * the screen loads the photo and sets up the toolbar itself.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/photo_detail_activity: the photo over the whole screen, under its toolbar. */
public class PhotoDetailActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public final Toolbar toolbar;
    public final ImageView image;

    public PhotoDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 plus ids 1 and 2. A missing id leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PhotoDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        image = (ImageView) bindings[2];
        setRootTag(root);
    }

    public static PhotoDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates photo_detail_activity and returns the binding data binding maps to it, cast to
        // this class through the generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.photo_detail_activity, parent, attachToParent);
    }
}
