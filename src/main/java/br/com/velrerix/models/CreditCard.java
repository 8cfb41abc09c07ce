/*
 * Holds card details that are normalised once in the constructor. The number, expiry and CVV pass
 * through toAlphanumericAscii and the holder name is trimmed. After construction, id is the only
 * field that can still be set.
 */
package br.com.velrerix.models;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

import app.util.StringUtils2;

public class CreditCard implements Serializable {
    private final String number;
    private final String expirationDate;
    private final String cvv;
    private final String name;
    private final CreditCardFlag flag;

    private Integer id;

    public CreditCard(String number, String expirationDate, String cvv, String name, CreditCardFlag flag) {
        this.number = StringUtils2.toAlphanumericAscii(number);
        this.expirationDate = StringUtils2.toAlphanumericAscii(expirationDate);
        this.cvv = StringUtils2.toAlphanumericAscii(cvv);
        this.name = StringUtils.trim(name);
        this.flag = flag;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Treats the first two characters of the stored expiry as the month, so "1227" gives "12".
     */
    public String getExpirationMonth() {
        if (expirationDate == null) return "";
        return StringUtils.substring(expirationDate, 0, 2);
    }

    /**
     * Everything after the month is the year. A two-digit year gets the prefix 20, so "1227" gives
     * "2027", while "122027" already has four digits and stays "2027".
     */
    public String getExpirationYear() {
        if (expirationDate == null) return "";
        String expirationYear = StringUtils.substring(expirationDate, 2);
        return expirationYear.length() == 2 ? ("20" + expirationYear) : expirationYear;
    }

    public CreditCardFlag getFlag() {
        return flag;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Calls length() on number, so number must not be null. A number shorter than four characters
     * gives a negative start, which StringUtils.substring counts from the end, so "123" yields
     * "3".
     */
    public String getLastDigits() {
        return StringUtils.substring(number, number.length() - 4);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberWithoutMask() {
        return StringUtils2.toAlphanumericAscii(number);
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
