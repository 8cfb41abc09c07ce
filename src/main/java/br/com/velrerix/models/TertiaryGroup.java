/*
 * Models a group read through Gson, whose SerializedName annotations map snake_case keys onto the
 * fields. A constructor also builds a group locally and always sets on_inactive to hide.
 * Visibility depends on two fields together. When the app is inactive, on_inactive decides whether
 * the group is hidden or a message is shown. While the app is active, hide and isToShowMessage
 * both return false. The combined name-and-address line is built lazily and cached in a transient
 * field.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.StringUtils2;

public class TertiaryGroup implements Serializable {
    /**
     * Compared case-insensitively with on_inactive. Any other value, or null, makes both hide and
     * isToShowMessage return false.
     */
    private static final String ON_INACTIVE_SHOW_MESSAGE = "show_msg";
    private static final String ON_INACTIVE_HIDE = "hide";

    private Integer id;
    private String email;
    private String name;

    @SerializedName("resource_uri")
    private String resourceUri;

    @SerializedName("logo_app")
    private String logo;

    @SerializedName("is_app_active")
    private boolean isAppActive;

    @SerializedName("on_inactive")
    private String onInActive;

    @SerializedName("address_full")
    private String addressFull;

    @SerializedName("phone")
    private String phone;

    @SerializedName("phone2")
    private String phoneAlt;

    @SerializedName("currency")
    private String currency;

    @SerializedName("plan")
    private String plan;

    @SerializedName("hasEventAccess")
    private boolean hasEventAccess;

    /**
     * transient keeps the cache out of Java serialization, and Gson also skips transient fields by
     * default.
     */
    @Expose(serialize = false, deserialize = false)
    private transient String nameAndAddressFormatted;

    public TertiaryGroup() {
    }

    public TertiaryGroup(Integer id, String name, String logo, String email, String addressFull, String phone, String phoneAlt, String plan, String currency, boolean isAppActive, String resourceUri) {
        this.id = id;
        this.email = email;
        this.name = name;
        this.resourceUri = resourceUri;
        this.logo = logo;
        this.isAppActive = isAppActive;
        // Groups built locally always get the hide policy, so hide() returns true whenever
        // isAppActive is false.
        this.onInActive = ON_INACTIVE_HIDE;
        this.addressFull = addressFull;
        this.phone = phone;
        this.phoneAlt = phoneAlt;
        this.currency = currency;
        this.plan = plan;
    }

    public String getAddressFull() {
        return addressFull;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public Integer getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Computed on the first call and reused afterwards. Name "Central" with address "Rua A, 10"
     * gives "Central - Rua A, 10", and a blank or null address gives the name alone.
     */
    public String getNameAndAddressFormatted() {
        if (nameAndAddressFormatted != null) {
            return nameAndAddressFormatted;
        }

        nameAndAddressFormatted = name;
        if (StringUtils2.isNotNullOrBlank(addressFull)) {
            nameAndAddressFormatted += " - " + addressFull;
        }

        return nameAndAddressFormatted;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAlt() {
        return phoneAlt;
    }

    public String getPlan() {
        return plan;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    /**
     * Requires both an inactive app and on_inactive equal to hide. isToShowMessage is the same
     * test against show_msg, so the two never both return true.
     */
    public boolean hide() {
        return !isAppActive && ON_INACTIVE_HIDE.equalsIgnoreCase(onInActive);
    }

    public boolean isAppActive() {
        return isAppActive;
    }

    public boolean isHasEventAccess() {
        return hasEventAccess;
    }

    public boolean isToShowMessage() {
        return !isAppActive && ON_INACTIVE_SHOW_MESSAGE.equalsIgnoreCase(onInActive);
    }

    public void setHasEventAccess(boolean hasEventAccess) {
        this.hasEventAccess = hasEventAccess;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
