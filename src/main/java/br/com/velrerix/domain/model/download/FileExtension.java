/*
 * Five file-extension tags, with NONE as a constant of its own beside the four formats; getEntries
 * returns the shared entries list built once from values().
 */
package br.com.velrerix.domain.model.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FileExtension {
    PNG,
    JPG,
    JPEG,
    PDF,
    NONE;

    private static final EnumEntries<FileExtension> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FileExtension> getEntries() {
        return $ENTRIES;
    }
}
