/*
 * Gives the news detail screen typed references to its views: a toolbar; a content block with
 * cover, title, subtitle and text; a loading spinner; and an error block with its message and a
 * retry button. One mapBindings walk fills eleven slots, and the private constructor casts slots 1
 * to 10. Nothing is observed, so the caller chooses which of content, loading and error is visible
 * and fills their texts and image.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/news_detail_fragment: a news item in full, its loading and its error. */
public class NewsDetailFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbers follow the order in which the private constructor reads the slots, one per
        // field. Both lists must change together.
        sViewsWithIds.put(R.id.news_detail_toolbar, 1);
        sViewsWithIds.put(R.id.news_detail_content, 2);
        sViewsWithIds.put(R.id.news_detail_cover, 3);
        sViewsWithIds.put(R.id.news_detail_title, 4);
        sViewsWithIds.put(R.id.news_detail_subtitle, 5);
        sViewsWithIds.put(R.id.news_detail_text, 6);
        sViewsWithIds.put(R.id.news_detail_loading, 7);
        sViewsWithIds.put(R.id.news_detail_error, 8);
        sViewsWithIds.put(R.id.news_detail_error_message, 9);
        sViewsWithIds.put(R.id.news_detail_retry, 10);
    }

    public final Toolbar newsDetailToolbar;
    /**
     * Typed only as View, so any container class the layout uses passes the cast. The same holds
     * for newsDetailError.
     */
    public final View newsDetailContent;
    public final ImageView newsDetailCover;
    public final TextView newsDetailTitle;
    public final TextView newsDetailSubtitle;
    public final TextView newsDetailText;
    public final ProgressBar newsDetailLoading;
    public final View newsDetailError;
    public final TextView newsDetailErrorMessage;
    public final Button newsDetailRetry;

    public NewsDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 plus ids 1 to 10. The size must exceed the highest index, or
        // mapBindings would write past the array end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private NewsDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so this binding never rebinds on its own.
        super(bindingComponent, root, 0);
        newsDetailToolbar = (Toolbar) bindings[1];
        newsDetailContent = (View) bindings[2];
        newsDetailCover = (ImageView) bindings[3];
        newsDetailTitle = (TextView) bindings[4];
        newsDetailSubtitle = (TextView) bindings[5];
        newsDetailText = (TextView) bindings[6];
        newsDetailLoading = (ProgressBar) bindings[7];
        newsDetailError = (View) bindings[8];
        newsDetailErrorMessage = (TextView) bindings[9];
        newsDetailRetry = (Button) bindings[10];
        setRootTag(root);
    }

    public static NewsDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates news_detail_fragment and returns the binding data binding maps to it, cast to
        // this class through the generic return type.
        return DataBindingUtil.inflate(inflater, R.layout.news_detail_fragment, parent, attachToParent);
    }
}
