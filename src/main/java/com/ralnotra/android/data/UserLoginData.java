/*
 * Carries the values that a login or register request is built from, as plain fields behind
 * accessors with no logic of their own. A caller fills either the e-mail and password pair or the
 * social id and token, depending on the login, and the same object also has room for refresh and
 * access tokens, a user id and a user doc.
 */
package com.ralnotra.android.data;

import java.util.List;

/**
 * What a login sends: the e-mail and password, or the social network's id, token and login type,
 * plus the device data and, after a register, the names and restaurants to keep.
 */
public class UserLoginData {

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String phone;
    /**
     * Kept apart from token and accessToken; the three are stored independently and nothing here
     * derives one from another.
     */
    private String refreshToken;
    private String accessToken;
    private String token;
    private String socialId;
    /**
     * Boxed, so an unset login type stays null rather than 0; it has only a setter.
     */
    private Integer loginType;
    private Integer userId;
    private String userDoc;
    /**
     * Write-only through this class: it has a setter and no getter.
     */
    private String deviceData;
    /**
     * Starts null, unlike the restaurant list in UserProfileData, so readers of getRestaurants
     * must allow for null.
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserDoc() {
        return userDoc;
    }

    public void setUserDoc(String userDoc) {
        this.userDoc = userDoc;
    }

    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }

    public List<UserProfileRestaurantData> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(List<UserProfileRestaurantData> restaurants) {
        this.restaurants = restaurants;
    }
}
