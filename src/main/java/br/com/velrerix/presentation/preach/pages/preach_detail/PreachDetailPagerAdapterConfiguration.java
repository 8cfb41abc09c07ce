/*
 * Defines the tabs of the preach detail pager (audio, text and download), each with the title
 * string resource for its tab.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachDetailPagerAdapterConfiguration {

    AUDIO(R.string.preach_detail_tab_layout_audio_title),
    TEXT(R.string.preach_detail_tab_layout_text_title),
    /**
     * Declaration order fixes the order of entries, so a pager built from getEntries would show
     * the tabs as audio, text, download.
     */
    RELATED_DOWNLOAD_LIST(R.string.preach_detail_tab_layout_download_title);

    private final int titleResourceId;

    PreachDetailPagerAdapterConfiguration(int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public final int getTitleResourceId() {
        return titleResourceId;
    }

    @NotNull
    public static EnumEntries<PreachDetailPagerAdapterConfiguration> getEntries() {
        return entries;
    }

    /**
     * Built once, after the three constants exist.
     */
    private static final EnumEntries<PreachDetailPagerAdapterConfiguration> entries = EnumEntriesKt.enumEntries(values());
}
