/*
 * Carries a restaurant's location as plain fields behind accessors; the location id has only a
 * setter, and the province is a Province object rather than text.
 */
package com.ralnotra.android.data;

/**
 * Where the user's restaurant stands: its id, province, street, name and whether it is open.
 */
public class RestaurantLocationData {

    private Integer locationId;
    private Province province;
    private String street;
    private String name;
    /**
     * False by default until setActive is called.
     */
    private boolean active;

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Province getProvince() {
        return province;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
