/*
 * Picks which kind of preach list is shown, along with the title string resource displayed for it.
 */
package br.com.velrerix.presentation.preach.fragments.preach_list;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachListType {

    RELATED_LIST(R.string.preach_list_type_related_list),
    /**
     * Shares RELATED_LIST's title resource, so the title alone cannot tell these two apart;
     * compare the constants instead.
     */
    RELATED_LIST_INSIDE_SERIES(R.string.preach_list_type_related_list),
    PREACHES_INSIDE_SERIES(R.string.preach_list_type_inside_preach_series),
    HOME_PREACHES(R.string.preach_list_type_home_preaches);

    private final int titleResourceId;

    PreachListType(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public final int getTitleResourceId() {
        return titleResourceId;
    }

    @NotNull
    public static EnumEntries<PreachListType> getEntries() {
        return entries;
    }

    /**
     * Cached read-only list of the four types in declaration order.
     */
    private static final EnumEntries<PreachListType> entries = EnumEntriesKt.enumEntries(values());
}
