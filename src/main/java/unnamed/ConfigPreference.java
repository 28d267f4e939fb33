/*
 * Persists a ConfigData object as separate SharedPreferences entries and rebuilds it from them.
 * save writes the scalar fields with typed puts and uses Gson to turn the promo list, the
 * restaurant list and the web-view object into JSON text. load reads each entry back with a
 * fallback default and parses the JSON entries again. Both methods use fixed key strings rather
 * than the key given to the constructor, so every instance over the same SharedPreferences shares
 * the same entries. getConfig only delegates to load.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotra.android.data.ConfigData;
import com.ralnotra.android.data.ConfigPromoData;
import com.ralnotra.android.data.McDeliveryWebView;
import com.ralnotra.android.data.RestaurantMcautoData;

import java.lang.reflect.Type;
import java.util.List;

public class ConfigPreference extends PreferenceStore<ConfigData>{
    public ConfigPreference(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    /**
     * Writes all fields through one editor; a null argument removes the keys instead, so the next
     * load falls back to its defaults. Each key is written with the same type that load reads it
     * with, and changing a put to another type makes the matching getter throw ClassCastException
     * on values already stored.
     */
    public void save(ConfigData data) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (data == null) {
            editor.remove("com.ralnotra.android.ConfigPreference.IMAGE");
            editor.remove("com.ralnotra.android.ConfigPreference.TITLE");
            editor.remove("com.ralnotra.android.ConfigPreference.HAPPY_MEAL_CATEGORY");
            editor.remove("com.ralnotra.android.ConfigPreference.PROMOS");
            editor.remove("com.ralnotra.android.ConfigPreference.RESTAURANT_MCAUTO");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_PRIVACY");
            editor.remove("com.ralnotra.android.ConfigPreference.IMAGE_PRIZE");
            editor.remove("com.ralnotra.android.ConfigPreference.PROFILE_POSITION");
            editor.remove("com.ralnotra.android.ConfigPreference.START_PROMOTION");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_COOKIES");
            editor.remove("com.ralnotra.android.ConfigPreference.DELIVERY_COOKIES");
            editor.remove("com.ralnotra.android.ConfigPreference.DELIVERY_TERMS");
            editor.remove("com.ralnotra.android.ConfigPreference.DELIVERY_PRIVACY");
            editor.remove("com.ralnotra.android.ConfigPreference.DELIVERY_CONDITIONS");
            editor.remove("com.ralnotra.android.ConfigPreference.SHOW_COMERCIAL_ALERT");
            editor.remove("com.ralnotra.android.ConfigPreference.MCDELIVERY");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_POLL_MCAUTO");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_COOKIES_FF");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS_FF");
            editor.remove("com.ralnotra.android.ConfigPreference.URL_PRIVACY_FF");
            editor.remove("com.ralnotra.android.ConfigPreference.COD_SURVEY_ENABLED");
            editor.remove("com.ralnotra.android.ConfigPreference.COD_ENABLED");
            editor.remove("com.ralnotra.android.ConfigPreference.USE_PLACE_API");
            editor.remove("com.ralnotra.android.ConfigPreference.TEXT_EMPTY_OFFERS");
            editor.remove("com.ralnotra.android.ConfigPreference.IMAGE_EMPTY_OFFERS");
        } else {
            // Key names do not follow the fields they hold: this entry carries the API key and the
            // next one the API URL, and load reads them back through the same pairing, so a key
            // can only be renamed in both methods together.
            editor.putString("com.ralnotra.android.ConfigPreference.IMAGE", data.getApiKey());
            editor.putString("com.ralnotra.android.ConfigPreference.TITLE", data.getApiUrl());
            editor.putInt("com.ralnotra.android.ConfigPreference.HAPPY_MEAL_CATEGORY", data.getTimeoutSeconds());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS", data.getTermsUrl());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_PRIVACY", data.getPrivacyUrl());
            // Lists and the web-view object are stored as JSON text; Gson writes a null value as
            // the JSON literal null, which load parses back to null rather than to its default.
            editor.putString("com.ralnotra.android.ConfigPreference.PROMOS", new Gson().toJson(data.getPromoList()));
            editor.putString("com.ralnotra.android.ConfigPreference.RESTAURANT_MCAUTO", new Gson().toJson(data.getMcautoRestaurants()));
            editor.putInt("com.ralnotra.android.ConfigPreference.PROFILE_POSITION", data.getMaxRetries());
            editor.putString("com.ralnotra.android.ConfigPreference.START_PROMOTION", data.getDeliveryUrl());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_COOKIES", data.getCountryCode());
            editor.putString("com.ralnotra.android.ConfigPreference.DELIVERY_COOKIES", data.getLanguageCode());
            editor.putString("com.ralnotra.android.ConfigPreference.DELIVERY_TERMS", data.getCurrency());
            editor.putString("com.ralnotra.android.ConfigPreference.DELIVERY_PRIVACY", data.getStoreNumber());
            editor.putString("com.ralnotra.android.ConfigPreference.DELIVERY_CONDITIONS", data.getStoreName());
            editor.putBoolean("com.ralnotra.android.ConfigPreference.SHOW_COMERCIAL_ALERT", data.isSendAnalytics());
            editor.putString("com.ralnotra.android.ConfigPreference.MCDELIVERY", new Gson().toJson(data.getWebView()));
            editor.putString("com.ralnotra.android.ConfigPreference.URL_POLL_MCAUTO", data.getMenuUrl());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_COOKIES_FF", data.getOrderUrl());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS_FF", data.getLegalNotice());
            editor.putString("com.ralnotra.android.ConfigPreference.URL_PRIVACY_FF", data.getLoyaltyUrl());
            editor.putBoolean("com.ralnotra.android.ConfigPreference.COD_SURVEY_ENABLED", data.isMaintenanceMode());
            editor.putBoolean("com.ralnotra.android.ConfigPreference.USE_PLACE_API", data.isDebugMode());
            editor.putString("com.ralnotra.android.ConfigPreference.TEXT_EMPTY_OFFERS", data.getSessionToken());
            editor.putString("com.ralnotra.android.ConfigPreference.IMAGE_EMPTY_OFFERS", data.getRefreshToken());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a load straight after save already sees the new values.
        editor.apply();
    }

    /**
     * Builds a new ConfigData on every call. Absent keys fall back to per-field defaults: null for
     * the first two strings, -1 for the int read next, 0 for the retry count, false for booleans,
     * and empty strings for the delivery URL and tokens. The remaining strings and the JSON
     * entries get built-in values.
     */
    public ConfigData load() {
        SharedPreferences preferences = getPreferences();
        String image = preferences.getString("com.ralnotra.android.ConfigPreference.IMAGE", null);
        String title = preferences.getString("com.ralnotra.android.ConfigPreference.TITLE", null);
        int happyMealCategory = preferences.getInt("com.ralnotra.android.ConfigPreference.HAPPY_MEAL_CATEGORY", -1);

        ConfigData configData = new ConfigData();
        configData.setApiKey(image);
        configData.setApiUrl(title);
        configData.setTimeoutSeconds(happyMealCategory);

        // These six string fields, and the four below them, fall back to built-in URLs when
        // nothing has been saved.
        configData.setPrivacyUrl(preferences.getString("com.ralnotra.android.ConfigPreference.URL_PRIVACY", "https://app.fastfood.example/landing/legal/legalTerms.html#privacidad"));
        configData.setTermsUrl(preferences.getString("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS", "https://app.fastfood.example/landing/legal/legalTerms.html#terminosycondiciones"));
        configData.setCountryCode(preferences.getString("com.ralnotra.android.ConfigPreference.URL_COOKIES", "https://app.fastfood.example/landing/legal/legalTerms.html#cookies"));
        configData.setLoyaltyUrl(preferences.getString("com.ralnotra.android.ConfigPreference.URL_PRIVACY_FF", "https://app.fastfood.example/landing/legal/legalTermsFF.html#privacidad"));
        configData.setLegalNotice(preferences.getString("com.ralnotra.android.ConfigPreference.URL_TERMS_CONDITIONS_FF", "https://app.fastfood.example/landing/legal/legalTermsFF.html#terminosycondiciones"));
        configData.setOrderUrl(preferences.getString("com.ralnotra.android.ConfigPreference.URL_COOKIES_FF", "https://app.fastfood.example/landing/legal/legalTermsFF.html#cookies"));

        configData.setCurrency(preferences.getString("com.ralnotra.android.ConfigPreference.DELIVERY_TERMS", "https://app.fastfood.example/landing/legal/legalDelivery.html#terminosycondiciones"));
        configData.setStoreNumber(preferences.getString("com.ralnotra.android.ConfigPreference.DELIVERY_PRIVACY", "https://app.fastfood.example/landing/legal/legalDelivery.html#privacidad"));
        configData.setLanguageCode(preferences.getString("com.ralnotra.android.ConfigPreference.DELIVERY_COOKIES", "https://app.fastfood.example/landing/legal/legalDelivery.html#cookies"));
        configData.setStoreName(preferences.getString("com.ralnotra.android.ConfigPreference.DELIVERY_CONDITIONS", "https://delivery.fastfood.example/delivery/view/1"));

        configData.setSendAnalytics(preferences.getBoolean("com.ralnotra.android.ConfigPreference.SHOW_COMERCIAL_ALERT", false));
        configData.setMaintenanceMode(preferences.getBoolean("com.ralnotra.android.ConfigPreference.COD_SURVEY_ENABLED", false));

        // Without a saved entry, the promo list falls back to a built-in JSON array holding a
        // single promo, which is parsed further down.
        String lstJsonPromos = preferences.getString("com.ralnotra.android.ConfigPreference.PROMOS",
                "[{\"id\":\"SANVALENTIN2016\",\"active\":1,\"dateTimeStart\":\"20151222193000\",\"dateTimeEnd\":\"20151230193000\"}]");
        // Read as an int with default 0, unlike the earlier int whose default is -1, so an unsaved
        // config reports zero retries.
        configData.setMaxRetries(preferences.getInt("com.ralnotra.android.ConfigPreference.PROFILE_POSITION", 0));
        configData.setDeliveryUrl(preferences.getString("com.ralnotra.android.ConfigPreference.START_PROMOTION", ""));
        configData.setDebugMode(preferences.getBoolean("com.ralnotra.android.ConfigPreference.USE_PLACE_API", false));
        configData.setSessionToken(preferences.getString("com.ralnotra.android.ConfigPreference.TEXT_EMPTY_OFFERS", ""));
        configData.setRefreshToken(preferences.getString("com.ralnotra.android.ConfigPreference.IMAGE_EMPTY_OFFERS", ""));

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type at runtime, which erasure
        // would drop; without it Gson would fill the list with generic maps instead of
        // ConfigPromoData.
        Type type = new TypeToken<List<ConfigPromoData>>() {}.getType();
        List<ConfigPromoData> listPromos = gson.fromJson(lstJsonPromos, type);
        configData.setPromos(listPromos);

        // The default "[{}]" yields a list with one restaurant whose fields are all unset, not an
        // empty list.
        String lstJsonRestaurant = preferences.getString("com.ralnotra.android.ConfigPreference.RESTAURANT_MCAUTO", "[{}]");
        type = new TypeToken<List<RestaurantMcautoData>>() {
        }.getType();
        List<RestaurantMcautoData> listRestaurant = new Gson().fromJson(lstJsonRestaurant, type);
        configData.setRestaurantMcauto(listRestaurant);

        String mcdeliveryData = preferences.getString("com.ralnotra.android.ConfigPreference.MCDELIVERY",
                "{\"active\":false,\"url\":\"https://www.fastfood.example/html/landing/delivery/\"}");
        // Reuses the Gson instance created for the promos; the restaurant list above parses with a
        // fresh one, with the same result.
        McDeliveryWebView webView = gson.fromJson(mcdeliveryData, McDeliveryWebView.class);
        configData.setWebView(webView);
        String mcAutoURL = preferences.getString("com.ralnotra.android.ConfigPreference.URL_POLL_MCAUTO", "https://survey-dev.appmaker.example/quizz/0");
        configData.setMenuUrl(mcAutoURL);

        return configData;
    }

    /**
     * Same as load(), under the name the presenters call.
     */
    public ConfigData getConfig() {
        // Each call re-reads the preferences and allocates new objects, so two results are never
        // the same instance.
        return load();
    }
}
