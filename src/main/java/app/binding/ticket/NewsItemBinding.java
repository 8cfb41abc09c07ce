/*
 * Holds the views of one news card: the card, its cover image, a content column with title and
 * subtitle, and a SmallGroupsComponent. The public constructor maps them in one tree walk. The
 * private one casts each slot to its concrete class, so the layout's views must be of these
 * classes or construction throws ClassCastException. Nothing is observed, so the adapter fills the
 * card.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import br.com.velrerix.presentation.base.components.SmallGroupsComponent;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/news_item: a news item's card: its cover, title, subtitle and small groups. */
public class NewsItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_item_card, 1);
        sViewsWithIds.put(R.id.news_img_cover, 2);
        sViewsWithIds.put(R.id.news_item_content, 3);
        sViewsWithIds.put(R.id.news_txt_title, 4);
        sViewsWithIds.put(R.id.news_txt_subtitle, 5);
        // The app's own component takes slot 6 like any platform widget, and the private
        // constructor casts it to SmallGroupsComponent.
        sViewsWithIds.put(R.id.news_item_small_groups_component, 6);
    }

    public final CardView newsItemCard;
    public final ImageView newsImgCover;
    public final LinearLayout newsItemContent;
    public final TextView newsTxtTitle;
    public final TextView newsTxtSubtitle;
    public final SmallGroupsComponent newsItemSmallGroupsComponent;

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 plus ids 1 to 6. An id missing from the layout leaves its field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        newsItemCard = (CardView) bindings[1];
        newsImgCover = (ImageView) bindings[2];
        newsItemContent = (LinearLayout) bindings[3];
        newsTxtTitle = (TextView) bindings[4];
        newsTxtSubtitle = (TextView) bindings[5];
        newsItemSmallGroupsComponent = (SmallGroupsComponent) bindings[6];
        setRootTag(root);
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding data binding maps to news_item, cast through
        // DataBindingUtil.inflate's generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.news_item, parent, attachToParent);
    }
}
