/*
 * Gives the radio card typed access to its image, title, status, and separate play and pause
 * buttons. The public constructor maps the five ids to slots 1 to 5 in one tree walk, and the
 * private one casts them into final fields. inflate builds the view from
 * layout/home_pro_radio_fragment.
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

/** Binding of layout/home_pro_radio_fragment: the radio's image, title and status, and its play and pause. */
public class HomeProRadioFragmentBinding extends ViewDataBinding {
    /**
     * The table is static, so it is filled once per process and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_pro_radio_image, 1);
        sViewsWithIds.put(R.id.home_pro_radio_title, 2);
        sViewsWithIds.put(R.id.home_pro_radio_status, 3);
        sViewsWithIds.put(R.id.home_pro_radio_play, 4);
        sViewsWithIds.put(R.id.home_pro_radio_pause, 5);
    }

    public final ImageView homeProRadioImage;
    public final TextView homeProRadioTitle;
    public final TextView homeProRadioStatus;
    public final Button homeProRadioPlay;
    public final Button homeProRadioPause;

    public HomeProRadioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 to 5. Index 0 is not read by any field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private HomeProRadioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        homeProRadioImage = (ImageView) bindings[1];
        homeProRadioTitle = (TextView) bindings[2];
        homeProRadioStatus = (TextView) bindings[3];
        homeProRadioPlay = (Button) bindings[4];
        homeProRadioPause = (Button) bindings[5];
        setRootTag(root);
    }

    /**
     * The generic result is cast to this class on return, so a layout that maps to another binding
     * class fails here with ClassCastException.
     */
    public static HomeProRadioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_pro_radio_fragment, parent, attachToParent);
    }
}
