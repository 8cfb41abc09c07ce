/*
 * Gives the pro home page typed access to its toolbar, scrolling sections, loading spinner, and
 * error views with retry. The public constructor walks the inflated tree once through mapBindings,
 * using the id-to-slot table built in the static block. The private constructor then casts each
 * slot into a final field. inflate is the usual entry point and returns the bound object for
 * layout/home_pro_fragment.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.presentation.home.pro.Highlight;
import br.com.velrerix.presentation.home.pro.ImageSlider;

/** Binding of layout/home_pro_fragment: the home page's sections, its loading and its error. */
public class HomeProFragmentBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indices
     * read in the private constructor; otherwise a field receives the wrong view and its cast
     * fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_pro_toolbar, 1);
        sViewsWithIds.put(R.id.home_pro_content, 2);
        sViewsWithIds.put(R.id.home_pro_header, 3);
        sViewsWithIds.put(R.id.home_pro_shortcuts, 4);
        sViewsWithIds.put(R.id.home_pro_banner, 5);
        sViewsWithIds.put(R.id.home_pro_highlight, 6);
        sViewsWithIds.put(R.id.home_pro_contents, 7);
        sViewsWithIds.put(R.id.home_pro_features, 8);
        sViewsWithIds.put(R.id.home_pro_last_preaches, 9);
        sViewsWithIds.put(R.id.home_pro_radios, 10);
        sViewsWithIds.put(R.id.home_pro_share, 11);
        sViewsWithIds.put(R.id.home_pro_loading, 12);
        sViewsWithIds.put(R.id.home_pro_error, 13);
        sViewsWithIds.put(R.id.home_pro_error_message, 14);
        sViewsWithIds.put(R.id.home_pro_retry, 15);
    }

    public final Toolbar homeProToolbar;
    public final NestedScrollView homeProContent;
    public final TextView homeProHeader;
    public final ComposeView homeProShortcuts;
    public final ImageSlider homeProBanner;
    public final Highlight homeProHighlight;
    public final LinearLayout homeProContents;
    public final LinearLayout homeProFeatures;
    public final LinearLayout homeProLastPreaches;
    public final LinearLayout homeProRadios;
    public final Button homeProShare;
    public final ProgressBar homeProLoading;
    public final View homeProError;
    public final TextView homeProErrorMessage;
    public final Button homeProRetry;

    public HomeProFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the largest slot, which is 15. A smaller count would overflow the
        // array during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private HomeProFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // An id absent from the inflated tree leaves its slot null. Casting null succeeds, so that
        // field is simply null.
        homeProToolbar = (Toolbar) bindings[1];
        homeProContent = (NestedScrollView) bindings[2];
        homeProHeader = (TextView) bindings[3];
        homeProShortcuts = (ComposeView) bindings[4];
        homeProBanner = (ImageSlider) bindings[5];
        homeProHighlight = (Highlight) bindings[6];
        homeProContents = (LinearLayout) bindings[7];
        homeProFeatures = (LinearLayout) bindings[8];
        homeProLastPreaches = (LinearLayout) bindings[9];
        homeProRadios = (LinearLayout) bindings[10];
        homeProShare = (Button) bindings[11];
        homeProLoading = (ProgressBar) bindings[12];
        // homeProError is typed as a plain View, so any view class carrying that id fits this
        // cast.
        homeProError = (View) bindings[13];
        homeProErrorMessage = (TextView) bindings[14];
        homeProRetry = (Button) bindings[15];
        setRootTag(root);
    }

    /**
     * With attachToParent true, the view is added to parent. With false, parent only supplies
     * layout parameters and the caller adds the returned root itself.
     */
    public static HomeProFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.home_pro_fragment, parent, attachToParent);
    }
}
