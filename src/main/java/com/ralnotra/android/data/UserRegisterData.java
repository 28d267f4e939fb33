/*
 * Holds what the register form collects, with a plain getter and setter for each value that stores
 * and returns it as given, with no checks or defaults. The boxed Integer, Long and Boolean fields
 * stay null until set, so a form value that was never filled in can be told apart from 0 or false.
 * setRestaurants keeps the list the caller passes, not a copy, so later changes to that list show
 * here too.
 */
package com.ralnotra.android.data;

import java.util.List;

/**
 * What the register form collects before the register call.
 */
public class UserRegisterData {

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String phone;
    private String zipCode;
    private Integer age;
    private Long birthTimestamp;
    private Boolean agreedTerms;
    /**
     * Each entry carries a restaurant code and a sort order; the entry with order 0 is the
     * favourite.
     */
    private List<UserProfileRestaurantData> restaurants;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Long getBirthTimestamp() {
        return birthTimestamp;
    }

    public void setBirthTimestamp(Long birthTimestamp) {
        this.birthTimestamp = birthTimestamp;
    }

    public Boolean getAgreedTerms() {
        return agreedTerms;
    }

    public void setAgreedTerms(Boolean agreedTerms) {
        this.agreedTerms = agreedTerms;
    }

    public List<UserProfileRestaurantData> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<UserProfileRestaurantData> restaurants) {
        this.restaurants = restaurants;
    }
}
