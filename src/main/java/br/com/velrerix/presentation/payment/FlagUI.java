/*
 * Pairs each card brand with a label string resource and a flag drawable resource, so the payment
 * screen can show both name and icon from one constant.
 */
package br.com.velrerix.presentation.payment;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FlagUI {

    VISA(R.string.payment_credit_card_visa_label, R.drawable.ic_credit_card_flag_visa),
    MASTERCARD(R.string.payment_credit_card_master_label, R.drawable.ic_credit_card_flag_master),
    DINERS(R.string.payment_credit_card_diners_label, R.drawable.ic_credit_card_flag_diners),
    AMEX(R.string.payment_credit_card_amex_label, R.drawable.ic_credit_card_flag_amex),
    /**
     * Fallback constant that pairs the unknown label with the default flag drawable.
     */
    UNKNOWN(R.string.payment_credit_card_unknown_label, R.drawable.ic_credit_card_flag_default);

    private final int labelResId;
    private final int imageResId;

    FlagUI(int labelResId, int imageResId) {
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
    public static EnumEntries<FlagUI> getEntries() {
        return entries;
    }

    /**
     * Built once, after the constants exist. getEntries returns this same read-only list in
     * declaration order instead of copying an array on each call.
     */
    private static final EnumEntries<FlagUI> entries = EnumEntriesKt.enumEntries(values());
}
