/*
 * Exposes the views of the profile confirmation screen: loading, error and content containers,
 * three text fields for the member's details, and two buttons. The static map numbers the eight
 * ids 1 to 8, and mapBindings collects the matching views under root into those slots. The private
 * constructor casts them into final fields before tagging the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_confirm_profile: the member record to confirm, and the yes and no buttons. */
public class FragmentConfirmProfileBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.confirm_profile_loading, 1);
        sViewsWithIds.put(R.id.confirm_profile_error, 2);
        sViewsWithIds.put(R.id.confirm_profile_content, 3);
        sViewsWithIds.put(R.id.confirm_profile_name, 4);
        sViewsWithIds.put(R.id.confirm_profile_email, 5);
        sViewsWithIds.put(R.id.confirm_profile_cpf, 6);
        sViewsWithIds.put(R.id.confirm_profile_yes, 7);
        sViewsWithIds.put(R.id.confirm_profile_no, 8);
    }

    public final View confirmProfileLoading;
    public final TextView confirmProfileError;
    public final View confirmProfileContent;
    public final TextView confirmProfileName;
    public final TextView confirmProfileEmail;
    public final TextView confirmProfileCpf;
    public final Button confirmProfileYes;
    public final Button confirmProfileNo;

    public FragmentConfirmProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 1 to 8 for the views, with slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentConfirmProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The loading and content containers are kept as plain View, so any view type under those
        // ids fits these casts.
        confirmProfileLoading = (View) bindings[1];
        confirmProfileError = (TextView) bindings[2];
        confirmProfileContent = (View) bindings[3];
        confirmProfileName = (TextView) bindings[4];
        confirmProfileEmail = (TextView) bindings[5];
        confirmProfileCpf = (TextView) bindings[6];
        confirmProfileYes = (Button) bindings[7];
        confirmProfileNo = (Button) bindings[8];
        setRootTag(root);
    }

    public static FragmentConfirmProfileBinding inflate(LayoutInflater inflater) {
        // Parent is always null and the root is never attached, so its layout_ attributes are not
        // resolved here and the caller must add the returned root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_profile, null, false);
    }
}
