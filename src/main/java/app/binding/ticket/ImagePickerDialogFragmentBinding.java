/*
 * Gives an image picker dialog typed access to its three buttons. They are found in one
 * mapBindings pass and cast into final fields by the private constructor.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/image_picker_dialog_fragment: camera, gallery and cancel. */
public class ImagePickerDialogFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.camera_button, 1);
        sViewsWithIds.put(R.id.gallery_button, 2);
        sViewsWithIds.put(R.id.remove_button, 3);
    }

    public final Button cameraButton;
    public final Button galleryButton;
    public final Button removeButton;

    public ImagePickerDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three buttons sit at 1 to 3, and slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImagePickerDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cameraButton = (Button) bindings[1];
        galleryButton = (Button) bindings[2];
        removeButton = (Button) bindings[3];
        setRootTag(root);
    }

    /**
     * Always inflates with no parent and never attaches. As a result, the root's layout_
     * attributes in the XML are not applied, and the caller must add the returned root view
     * somewhere itself.
     */
    public static ImagePickerDialogFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.image_picker_dialog_fragment, null, false);
    }
}
