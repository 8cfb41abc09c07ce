/*
 * Exposes the audio tab's status text and its five transport buttons, rewind, play, pause, stop
 * and forward, as typed fields. The ids are mapped to slots 1 to 6 in one tree walk and cast into
 * the fields. No listeners are set and nothing is observed here, so whoever holds the binding
 * wires the buttons and updates the status.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/preach_detail_audio_fragment. */
public class PreachDetailAudioFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preach_audio_status, 1);
        sViewsWithIds.put(R.id.preach_audio_rewind, 2);
        sViewsWithIds.put(R.id.preach_audio_play, 3);
        sViewsWithIds.put(R.id.preach_audio_pause, 4);
        sViewsWithIds.put(R.id.preach_audio_stop, 5);
        // Each number must match the index read in the private constructor, where slot 1 is cast
        // to TextView and slots 2 to 6 to Button.
        sViewsWithIds.put(R.id.preach_audio_forward, 6);
    }

    public final TextView preachAudioStatus;
    public final Button preachAudioRewind;
    public final Button preachAudioPlay;
    public final Button preachAudioPause;
    public final Button preachAudioStop;
    public final Button preachAudioForward;

    public PreachDetailAudioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 plus ids 1 to 6. An id missing from the layout leaves its field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PreachDetailAudioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        preachAudioStatus = (TextView) bindings[1];
        preachAudioRewind = (Button) bindings[2];
        preachAudioPlay = (Button) bindings[3];
        preachAudioPause = (Button) bindings[4];
        preachAudioStop = (Button) bindings[5];
        preachAudioForward = (Button) bindings[6];
        setRootTag(root);
    }

    public static PreachDetailAudioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates preach_detail_audio_fragment and returns the binding data binding maps to it,
        // cast to this class.
        return DataBindingUtil.inflate(inflater, R.layout.preach_detail_audio_fragment, parent, attachToParent);
    }
}
