/*
 * Maps a card number to its brand. The regexes are tried in declaration order with find, and the
 * first match wins. UNKNOWN's ".*" matches any text, so it is the catch-all.
 */
package br.com.velrerix.models;

/** The brand of a credit card, told by its number's first digits. */
public enum CreditCardFlag {
    VISA("^4"),
    MASTERCARD("^(5[1-5]|2[2-7])"),
    AMEX("^3[47]"),
    DINERS("^3(0[0-5]|[68])"),
    JCB("^35"),
    DISCOVER("^6(011|5)"),
    UNKNOWN(".*");

    private final String prefix;

    CreditCardFlag(String prefix) {
        this.prefix = prefix;
    }

    /** The first brand whose prefix the number starts with, or UNKNOWN. */
    public static CreditCardFlag fromNumber(String number) {
        // Order matters: "4111…" stops at VISA, and "35…" fails AMEX and DINERS before reaching
        // JCB.
        for (CreditCardFlag flag : values()) {
            if (java.util.regex.Pattern.compile(flag.prefix).matcher(number).find()) {
                return flag;
            }
        }
        return UNKNOWN;
    }
}
