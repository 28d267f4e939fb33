package com.ralnotra.android.data;

import android.net.Uri;

import java.util.Map;

/**
 * A delivery partner as the delivery screen lists it: its availability (zone), logo, legal text,
 * link, name and title.
 */
public class DeliveryData {

    private Integer zoneId;
    private String country;
    private String postalCode;
    private String baseUrl;
    private String street;
    private String city;

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The partner link: the base URL with the given parameters (the stored UTM ones) added to its
     * query, in map order.
     */
    public Uri buildUri(Map<String, String> params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build();
    }
}
