/*
 * Shows one filed cell meeting report from a view model's UI LiveData: the subject, a summary
 * line, the present and absent member lists, and buttons to open the material or edit the report.
 * setViewModel registers the LiveData in slot 0, wires the two buttons to navigation requests and
 * asks for a rebind. Every later change of the UI value marks the binding dirty, and a new
 * executeBindings pass rewrites the views.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bindable.BindableAdapter;
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailNavigationOption;
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;

/** Binding of layout/report_cell_meeting_detail_activity: a filed report, its present and absent members. */
public class ReportCellMeetingDetailActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_subject, 2);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_summary, 3);
        sViewsWithIds.put(R.id.present_members_list, 4);
        sViewsWithIds.put(R.id.absent_members_list, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_material, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_detail_edit, 7);
    }

    public final ToolbarDefaultBinding layoutToolbar;
    public final TextView reportCellMeetingDetailSubject;
    public final TextView reportCellMeetingDetailSummary;
    public final RecyclerView presentMembersList;
    public final RecyclerView absentMembersList;
    public final Button reportCellMeetingDetailMaterial;
    public final Button reportCellMeetingDetailEdit;
    private ReportCellMeetingDetailViewModel viewModel;
    /**
     * Starts true, so a pass counts as pending before any view model is set; such a pass finds no
     * UI and returns.
     */
    private boolean dirty = true;

    public ReportCellMeetingDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ReportCellMeetingDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The included default toolbar gets its own binding, built by DataBindingUtil.bind on the
        // view found under the toolbar id.
        layoutToolbar = DataBindingUtil.bind(bindingComponent, (View) bindings[1], R.layout.toolbar_default);
        reportCellMeetingDetailSubject = (TextView) bindings[2];
        reportCellMeetingDetailSummary = (TextView) bindings[3];
        presentMembersList = (RecyclerView) bindings[4];
        absentMembersList = (RecyclerView) bindings[5];
        reportCellMeetingDetailMaterial = (Button) bindings[6];
        reportCellMeetingDetailEdit = (Button) bindings[7];
        setRootTag(root);
    }

    public ReportCellMeetingDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ReportCellMeetingDetailViewModel viewModel) {
        this.viewModel = viewModel;
        // Passing null drops any earlier registration, so an old view model's LiveData no longer
        // triggers rebinds.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getUi());
        // The lambdas capture the view model given here, and a null view model removes both click
        // listeners.
        reportCellMeetingDetailEdit.setOnClickListener(viewModel == null ? null
                : v -> viewModel.navigate(ReportCellMeetingDetailNavigationOption.EDIT_REPORT));
        reportCellMeetingDetailMaterial.setOnClickListener(viewModel == null ? null
                : v -> viewModel.navigate(ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL));
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        dirty = false;
        // With no view model, or no UI value yet, the pass returns and the views keep their
        // previous content.
        ReportCellMeetingUI ui = viewModel == null ? null : viewModel.getUi().getValue();
        if (ui == null) return;
        reportCellMeetingDetailSubject.setText(ui.getSubject());
        // A canceled report shows its reason and extra info joined by a space. Otherwise the
        // summary is the visitors plural text, chosen and filled by the visitor count (a count of
        // 3 selects and fills the form for 3), followed by the observation on a new line only when
        // the observation is not empty.
        reportCellMeetingDetailSummary.setText(ui.isCanceled() ? ui.getCancelReason() + " " + ui.getCancelAdditionalInfo()
                : getRoot().getResources().getQuantityString(R.plurals.report_cell_meeting_detail_visitors, ui.getVisitors(), ui.getVisitors())
                + (ui.getObservation().isEmpty() ? "" : "\n" + ui.getObservation()));
        // The material button is shown only when the UI has material; the edit button is hidden
        // for canceled reports.
        reportCellMeetingDetailMaterial.setVisibility(ui.getMaterial() == null ? View.GONE : View.VISIBLE);
        reportCellMeetingDetailEdit.setVisibility(ui.isCanceled() ? View.GONE : View.VISIBLE);
        // Member lists are pushed only into adapters that are a BindableAdapter; any other
        // adapter, or none, leaves that list unchanged. The raw cast is what the unchecked
        // suppression covers.
        if (presentMembersList.getAdapter() instanceof BindableAdapter) {
            ((BindableAdapter) presentMembersList.getAdapter()).setData(ui.getPresentMembers());
        }
        if (absentMembersList.getAdapter() instanceof BindableAdapter) {
            ((BindableAdapter) absentMembersList.getAdapter()).setData(ui.getAbsentMembers());
        }
    }
}
