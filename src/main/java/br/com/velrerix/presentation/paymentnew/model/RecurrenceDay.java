/*
 * Offers four fixed day numbers, each held both as an int and as the same digits in text.
 */
package br.com.velrerix.presentation.paymentnew.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecurrenceDay {

    /**
     * Constant names give only order, and the day comes from value. For example, FIRST has ordinal
     * 0 but value 5 and strValue "5", while THIRD has value 20 and strValue "20".
     */
    FIRST(5, "5"),
    SECOND(10, "10"),
    THIRD(20, "20"),
    FOURTH(25, "25");

    private final int value;

    @NotNull
    private final String strValue;

    RecurrenceDay(int value, String strValue) {
        this.value = value;
        this.strValue = strValue;
    }

    @NotNull
    public final String getStrValue() {
        return strValue;
    }

    public final int getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<RecurrenceDay> getEntries() {
        return entries;
    }

    private static final EnumEntries<RecurrenceDay> entries = EnumEntriesKt.enumEntries(values());
}
