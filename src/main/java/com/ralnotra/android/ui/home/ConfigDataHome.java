/*
 * Copies optional settings from a JSON object onto an existing ConfigData. parse() runs one apply
 * step per key, and each step does nothing when its key is absent. It returns the same ConfigData
 * it was given, now updated. List values are read as JSON text and turned into typed lists with
 * Gson. The expireCache key is passed to a listener rather than stored, so setListener must be
 * called before parse whenever that key may be present.
 */
package com.ralnotra.android.ui.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.RestaurantMcautoData;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDataHome extends ConfigData
{
    /**
     * The object that parse updates and returns. This instance's own inherited ConfigData state is
     * not touched by parse.
     */
    private ConfigData configData;
    private ExpireCacheListener listener;
    private JSONObject json;

    public interface ExpireCacheListener
    {
        void onExpireCache(boolean expire);
    }

    public void setListener(ExpireCacheListener listener)
    {
        this.listener = listener;
    }

    public ConfigDataHome(ConfigData configData, JSONObject jsonObject)
    {
        this.configData = configData;
        this.json = jsonObject;
    }

    /**
     * Steps run in this fixed order. If a key is present with an unusable type, JSONException
     * leaves parse and the earlier steps stay applied.
     */
    public ConfigData parse() throws JSONException
    {
        applyUrlTermsAndConditions();
        applyUrlPrivacy();
        applyPromos();
        applyRestaurantMcauto();
        applyExpireCache();
        applyRestaurantShareText();
        applyProfilePosition();
        applyStartPromo3();
        return configData;
    }

    private void applyStartPromo3() throws JSONException
    {
        if(json.has("startPromo3"))
        {
            String startPromo3 = json.getString("startPromo3");
            // The startPromo3 value is stored as the delivery URL.
            this.configData.setDeliveryUrl(startPromo3);
        }
    }

    private void applyProfilePosition() throws JSONException
    {
        if(json.has("profilePosition"))
        {
            int profilePosition = json.getInt("profilePosition");
            // The profilePosition value is stored through setMaxRetries.
            this.configData.setMaxRetries(profilePosition);
        }
    }

    private void applyRestaurantShareText() throws JSONException
    {
        if(json.has("restaurantShareText"))
        {
            String shareText = json.getString("restaurantShareText");
            // The restaurantShareText value is stored through setStoreAddress.
            this.configData.setStoreAddress(shareText);
        }
    }

    private void applyExpireCache() throws JSONException
    {
        if(json.has("expireCache"))
        {
            int expireCache = json.getInt("expireCache");
            // Reports true only for 0. For example, expireCache 0 gives onExpireCache(true) and 3
            // gives false.
            listener.onExpireCache(expireCache == 0);
        }
    }

    private void applyPromos() throws JSONException
    {
        if(json.has("promos"))
        {
            Type type = new TypeToken<List<ConfigPromoData>>(){}.getType();
            // getString yields the nested array as JSON text, which Gson parses into the list
            // type. The anonymous TypeToken subclass keeps the ConfigPromoData element type that
            // erasure would otherwise lose.
            List<ConfigPromoData> lstPromos = new Gson().fromJson(json.getString("promos"), type);
            this.configData.setPromos(lstPromos);
        }
    }

    private void applyRestaurantMcauto() throws JSONException
    {
        if(json.has("restaurantMcauto"))
        {
            Type type = new TypeToken<List<RestaurantMcautoData>>(){}.getType();
            // Same approach as promos, with RestaurantMcautoData as the element type.
            List<RestaurantMcautoData> lstMcauto = new Gson().fromJson(json.getString("restaurantMcauto"), type);
            this.configData.setRestaurantMcauto(lstMcauto);
        }
    }

    private void applyUrlPrivacy() throws JSONException
    {
        if(json.has("urlPrivacy"))
        {
            String urlPrivacy = json.getString("urlPrivacy");
            this.configData.setPrivacyUrl(urlPrivacy);
        }
    }

    private void applyUrlTermsAndConditions() throws JSONException
    {
        if(json.has("urlTermsAndConditions"))
        {
            String urlTermsAndConditions = json.getString("urlTermsAndConditions");
            this.configData.setTermsUrl(urlTermsAndConditions);
        }
    }
}
