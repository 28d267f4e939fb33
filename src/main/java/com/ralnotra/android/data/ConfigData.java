/*
 * Holds the downloaded app configuration as a mutable bean: strings for keys, URLs, locale and
 * store details, flags for analytics, maintenance and debug, integer timeout and retry limits,
 * session tokens, a web view setting, and lists of promotions and restaurants. Most members are
 * plain getters and setters. The promotion list is exposed twice, through getPromos and
 * getPromoList, and the restaurant list is set through setRestaurantMcauto and read through
 * getMcautoRestaurants. getPromoConfig does a linear lookup over the promotion list, and
 * getPromoId hands back the stored delivery URL field.
 */
package com.ralnotra.android.data;

import java.util.List;

/**
 * The app configuration the splash screen downloads and the config preference keeps: service
 * keys and urls, legal and delivery links, promotions, McAuto restaurants and session tokens.
 */
public class ConfigData {

    private String apiKey;
    private String apiUrl;
    /**
     * Named as a count of seconds; it reads as 0 until set, as int fields default to zero.
     */
    private int timeoutSeconds;
    private String termsUrl;
    private String privacyUrl;
    private String legalNotice;
    private String loyaltyUrl;
    private String orderUrl;
    private String menuUrl;
    private String deliveryUrl;
    private String countryCode;
    private String languageCode;
    private String currency;
    private String storeNumber;
    private String storeName;
    private String storeAddress;
    /**
     * These three are primitive booleans, so an unset flag reads as false rather than null.
     */
    private boolean sendAnalytics;
    private boolean maintenanceMode;
    private boolean debugMode;
    /**
     * Reads as 0 until set; nothing in this class clamps or checks it.
     */
    private int maxRetries;
    private String sessionToken;
    private String refreshToken;
    private McDeliveryWebView webView;
    private List<ConfigPromoData> promos;
    private List<RestaurantMcautoData> restaurantMcauto;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getLegalNotice() {
        return legalNotice;
    }

    public void setLegalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
    }

    public String getLoyaltyUrl() {
        return loyaltyUrl;
    }

    public void setLoyaltyUrl(String loyaltyUrl) {
        this.loyaltyUrl = loyaltyUrl;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public boolean isSendAnalytics() {
        return sendAnalytics;
    }

    public void setSendAnalytics(boolean sendAnalytics) {
        this.sendAnalytics = sendAnalytics;
    }

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public McDeliveryWebView getWebView() {
        return webView;
    }

    public void setWebView(McDeliveryWebView webView) {
        this.webView = webView;
    }

    public List<ConfigPromoData> getPromos() {
        return promos;
    }

    public void setPromos(List<ConfigPromoData> promos) {
        this.promos = promos;
    }

    public void setRestaurantMcauto(List<RestaurantMcautoData> restaurantMcauto) {
        this.restaurantMcauto = restaurantMcauto;
    }

    /**
     * Returns the same list object as getPromos, so a change made through either one is seen by
     * both.
     */
    public List<ConfigPromoData> getPromoList() {
        return promos;
    }

    /**
     * Returns the list given to setRestaurantMcauto, or null until it has been set.
     */
    public List<RestaurantMcautoData> getMcautoRestaurants() {
        return restaurantMcauto;
    }

    /**
     * The promotion with this id, ignoring case, or null when the config has none.
     */
    public ConfigPromoData getPromoConfig(String id) {
        // A null list yields null at once; null entries and entries with a null id are skipped
        // rather than throwing.
        if (promos != null) {
            for (ConfigPromoData promo : promos) {
                // The first match wins: with promotions "ABC" and "abc" in that order, a search
                // for "Abc" returns "ABC". A null id argument matches nothing, since
                // equalsIgnoreCase returns false for null.
                if (promo != null && promo.getId() != null && promo.getId().equalsIgnoreCase(id)) return promo;
            }
        }
        return null;
    }

    /**
     * The id of the promotion to announce at start: the config's "startPromo3", kept as the
     * delivery URL.
     */
    public String getPromoId() {
        // Returns the same field that getDeliveryUrl reads, so setDeliveryUrl also changes this
        // result.
        return deliveryUrl;
    }
}
