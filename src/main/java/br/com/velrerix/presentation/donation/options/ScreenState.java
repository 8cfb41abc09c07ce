/*
 * Five states a screen can show: loading, loaded, network error, HTTP error or empty; getEntries
 * returns them as a read-only list.
 */
package br.com.velrerix.presentation.donation.options;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScreenState {
  LOADING,
  LOADED,
  NETWORK_ERROR,
  HTTP_ERROR,
  EMPTY;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
