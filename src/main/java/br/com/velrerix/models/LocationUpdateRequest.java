/*
 * Carries an address whose Gson field names come from SerializedName, mapping the camelCase fields
 * to snake_case keys and countryResourceUri to the key country. It is filled in one of three ways:
 * by the empty constructor plus setters; from a PlaceGoogle, which supplies the street address and
 * the city, state and country URIs; or from a Location, which supplies the id, the street details
 * and the city and state resource URIs but no country. The zip code is reduced with
 * toAlphanumericAscii on both the setter path and the Location path. The international fields are
 * set only through their setters.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.StringUtils2;

public class LocationUpdateRequest implements Serializable {
    private String address;

    @SerializedName("address_number")
    private Integer addressNumber;

    @SerializedName("address_complement")
    private String addressComplement;

    private String neighborhood;

    @SerializedName("zip_code")
    private String zipCode;

    private String city;

    private String state;

    /**
     * Holds a resource URI, as the PlaceGoogle constructor shows, but is written under the key
     * country.
     */
    @SerializedName("country")
    private String countryResourceUri;

    private Integer id;

    @SerializedName("international_city")
    private String internationalCity;

    @SerializedName("international_state")
    private String internationalState;

    @SerializedName("international_zip_code")
    private String internationalZipCode;

    /**
     * Has no SerializedName, so its key follows Gson's field naming policy rather than an explicit
     * snake_case name like its neighbours.
     */
    private String resourceUri;

    public LocationUpdateRequest() {
    }

    public String getAddress() {
        return address;
    }

    public String getAddressComplement() {
        return addressComplement;
    }

    public Integer getAddressNumber() {
        return addressNumber;
    }

    public String getCity() {
        return city;
    }

    public Integer getId() {
        return id;
    }

    public String getInternationalCity() {
        return internationalCity;
    }

    public String getInternationalState() {
        return internationalState;
    }

    public String getInternationalZipCode() {
        return internationalZipCode;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressComplement(String addressComplement) {
        this.addressComplement = addressComplement;
    }

    public void setAddressNumber(Integer addressNumber) {
        this.addressNumber = addressNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInternationalCity(String internationalCity) {
        this.internationalCity = internationalCity;
    }

    public void setInternationalState(String internationalState) {
        this.internationalState = internationalState;
    }

    public void setInternationalZipCode(String internationalZipCode) {
        this.internationalZipCode = internationalZipCode;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Strips the value the same way the Location constructor does, so both paths store the zip
     * code in the same form.
     */
    public void setZipCode(String zipCode) {
        this.zipCode = StringUtils2.toAlphanumericAscii(zipCode);
    }

    /**
     * Leaves id, number, complement, neighbourhood and zip code null, so the request carries only
     * the place's address and its location URIs.
     */
    public LocationUpdateRequest(PlaceGoogle place) {
        address = place.getAddress();
        city = place.getCityUri();
        state = place.getStateUri();
        countryResourceUri = place.getCountryUri();
    }

    /**
     * countryResourceUri is not copied here, so it stays null.
     */
    public LocationUpdateRequest(Location location) {
        id = location.getId();
        address = location.getAddress();
        addressNumber = location.getAddressNumber();
        addressComplement = location.getAddressComplement();
        neighborhood = location.getNeighborhood();
        zipCode = StringUtils2.toAlphanumericAscii(location.getZipCode());
        resourceUri = location.getResourceUri();

        // A missing city or state leaves the field null. Otherwise the nested object's resource
        // URI is stored, not its name.
        if (location.getCity() != null) {
            city = location.getCity().getResourceUri();
        }

        if (location.getState() != null) {
            state = location.getState().getResourceUri();
        }
    }
}
