/*
 * Holds typed references to the views of the home main screen, so callers reach them without
 * looking them up by id. The abstract class only stores what its constructor receives; finding the
 * views in the tree is left to a subclass, which passes them in along with the error section's own
 * binding. Every field is final and assigned once, so the set of views is fixed for the binding's
 * lifetime.
 */
package app.binding.ticket;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.AutoMeasureGridView;
import br.com.velrerix.presentation.base.components.BannerView;
import br.com.velrerix.presentation.feeling.custom_view.FeelingButton;

import com.google.android.material.button.MaterialButton;

/** Views of layout/home_main_fragment. */
public abstract class HomeMainBaseBinding extends ViewDataBinding {
    public final MaterialButton homeBtnSeeMore;
    public final BannerView homeMainBnvHighlightBanner;
    public final FeelingButton homeMainFeelingButton;
    public final AutoMeasureGridView homeMainGdvMenu;
    /**
     * The three Group fields let a caller show or hide the highlight, loading and news sections as
     * a whole. A ConstraintLayout Group applies its visibility to every view it references.
     */
    public final Group homeMainGrpHighlightGroup;
    public final Group homeMainGrpLoadingGroup;
    public final Group homeMainGrpNewsGroup;
    public final ProgressBar homeMainPgbLoading;
    public final RecyclerView homeMainRcvNews;
    public final NestedScrollView homeMainScvMain;
    public final TextView homeMainTxtHighlightLabel;
    public final TextView homeMainTxtLoading;
    public final TextView homeMainTxtNewsLabel;
    public final View homeMainTxtNewsSeparator;
    public final View homeMainViewHighlightSeparator;
    public final FragmentContainerView homeRadioFragmentView;
    /**
     * This field holds another binding rather than a View, so the error section's views are
     * reached through that object.
     */
    public final ViewErrorBinding homeMainErrorLayout;

    protected HomeMainBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialButton homeBtnSeeMore, BannerView homeMainBnvHighlightBanner, FeelingButton homeMainFeelingButton,
            AutoMeasureGridView homeMainGdvMenu, Group homeMainGrpHighlightGroup, Group homeMainGrpLoadingGroup,
            Group homeMainGrpNewsGroup, ProgressBar homeMainPgbLoading, RecyclerView homeMainRcvNews,
            NestedScrollView homeMainScvMain, TextView homeMainTxtHighlightLabel, TextView homeMainTxtLoading,
            TextView homeMainTxtNewsLabel, View homeMainTxtNewsSeparator, View homeMainViewHighlightSeparator,
            FragmentContainerView homeRadioFragmentView, ViewErrorBinding homeMainErrorLayout) {
        // localFieldCount is passed straight through, so the subclass decides how many observable
        // fields the base tracks. Nothing here checks that the received views are non-null.
        super(bindingComponent, root, localFieldCount);
        this.homeBtnSeeMore = homeBtnSeeMore;
        this.homeMainBnvHighlightBanner = homeMainBnvHighlightBanner;
        this.homeMainFeelingButton = homeMainFeelingButton;
        this.homeMainGdvMenu = homeMainGdvMenu;
        this.homeMainGrpHighlightGroup = homeMainGrpHighlightGroup;
        this.homeMainGrpLoadingGroup = homeMainGrpLoadingGroup;
        this.homeMainGrpNewsGroup = homeMainGrpNewsGroup;
        this.homeMainPgbLoading = homeMainPgbLoading;
        this.homeMainRcvNews = homeMainRcvNews;
        this.homeMainScvMain = homeMainScvMain;
        this.homeMainTxtHighlightLabel = homeMainTxtHighlightLabel;
        this.homeMainTxtLoading = homeMainTxtLoading;
        this.homeMainTxtNewsLabel = homeMainTxtNewsLabel;
        this.homeMainTxtNewsSeparator = homeMainTxtNewsSeparator;
        this.homeMainViewHighlightSeparator = homeMainViewHighlightSeparator;
        this.homeRadioFragmentView = homeRadioFragmentView;
        this.homeMainErrorLayout = homeMainErrorLayout;
    }
}
