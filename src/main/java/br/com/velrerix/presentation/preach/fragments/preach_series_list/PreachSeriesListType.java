/*
 * Names the kinds of preach series lists, such as recently played, recently added, most popular,
 * category or search, each with the title string resource shown for it.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_list;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachSeriesListType {

    RECENT_PLAYED(R.string.preach_list_type_recent_played),
    RECENT_ADDED(R.string.preach_list_type_recent_added),
    RELATED_LIST(R.string.preach_list_type_related_list),
    MOST_POPULAR(R.string.preach_list_type_most_popular),
    SMALL_GROUP_SELECTION(R.string.preach_list_type_small_group_selection),
    CATEGORY(R.string.preach_list_type_category),
    SEARCH(R.string.preach_list_type_search);

    /**
     * Set once per constant. It holds a string resource id to be resolved against app resources,
     * not display text.
     */
    private final int titleResourceId;

    PreachSeriesListType(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public final int getTitleResourceId() {
        return titleResourceId;
    }

    @NotNull
    public static EnumEntries<PreachSeriesListType> getEntries() {
        return entries;
    }

    /**
     * Cached read-only list of all seven types in declaration order.
     */
    private static final EnumEntries<PreachSeriesListType> entries = EnumEntriesKt.enumEntries(values());
}
