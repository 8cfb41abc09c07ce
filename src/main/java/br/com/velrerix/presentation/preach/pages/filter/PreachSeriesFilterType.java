/*
 * Lists the filter options for preach series, grouped by media type, category, publish date and
 * publish type, each with an optional name string resource.
 */
package br.com.velrerix.presentation.preach.pages.filter;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum PreachSeriesFilterType {

    AUDIO(R.string.preach_series_filter_media_type_audio),
    CATEGORY(R.string.preach_series_filter_category),
    DATE(R.string.preach_series_filter_publish_date_date_not_filled),
    LAST_MONTH(R.string.preach_series_filter_publish_date_last_month),
    PREACH(R.string.preach_series_filter_publish_type_preach),
    PREACH_SERIES(R.string.preach_series_filter_publish_type_preach_series),
    TEXT(R.string.preach_series_filter_media_type_text),
    THIS_MONTH(R.string.preach_series_filter_publish_date_this_month),
    /**
     * Unlike its neighbours, this constant takes its label from the event filter strings.
     */
    THIS_WEEK(R.string.event_filter_item_this_week),
    VIDEO(R.string.preach_series_filter_media_type_video);

    /**
     * Boxed and marked nullable, so a constant may carry no name. Every constant here passes an
     * int id, which is autoboxed to Integer.
     */
    @Nullable
    private final Integer nameResourceId;

    PreachSeriesFilterType(Integer nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    @Nullable
    public final Integer getNameResourceId() {
        return nameResourceId;
    }

    @NotNull
    public static EnumEntries<PreachSeriesFilterType> getEntries() {
        return entries;
    }

    /**
     * Cached read-only list of the ten filters, in the alphabetical order they are declared.
     */
    private static final EnumEntries<PreachSeriesFilterType> entries = EnumEntriesKt.enumEntries(values());
}
