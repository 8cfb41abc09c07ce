/*
 * Gives the prayer request page typed access to its text input, send button and message text.
 * mapBindings fills a four-slot array from the id table in one walk of the tree, and the private
 * constructor casts slots 1 to 3 into final fields. inflate builds the page from
 * layout/live_detail_ask_for_prayer_fragment.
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

/** Binding of layout/live_detail_ask_for_prayer_fragment: the member asks for prayer. */
public class LiveDetailAskForPrayerFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.live_ask_prayer_text, 1);
        sViewsWithIds.put(R.id.live_ask_prayer_send, 2);
        sViewsWithIds.put(R.id.live_ask_prayer_message, 3);
    }

    public final EditText liveAskPrayerText;
    public final Button liveAskPrayerSend;
    public final TextView liveAskPrayerMessage;

    public LiveDetailAskForPrayerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 3 is the highest used, and slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiveDetailAskForPrayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The input is typed as EditText, so its current text is read straight from this field;
        // the binding keeps no copy of it.
        liveAskPrayerText = (EditText) bindings[1];
        liveAskPrayerSend = (Button) bindings[2];
        liveAskPrayerMessage = (TextView) bindings[3];
        setRootTag(root);
    }

    public static LiveDetailAskForPrayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.live_detail_ask_for_prayer_fragment, parent, attachToParent);
    }
}
