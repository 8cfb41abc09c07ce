/*
 * Three priority levels, each holding an int color resource id chosen at construction and returned
 * by getColorResource. They are declared HIGH, MEDIUM, LOW, so HIGH has ordinal 0 and natural enum
 * ordering puts the highest priority first.
 */
package br.com.velrerix.domain.model.kids;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Priority {
    HIGH(R.color.error),
    MEDIUM(R.color.secondary),
    LOW(R.color.on_primary_variant);

    private static final EnumEntries<Priority> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int colorResource;

    Priority(int colorResource) {
        this.colorResource = colorResource;
    }

    public final int getColorResource() {
        return colorResource;
    }

    @NotNull
    public static EnumEntries<Priority> getEntries() {
        return $ENTRIES;
    }
}
