/*
 * Binds the donation value screen's title, amount input layout with its edit text, and next button
 * to typed fields. The public constructor maps the tree into five slots, the private one casts
 * slots 1 to 4 and tags the root. Inflate builds the layout through DataBindingUtil.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import com.google.android.material.textfield.TextInputLayout;

/** Binding of layout/fragment_donation_value: the amount of a donation, its errors and the button going on. */
public class DonationValueBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Field names differ from ids: donation_value_txt_title feeds titleText and
        // donation_value_btn_next feeds nextButton, so trace a view by its id.
        sViewsWithIds.put(R.id.donation_value_txt_title, 1);
        sViewsWithIds.put(R.id.value_layout, 2);
        sViewsWithIds.put(R.id.value_edit_text, 3);
        sViewsWithIds.put(R.id.donation_value_btn_next, 4);
    }

    public final TextView titleText;
    public final TextInputLayout valueLayout;
    public final EditText valueEditText;
    public final Button nextButton;

    public DonationValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DonationValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        valueLayout = (TextInputLayout) bindings[2];
        valueEditText = (EditText) bindings[3];
        nextButton = (Button) bindings[4];
        setRootTag(root);
    }

    public static DonationValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Parameters are named root and attachToRoot, but they are the parent and whether the
        // inflated view is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_donation_value, root, attachToRoot);
    }
}
