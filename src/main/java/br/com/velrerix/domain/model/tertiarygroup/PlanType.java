/*
 * Names four plan tiers. isHigherThanStarter is true for LITE and PRO only, so STARTER and UNKNOWN
 * both give false, and getEntries returns all four in declaration order.
 */
package br.com.velrerix.domain.model.tertiarygroup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PlanType {
    STARTER,
    LITE,
    PRO,
    UNKNOWN;

    private static final EnumEntries<PlanType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean isHigherThanStarter() {
        return this == LITE || this == PRO;
    }

    @NotNull
    public static EnumEntries<PlanType> getEntries() {
        return $ENTRIES;
    }
}
