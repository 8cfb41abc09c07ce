/*
 * Donation recurrence choices, one-time or monthly; getEntries returns both constants as a
 * read-only list built once.
 */
package br.com.velrerix.presentation.donation.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecurrencePeriod {
  UNIQUE,
  MONTHLY;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
