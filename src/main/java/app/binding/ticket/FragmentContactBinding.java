/*
 * Exposes the subject and message inputs and the send button of the contact screen. mapBindings
 * fills slots 1 to 3 from the view tree under root using the static id map. The private
 * constructor casts them into final fields and tags the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_contact. */
public class FragmentContactBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subject_input, 1);
        sViewsWithIds.put(R.id.message_input, 2);
        sViewsWithIds.put(R.id.send_email_button, 3);
    }

    public final EditText subjectInput;
    public final EditText messageInput;
    public final Button sendEmailButton;

    public FragmentContactBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: an unread slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        subjectInput = (EditText) bindings[1];
        messageInput = (EditText) bindings[2];
        sendEmailButton = (Button) bindings[3];
        setRootTag(root);
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching, so the caller must add the
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact, parent, attachToParent);
    }
}
