/*
 * Maps each donation payment method (billet, PIX, credit card) to three Android string resource
 * ids: title, subtitle and main action label. A success screen reads them through the getters, and
 * each constant's ids never change once declared.
 */
package br.com.velrerix.presentation.donation;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DonationSuccessUIComponents {
  BILLET(
      R.string.donation_payment_billet_almost_there_label,
      R.string.donation_payment_billet_pending,
      R.string.payment_billet_success_hint_barcode),
  PIX(
      R.string.donation_payment_pix_almost_there_label,
      R.string.donation_payment_pix_pending,
      R.string.donation_payment_pix_pending_hint_bar_code),
  CREDIT_CARD(
      R.string.payment_credit_card_success_title,
      R.string.payment_credit_card_success_msg,
      R.string.label_got_it);

  /**
   * Read-only list of the three constants in declaration order, built once from values() and
   * returned by getEntries.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int titleResource;

  public final int getMainActionResource() {
    return this.mainActionResource;
  }

  private final int subtitleResource;
  private final int mainActionResource;

  public final int getSubtitleResource() {
    return this.subtitleResource;
  }

  public final int getTitleResource() {
    return this.titleResource;
  }

  /**
   * Ids are taken by position in title, subtitle, main action order, so swapping two arguments in
   * a constant silently swaps the texts shown.
   */
  private DonationSuccessUIComponents(
      final int titleResource, final int subtitleResource, final int mainActionResource) {
    this.titleResource = titleResource;
    this.subtitleResource = subtitleResource;
    this.mainActionResource = mainActionResource;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
