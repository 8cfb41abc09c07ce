/*
 * Binds the video controls layout with no view references and no observed fields, passing 0 to the
 * base class and only tagging the root with itself.
 */
package app.binding.ticket;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/live_detail_video_controls. */
public class LiveDetailVideoControlsBinding extends ViewDataBinding {
    public LiveDetailVideoControlsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
