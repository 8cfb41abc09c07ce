/*
 * Maps the tertiary group chooser's back control, search field and list from
 * choose_tertiary_group_activity in one mapBindings pass. The class binds no data, leaving
 * listeners, search handling and the list's adapter to its user.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/choose_tertiary_group_activity: back button, search field and the groups' list. */
public class ChooseTertiaryGroupActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.choose_tertiary_group_btn_back, 1);
        sViewsWithIds.put(R.id.choose_tertiary_group_edt_search, 2);
        sViewsWithIds.put(R.id.choose_tertiary_group_rv_list, 3);
    }

    /**
     * Typed as a plain View, so whatever widget the layout uses for back fits without a cast.
     */
    public final View chooseTertiaryGroupBtnBack;
    public final EditText chooseTertiaryGroupEdtSearch;
    public final RecyclerView chooseTertiaryGroupRvList;

    public ChooseTertiaryGroupActivityBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the root at 0, then back, search and list at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChooseTertiaryGroupActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        chooseTertiaryGroupBtnBack = (View) bindings[1];
        chooseTertiaryGroupEdtSearch = (EditText) bindings[2];
        chooseTertiaryGroupRvList = (RecyclerView) bindings[3];
        setRootTag(root);
    }
}
