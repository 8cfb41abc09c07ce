/*
 * Five cell roles, each bound to a lowercase key string given to its constructor and returned
 * unchanged by getField; getEntries returns one shared list of the constants, built when the class
 * loads.
 */
package br.com.velrerix.domain.model.cell;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CellNomenclature {
    CELL("cell"),

    CELL_LEADER("cell_leader"),

    AUXILIARY("auxiliary"),

    MATERIAL("material"),

    SUPERVISOR("supervisor");

    private static final EnumEntries<CellNomenclature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String field;

    CellNomenclature(String field) {
        this.field = field;
    }

    @NotNull
    public final String getField() {
        return field;
    }

    @NotNull
    public static EnumEntries<CellNomenclature> getEntries() {
        return $ENTRIES;
    }
}
