/*
 * Exposes the prayer request screen's toolbar, text input, send button, progress bar and message
 * text. The static map gives these ids slots 1 to 5, and mapBindings fills them from the view tree
 * under root. The private constructor casts each into a final field before tagging the root, so
 * callers reach each view through a field instead of a lookup by id.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_home_prayer_request: the prayer request form, its sending and its answer. */
public class FragmentHomePrayerRequestBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prayer_request_toolbar, 1);
        sViewsWithIds.put(R.id.prayer_request_text, 2);
        sViewsWithIds.put(R.id.prayer_request_send, 3);
        sViewsWithIds.put(R.id.prayer_request_loading, 4);
        sViewsWithIds.put(R.id.prayer_request_message, 5);
    }

    public final Toolbar prayerRequestToolbar;
    public final EditText prayerRequestText;
    public final Button prayerRequestSend;
    public final ProgressBar prayerRequestLoading;
    public final TextView prayerRequestMessage;

    public FragmentHomePrayerRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 1 to 5 for the views, with slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentHomePrayerRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This Toolbar is the AndroidX appcompat one; a platform Toolbar under this id would fail
        // the cast.
        prayerRequestToolbar = (Toolbar) bindings[1];
        prayerRequestText = (EditText) bindings[2];
        prayerRequestSend = (Button) bindings[3];
        prayerRequestLoading = (ProgressBar) bindings[4];
        prayerRequestMessage = (TextView) bindings[5];
        setRootTag(root);
    }

    public static FragmentHomePrayerRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false and a parent given, parent only supplies layout parameters for
        // the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_prayer_request, parent, attachToParent);
    }
}
