/*
 * Holds the error row of a paged list: its root layout, a status image, a message text and a retry
 * button. The three children are mapped by id in one tree walk and cast into fields. The root is
 * kept separately as mainLayout, and the caller sets the image, the message and the retry action.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/page_state_item: a list's error row with its icon, message and retry button. */
public class PageStateItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_img, 1);
        sViewsWithIds.put(R.id.message_txt, 2);
        sViewsWithIds.put(R.id.retry_btn, 3);
    }

    public final View mainLayout;
    public final ImageView statusImg;
    public final TextView messageTxt;
    public final Button retryBtn;

    public PageStateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 plus ids 1 to 3. The root needs no id entry because it is taken
        // directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PageStateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mainLayout is the inflated root itself, never looked up by id, so it cannot be null
        // here.
        mainLayout = root;
        statusImg = (ImageView) bindings[1];
        messageTxt = (TextView) bindings[2];
        retryBtn = (Button) bindings[3];
        setRootTag(root);
    }

    public static PageStateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates page_state_item and returns the binding data binding maps to it, cast to this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.page_state_item, parent, attachToParent);
    }
}
