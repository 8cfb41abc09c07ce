/*
 * Drives the meeting cancel form from a view model's model. It observes whether the free-text
 * reason is shown and the per-field error map, copies what the user types in both inputs into the
 * model's observable fields, and sends the confirm click to the view model as a navigation
 * request. setViewModel marks the binding dirty and requests a rebind. Each executeBindings pass
 * re-registers the two LiveData values in slots 0 and 1, so a change to either marks the binding
 * dirty and repeats the pass.
 */
package app.binding.ticket;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.util.EnumMap;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel;
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelNavigationOption;
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel;

/** Binding of layout/report_cell_meeting_cancel_activity: the reason (two-way), its text, the errors and the confirm button. */
public class ReportCellMeetingCancelActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cancel_reason_layout, 2);
        sViewsWithIds.put(R.id.cancel_reason_input, 3);
        sViewsWithIds.put(R.id.cancel_reason_text_layout, 4);
        sViewsWithIds.put(R.id.cancel_reason_text_input, 5);
        sViewsWithIds.put(R.id.cancel_confirm_button, 6);
    }

    /** The toolbar the layout includes. */
    public static class ToolbarInclude {
        public final Toolbar toolbar;

        ToolbarInclude(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final ToolbarInclude toolbarInclude;
    public final TextInputLayout cancelReasonLayout;
    public final AutoCompleteTextView cancelReasonInput;
    public final TextInputLayout cancelReasonTextLayout;
    public final EditText cancelReasonTextInput;
    public final Button cancelConfirmButton;
    /**
     * Null until setViewModel is called; while it is null, executeBindings returns at once and
     * leaves the form untouched.
     */
    private ReportCellMeetingCancelViewModel viewModel;
    private boolean dirty;

    public ReportCellMeetingCancelActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReportCellMeetingCancelActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: 0 for the reason-text visibility and 1 for the error map.
        super(bindingComponent, root, 2);
        toolbarInclude = new ToolbarInclude((Toolbar) bindings[1]);
        cancelReasonLayout = (TextInputLayout) bindings[2];
        cancelReasonInput = (AutoCompleteTextView) bindings[3];
        cancelReasonTextLayout = (TextInputLayout) bindings[4];
        cancelReasonTextInput = (EditText) bindings[5];
        cancelConfirmButton = (Button) bindings[6];
        setRootTag(root);
    }

    public void setViewModel(ReportCellMeetingCancelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    /**
     * Installs a text watcher at most once per view. The tag under the reason input's id marks a
     * view as done, so later passes return early, even with another field, and the first field
     * stays the one written to. Each finished edit replaces the field's value with the whole text.
     */
    private static void bindTwoWay(TextView view, ObservableField<String> field) {
        if (view.getTag(R.id.cancel_reason_input) != null) return;
        view.setTag(R.id.cancel_reason_input, field);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.set(s.toString());
            }
        });
    }

    /**
     * Turns a field's error resource id into text. A null map, or a type with no entry, gives
     * null, which TextInputLayout takes as no error, so a corrected field loses its message on the
     * next pass.
     */
    private static String errorText(View view, EnumMap<ReportCellMeetingCancelModel.FieldType, Integer> errors,
                                    ReportCellMeetingCancelModel.FieldType type) {
        Integer error = errors == null ? null : errors.get(type);
        return error == null ? null : view.getContext().getString(error);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // The field is read once, so the lambda and the whole pass use the same view model.
        final ReportCellMeetingCancelViewModel vm = viewModel;
        if (vm == null) return;
        ReportCellMeetingCancelModel model = vm.getModel();
        updateLiveDataRegistration(0, model.getReasonTextVisible());
        updateLiveDataRegistration(1, model.getErrors());
        bindTwoWay(cancelReasonInput, model.getReasonField());
        bindTwoWay(cancelReasonTextInput, model.getReasonTextField());
        // The listener is replaced on every pass, so it targets the view model of the latest
        // binding pass.
        cancelConfirmButton.setOnClickListener(v -> vm.navigate(ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING));
        // Boolean.TRUE.equals treats null and false alike, so the free-text input stays hidden
        // until the model says true.
        cancelReasonTextLayout.setVisibility(Boolean.TRUE.equals(model.getReasonTextVisible().getValue()) ? View.VISIBLE : View.GONE);
        EnumMap<ReportCellMeetingCancelModel.FieldType, Integer> errors = model.getErrors().getValue();
        cancelReasonLayout.setError(errorText(cancelReasonLayout, errors, ReportCellMeetingCancelModel.FieldType.REASON));
        cancelReasonTextLayout.setError(errorText(cancelReasonTextLayout, errors, ReportCellMeetingCancelModel.FieldType.REASON_TEXT));
    }
}
