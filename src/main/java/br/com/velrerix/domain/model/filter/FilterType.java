/*
 * Filter options, each paired with an int resource id for its display name, fixed when the
 * constant is constructed and read back through getNameResourceId. Constants are declared
 * alphabetically, so getEntries and ordinal() follow that order rather than grouping by media
 * type, publish type or date.
 */
package br.com.velrerix.domain.model.filter;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FilterType {
    AUDIO(R.string.preach_series_filter_media_type_audio),
    CATEGORY(R.string.preach_series_filter_category),
    DATE(R.string.preach_series_filter_publish_date_date_not_filled),
    LAST_MONTH(R.string.preach_series_filter_publish_date_last_month),
    PREACH(R.string.preach_series_filter_publish_type_preach),
    PREACH_SERIES(R.string.preach_series_filter_publish_type_preach_series),
    TEXT(R.string.preach_series_filter_media_type_text),
    THIS_MONTH(R.string.preach_series_filter_publish_date_this_month),
    /**
     * THIS_WEEK takes its id from the event_filter group, while every other constant here takes
     * one from the preach_series_filter group.
     */
    THIS_WEEK(R.string.event_filter_item_this_week),
    VIDEO(R.string.preach_series_filter_media_type_video);

    private static final EnumEntries<FilterType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int nameResourceId;

    FilterType(int nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    public final int getNameResourceId() {
        return nameResourceId;
    }

    @NotNull
    public static EnumEntries<FilterType> getEntries() {
        return $ENTRIES;
    }
}
