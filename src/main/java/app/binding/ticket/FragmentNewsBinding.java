/*
 * Exposes the news screen's toolbar, list and progress bar, plus the error container with its
 * message and retry button. The static map gives the six ids slots 1 to 6, and mapBindings
 * collects those views from the tree under root. The private constructor casts each into a final
 * field before tagging the root.
 */
package app.binding.ticket;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** Binding of layout/fragment_news: the news list, its loading and its error. */
public class FragmentNewsBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_toolbar, 1);
        sViewsWithIds.put(R.id.news_list, 2);
        sViewsWithIds.put(R.id.news_loading, 3);
        sViewsWithIds.put(R.id.news_error, 4);
        sViewsWithIds.put(R.id.news_error_message, 5);
        sViewsWithIds.put(R.id.news_retry, 6);
    }

    public final Toolbar newsToolbar;
    public final RecyclerView newsList;
    public final ProgressBar newsLoading;
    public final View newsError;
    public final TextView newsErrorMessage;
    public final Button newsRetry;

    public FragmentNewsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is unread and slots 1 to 6 hold the views; any id absent from the
        // layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        newsToolbar = (Toolbar) bindings[1];
        newsList = (RecyclerView) bindings[2];
        newsLoading = (ProgressBar) bindings[3];
        // The error container is held as a plain View, so any layout type can sit under that id;
        // its message and retry button are separate fields.
        newsError = (View) bindings[4];
        newsErrorMessage = (TextView) bindings[5];
        newsRetry = (Button) bindings[6];
        setRootTag(root);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news, parent, attachToParent);
    }
}
