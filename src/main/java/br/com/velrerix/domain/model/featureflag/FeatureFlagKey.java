/*
 * Two feature-flag keys, JOURNEY and KIDS, carrying no extra data; getEntries returns the entries
 * list built once at class load, in that order.
 */
package br.com.velrerix.domain.model.featureflag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureFlagKey {
    JOURNEY,
    KIDS;

    private static final EnumEntries<FeatureFlagKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FeatureFlagKey> getEntries() {
        return $ENTRIES;
    }
}
