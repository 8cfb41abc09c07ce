/*
 * Names the stages of a payment flow, from loading options and setting a value through choosing a
 * form to one success stage per payment method.
 */
package br.com.velrerix.presentation.paymentnew.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PaymentStep {

    LOAD_OPTIONS,
    DEFINE_VALUE,
    CHOOSE_PAYMENT_FORM,
    LOADING_PAYMENT_ON_SCREEN,
    BILLET_SUCCESS_PAYMENT,
    PIX_SUCCESS_PAYMENT,
    CREDIT_CARD_SUCCESS_PAYMENT;

    @NotNull
    public static EnumEntries<PaymentStep> getEntries() {
        return entries;
    }

    /**
     * Cached read-only list of the seven steps in declaration order.
     */
    private static final EnumEntries<PaymentStep> entries = EnumEntriesKt.enumEntries(values());
}
