/*
 * Names four plan states, and getEntries lists them in declaration order. isTransferred is true
 * only for TRANSFERRED, so IN_TRANSFERENCE still counts as not transferred.
 */
package br.com.velrerix.domain.model.tertiarygroup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlanStatus {
    ACTIVE,
    IN_TRANSFERENCE,
    TRANSFERRED,
    CANCELED;

    private static final EnumEntries<PlanStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isTransferred() {
        return this == TRANSFERRED;
    }

    @NotNull
    public static EnumEntries<PlanStatus> getEntries() {
        return $ENTRIES;
    }
}
