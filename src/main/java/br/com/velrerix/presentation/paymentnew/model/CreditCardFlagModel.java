/*
 * Pairs each card brand with a label string resource and a flag drawable resource. Compared with
 * FlagUI it adds DISCOVER and JCB, for seven constants in all, and it reuses the same resources
 * for the five brands both enums share.
 */
package br.com.velrerix.presentation.paymentnew.model;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CreditCardFlagModel {

    VISA(R.string.payment_credit_card_visa_label, R.drawable.ic_credit_card_flag_visa),
    MASTERCARD(R.string.payment_credit_card_master_label, R.drawable.ic_credit_card_flag_master),
    DINERS(R.string.payment_credit_card_diners_label, R.drawable.ic_credit_card_flag_diners),
    AMEX(R.string.payment_credit_card_amex_label, R.drawable.ic_credit_card_flag_amex),
    DISCOVER(R.string.payment_credit_card_discover_label, R.drawable.ic_credit_card_flag_discover),
    JCB(R.string.payment_credit_card_jcb_label, R.drawable.ic_credit_card_flag_jcb),
    /**
     * UNKNOWN stays last and uses the default flag drawable, so an unrecognised brand still gets
     * both a label and an icon.
     */
    UNKNOWN(R.string.payment_credit_card_unknown_label, R.drawable.ic_credit_card_flag_default);

    private final int labelResId;
    private final int imageResId;

    CreditCardFlagModel(int labelResId, int imageResId) {
        this.labelResId = labelResId;
        this.imageResId = imageResId;
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final int getLabelResId() {
        return labelResId;
    }

    @NotNull
    public static EnumEntries<CreditCardFlagModel> getEntries() {
        return entries;
    }

    /**
     * Cached read-only list of all seven constants in declaration order, built after they are
     * created.
     */
    private static final EnumEntries<CreditCardFlagModel> entries = EnumEntriesKt.enumEntries(values());
}
