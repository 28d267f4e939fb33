/*
 * Part of the stand-in server (see StubServer): the app's backend under /ws/ and /ws3/, the
 * endpoints of Mo2oApiService, Mo2oApiServiceV2/V3/V2Cookie, Mo2oContingencyPlan and
 * GeofencingApiService. Success bodies carry {"code": 100, "msg": "OK"}; refusals carry
 * the backend's error body {"code": N, "msg": text} with an HTTP error status.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer.Part;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class Backend {

    static final String SESSION = "PHPSESSID";
    static final int OK = 100;
    /** Wrong e-mail or password (LoginPresenter: wrong credentials). */
    static final int WRONG_CREDENTIALS = 700;
    static final int NOT_FOUND = 701;
    /** Forgotten password for an e-mail no account has (LoginPresenter). */
    static final int UNKNOWN_EMAIL = 806;
    /** Register: invalid data, under age, e-mail in use (RegisterPresenter). */
    static final int INVALID_DATA = 800;
    static final int UNDER_AGE = 802;
    static final int EMAIL_IN_USE = 805;
    /** No session, or the session has ended. */
    static final int NO_SESSION = 809;
    static final int WRONG_OTP = 812;
    static final int UNKNOWN_OFFER = 813;
    static final int OFFER_EXPIRED = 816;
    static final int ALREADY_REDEEMED_DAILY = 817;
    /** The offer may be redeemed once and already was (OfferDetailPresenter). */
    static final int ALREADY_REDEEMED = 820;
    static final int MINIMUM_AGE = 14;

    private final Data data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    /** Redemptions: holder (user e-mail or device id) -> offer id -> count. */
    private final Map<String, Map<String, Integer>> redemptions = new HashMap<>();
    /** Kiosk redemptions: device id -> the day of its last one. */
    private final Map<String, LocalDate> kioskDays = new HashMap<>();
    /** Unique codes handed out: code -> {offerId, holder, used}. */
    private final Map<String, JsonObject> uniqueCodes = new HashMap<>();
    /** Daily offer status per device: deviceId -> offerId -> status. */
    private final Map<String, Map<String, Integer>> dailyStatus = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> tutorialProgress = new HashMap<>();
    private final Map<String, String> bronzeFavourites = new HashMap<>();
    private final Map<String, LocalDate> geofenceNotified = new HashMap<>();
    private final Map<String, String> votes = new HashMap<>();
    private final Map<String, JsonObject> deliveryAlerts = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    Backend(Data data) {
        this.data = data;
    }

    /** The one-time code last sent to the user with this e-mail (an SMS stands in here). */
    synchronized String otpFor(String email) {
        return otps.get(email);
    }

    /**
     * Only the endpoints listed here are served, and any other path gives null. The method is
     * synchronized, so this object handles one request at a time.
     */
    synchronized Reply handle(Req req) throws Exception {
        switch (req.path) {
            case "register": return register(req);
            case "login": return login(req, false);
            case "acceptTerms": return login(req, true);
            case "logout": return logout(req);
            case "forgotPassword": return forgotPassword(req);
            case "getProfile": return withUser(req, u -> profileReply(u));
            case "update": return withUser(req, u -> update(u, req));
            case "updateLegalUser": return withUser(req, u -> updateLegal(u, req));
            case "setPhoto": return withUser(req, u -> setPhoto(u, req));
            case "deletePhoto": return withUser(req, u -> deletePhoto(u));
            case "registerChildren": return withUser(req, u -> registerChild(u, req));
            case "sendOtp": return withUser(req, u -> sendOtp(u));
            case "checkOtp": return withUser(req, u -> checkOtp(u, req));
            case "setFavouriteRestaurant": return withUser(req, u -> setFavourite(u, req));
            case "setBronzeFavouriteRestaurant": return setBronzeFavourite(req);
            case "getRestaurants": return restaurants(req);
            case "geoRestaurantsList": return geoRestaurants(req);
            case "getRestaurantServices": return services();
            case "notificationsGeofencing": return geofencingNotification(req);
            case "getProducts": return products();
            case "getNutritionals": return nutritionals();
            case "getAllergenics": return allergens();
            case "getMcFamilyMenu": return families();
            case "getNews": return news(req, false);
            case "getNewsByLoyalty": return news(req, user(req) != null);
            case "getTutorial": return tutorial(req, false);
            case "getTutorialByLoyalty": return tutorial(req, true);
            case "updateTutorialStatus": return updateTutorial(req);
            case "getLoyaltyOffers": return loyaltyOffers(req, false);
            case "getLoyaltyOffersForUser": return loyaltyOffers(req, true);
            case "getRestaurantOffers": return restaurantOffers(req, false);
            case "getUserRestaurantOffers": return restaurantOffers(req, true);
            case "getDailyOffer": return dailyOffers(req);
            case "updateDailyOffer": return updateDailyOffer(req);
            case "getUniqueCodeOffer": return uniqueCode(req, false);
            case "getUniqueCodeOfferByLoyalty": return uniqueCode(req, true);
            case "exchangeOffer": return exchangeByCode(req, "offerDataExchangeId");
            case "codRedeemedBluetooth": return exchangeByCode(req, "uniqueCode");
            case "exchangeOfferByDevice": return redeemByHolder(req, first(req, "idOffer", "offerId"), first(req, "deviceId", "idDevice"));
            case "redeemOfferOnKiosko": return kioskRedemption(first(req, "idOffer", "offerId"), first(req, "deviceId", "idDevice"));
            case "getLangingPromo": return landingPromo(req);
            case "alertDelivery": return alertDelivery(req);
            case "checkDelivery": return checkDelivery(req);
            case "vote": return vote(req);
            case "gaming": return withUser(req, u -> gaming(u));
            case "getMyCombo": return withUser(req, u -> myCombos(u));
            case "saveMyCombo": return withUser(req, u -> saveMyCombo(u, req));
            case "removeMyCombo": return withUser(req, u -> removeMyCombo(u, req));
            case "getNewsMyCombo": return myComboNews();
            case "getTickets": return withUser(req, u -> tickets(u));
            case "addTicket": return withUser(req, u -> addTicket(u, req, first(req, "number", "ticketNumber"), null));
            case "sendTicket": return withUser(req, u -> sendTicket(u, req));
            case "deleteTicket": return withUser(req, u -> deleteTicket(u, req));
            case "getCalendarOffersContigencyPlan": return contingencyDaily();
            case "getLoyaltyOffersContigencyPlan": return contingencyLoyalty();
            default: return null;
        }
    }

    interface UserAction {
        Reply run(JsonObject user) throws Exception;
    }

    // ---------------------------------------------------------------- users and session

    /** The user of the first live session among the session cookies sent. */
    private JsonObject user(Req req) {
        for (String token : req.cookieValues.getOrDefault(SESSION, List.of())) {
            String email = sessions.get(token);
            if (email != null) {
                return users.get(email);
            }
        }
        return null;
    }

    private Reply withUser(Req req, UserAction action) throws Exception {
        JsonObject user = user(req);
        if (user == null) {
            return Reply.error(401, NO_SESSION, "No session");
        }
        return action.run(user);
    }

    private Reply register(Req req) {
        String email = req.str("email");
        String password = req.str("password");
        String socialId = req.str("socialId");
        boolean social = socialId != null && !socialId.isEmpty();
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || (!social && (password == null || password.length() < 6))) {
            return Reply.error(400, INVALID_DATA, "Invalid data");
        }
        email = email.toLowerCase();
        LocalDate birth = parseDate(req.str("birthdate"));
        if (birth != null && Period.between(birth, LocalDate.now()).getYears() < MINIMUM_AGE) {
            return Reply.error(400, UNDER_AGE, "Under the minimum age of " + MINIMUM_AGE);
        }
        if (users.containsKey(email)) {
            return Reply.error(400, EMAIL_IN_USE, "E-mail already registered");
        }
        JsonObject u = new JsonObject();
        u.addProperty("profileId", String.valueOf(ids.incrementAndGet()));
        u.addProperty("email", email);
        u.addProperty("password", password == null ? "" : password);
        u.addProperty("socialId", social ? socialId : null);
        u.addProperty("fullName", req.str("name"));
        u.addProperty("birthDate", req.str("birthdate"));
        u.addProperty("mobileNumber", req.str("mobilephone"));
        u.addProperty("subscribed", req.json.has("receiveEmail") && !req.json.get("receiveEmail").isJsonNull() && req.json.get("receiveEmail").getAsBoolean());
        u.add("restaurants", restaurantRefs(req.json.get("restaurants")));
        u.add("kids", new JsonArray());
        u.add("tickets", new JsonArray());
        u.add("combos", new JsonArray());
        // The register form has the user accept the terms and the privacy policy in force.
        JsonObject legal = new JsonObject();
        for (JsonElement e : data.legal) {
            if (e.getAsJsonObject().get("atRegister").getAsBoolean()) {
                legal.add(e.getAsJsonObject().get("type").getAsString(), e.getAsJsonObject().get("version"));
            }
        }
        u.add("legal", legal);
        u.addProperty("verified", false);
        u.addProperty("termsAccepted", false);
        u.addProperty("points", 0);
        u.addProperty("loyaltyLevel", 0);
        u.addProperty("createdAt", System.currentTimeMillis());
        u.addProperty("updatedAt", System.currentTimeMillis());
        users.put(email, u);
        return ok();
    }

    private Reply login(Req req, boolean acceptTerms) {
        String email = req.str("email");
        JsonObject u = email == null ? null : users.get(email.toLowerCase());
        String socialId = req.str("socialId");
        boolean granted;
        if (socialId != null && !socialId.isEmpty()) {
            // A social sign-in is granted when the sent socialId equals the one stored at
            // registration; no identity provider is contacted.
            granted = u != null && socialId.equals(str(u, "socialId"));
        } else {
            granted = u != null && str(u, "password").equals(req.str("password"));
        }
        if (!granted) {
            return Reply.error(401, WRONG_CREDENTIALS, "Wrong e-mail or password");
        }
        if (acceptTerms) {
            u.addProperty("termsAccepted", true);
        }
        if (req.str("deviceId") != null) {
            u.addProperty("deviceId", req.str("deviceId"));
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, str(u, "email"));
        return profileReply(u).header("Set-Cookie", SESSION + "=" + token + "; Path=/; HttpOnly");
    }

    private Reply logout(Req req) {
        boolean ended = false;
        for (String token : req.cookieValues.getOrDefault(SESSION, List.of())) {
            ended |= sessions.remove(token) != null;
        }
        if (!ended) {
            return Reply.error(401, NO_SESSION, "No session");
        }
        return ok().header("Set-Cookie", SESSION + "=; Path=/; Max-Age=0");
    }

    private Reply forgotPassword(Req req) {
        String email = req.str("email");
        JsonObject u = email == null ? null : users.get(email.toLowerCase());
        if (u == null) {
            return Reply.error(404, UNKNOWN_EMAIL, "Unknown e-mail");
        }
        // No mail is sent. A known e-mail only raises the account's passwordResets counter, which
        // no code in this class reads, and the password stays the same.
        u.addProperty("passwordResets", intOf(u, "passwordResets") + 1);
        return ok();
    }

    /** PlacesResponse: {"code", "msg", "response": {"profile": {...}}}. */
    private Reply profileReply(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"profileId", "avatarUrl", "birthDate", "fullName", "mobileNumber", "loyaltyLevel",
                "subscribed", "verified", "points", "createdAt", "updatedAt"}) {
            p.add(key, u.has(key) ? u.get(key) : JsonNull.INSTANCE);
        }
        p.addProperty("nickname", str(u, "email"));
        // The app reads the phone it sent as "mobilephone" back from "street".
        p.add("street", u.has("mobileNumber") ? u.get("mobileNumber") : JsonNull.INSTANCE);
        p.add("restaurants", u.get("restaurants"));
        p.add("kids", u.get("kids"));
        // The legal texts in force as the profile's preference list: id = type, name = version,
        // enabled while the user has not accepted that version (updateLegalUser).
        JsonArray favorites = new JsonArray();
        for (JsonElement e : data.legal) {
            JsonObject item = new JsonObject();
            String type = e.getAsJsonObject().get("type").getAsString();
            String version = e.getAsJsonObject().get("version").getAsString();
            JsonElement accepted = u.getAsJsonObject("legal").get(type);
            item.addProperty("id", Integer.parseInt(type));
            item.addProperty("name", version);
            item.addProperty("enabled", accepted == null || accepted.getAsDouble() < Double.parseDouble(version));
            favorites.add(item);
        }
        p.add("favorites", favorites);
        p.addProperty("kidCount", u.getAsJsonArray("kids").size());
        p.addProperty("score", u.getAsJsonArray("tickets").size());
        p.addProperty("marketingOptIn", u.get("subscribed").getAsBoolean());
        JsonObject response = new JsonObject();
        response.add("profile", p);
        return okWith("response", response);
    }

    private Reply update(JsonObject u, Req req) {
        if (req.json.has("name")) u.add("fullName", req.json.get("name"));
        if (req.json.has("birthdate")) u.add("birthDate", req.json.get("birthdate"));
        if (req.json.has("mobilephone")) {
            if (!req.json.get("mobilephone").equals(u.get("mobileNumber"))) {
                u.addProperty("verified", false);
            }
            u.add("mobileNumber", req.json.get("mobilephone"));
        }
        if (req.json.has("receiveEmail") && !req.json.get("receiveEmail").isJsonNull()) u.add("subscribed", req.json.get("receiveEmail"));
        if (req.json.has("restaurants") && !req.json.get("restaurants").isJsonNull()) u.add("restaurants", restaurantRefs(req.json.get("restaurants")));
        if (req.json.has("children") && req.json.get("children").isJsonArray()) u.add("kids", req.json.get("children"));
        u.addProperty("updatedAt", System.currentTimeMillis());
        return profileReply(u);
    }

    private Reply updateLegal(JsonObject u, Req req) {
        if (!req.json.has("typeLegal")) {
            return Reply.error(400, INVALID_DATA, "typeLegal missing");
        }
        u.getAsJsonObject("legal").add(req.json.get("typeLegal").getAsString(), req.json.get("versionLegal"));
        return ok();
    }

    /** PhotoResponse: {"code", "msg", "data": {"photoUrl"}}. */
    private Reply setPhoto(JsonObject u, Req req) throws Exception {
        Part photo = part(req, "photo");
        if (photo == null || photo.content.length == 0) {
            return Reply.error(400, INVALID_DATA, "photo missing");
        }
        // The image bytes are not kept. Only a URL is stored, built from the profile id and the
        // first 12 hex digits of the photo's SHA-256 under the reserved .example domain, so the
        // link serves no picture.
        String url = "https://images.example/avatar/" + str(u, "profileId") + "/" + sha(photo.content).substring(0, 12) + ".jpg";
        u.addProperty("avatarUrl", url);
        JsonObject d = new JsonObject();
        d.addProperty("photoUrl", url);
        return okWith("data", d);
    }

    private Reply deletePhoto(JsonObject u) {
        u.add("avatarUrl", JsonNull.INSTANCE);
        JsonObject d = new JsonObject();
        d.add("photoUrl", JsonNull.INSTANCE);
        return okWith("data", d);
    }

    /**
     * RegisterChildrenResponse: {"code", "msg", "response": {"id", "name", "birthDate", "tag", "avatar", "age"}}.
     * The kids form sends day-month ("dd-MM"): the child was born on the last such day up to today. The
     * app reads a kid's birth as the month key "yyyy-MM" (birthDate when registered, tag in the profile).
     */
    private Reply registerChild(JsonObject u, Req req) {
        String name = req.str("name");
        if (name == null || name.isEmpty()) {
            return Reply.error(400, INVALID_DATA, "name missing");
        }
        String sent = first(req, "birthDate", "birthdate");
        LocalDate birth = parseDate(sent);
        if (birth == null && sent != null && sent.matches("\\d{1,2}-\\d{1,2}")) {
            birth = java.time.MonthDay.parse(sent, DateTimeFormatter.ofPattern("d-M")).atYear(LocalDate.now().getYear());
            birth = birth.isAfter(LocalDate.now()) ? birth.minusYears(1) : birth;
        }
        String month = birth == null ? sent : birth.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        JsonObject kid = new JsonObject();
        kid.addProperty("id", ids.incrementAndGet());
        kid.addProperty("name", name);
        kid.addProperty("birthDate", month);
        kid.addProperty("tag", month);
        kid.add("avatar", req.json.has("avatar") ? req.json.get("avatar") : req.json.get("gender"));
        kid.addProperty("age", birth == null ? 0 : Period.between(birth, LocalDate.now()).getYears());
        u.getAsJsonArray("kids").add(kid);
        return okWith("response", kid);
    }

    private Reply sendOtp(JsonObject u) {
        String phone = str(u, "mobileNumber");
        if (phone == null || phone.isEmpty()) {
            return Reply.json(otp(INVALID_DATA, "No mobile number"));
        }
        String code = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
        otps.put(str(u, "email"), code);
        // No message reaches the phone. The code, 0000 to 9999 and zero-padded by %04d, is only
        // printed to this server's standard output and kept in otps for checkOtp and otpFor.
        System.out.println("[stub-server] OTP for " + phone + ": " + code);
        return Reply.json(otp(OK, "OK"));
    }

    private Reply checkOtp(JsonObject u, Req req) {
        String sent = otps.get(str(u, "email"));
        String given = first(req, "otp", "code");
        if (sent == null || !sent.equals(given)) {
            return Reply.json(otp(WRONG_OTP, "Wrong code"));
        }
        otps.remove(str(u, "email"));
        u.addProperty("verified", true);
        return Reply.json(otp(OK, "OK"));
    }

    private Reply setFavourite(JsonObject u, Req req) {
        String id = req.str("idRestaurant");
        // No restaurant id drops the user's favourite (the first of the user's restaurants).
        if (id == null && u.getAsJsonArray("restaurants").size() > 0) {
            u.getAsJsonArray("restaurants").remove(0);
            return ok();
        }
        if (id == null || data.restaurant(parseInt(id, -1)) == null) {
            return Reply.json(base(NOT_FOUND, "Unknown restaurant"));
        }
        JsonArray refs = new JsonArray();
        JsonObject fav = new JsonObject();
        fav.addProperty("restaurantCode", id);
        fav.addProperty("sortOrder", 0);
        refs.add(fav);
        int order = 1;
        for (JsonElement e : u.getAsJsonArray("restaurants")) {
            if (!id.equals(str(e.getAsJsonObject(), "restaurantCode"))) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("sortOrder", order++);
                refs.add(r);
            }
        }
        u.add("restaurants", refs);
        return ok();
    }

    private Reply setBronzeFavourite(Req req) {
        String device = req.str("deviceId");
        String id = req.str("idRestaurant");
        if (device == null || id != null && data.restaurant(parseInt(id, -1)) == null) {
            return Reply.json(base(NOT_FOUND, "Unknown restaurant or device"));
        }
        // No restaurant id drops the device's favourite.
        if (id == null) {
            bronzeFavourites.remove(device);
        } else {
            bronzeFavourites.put(device, id);
        }
        return ok();
    }

    // ---------------------------------------------------------------- restaurants

    /** AccountResponse: {"response": {"items": [restaurant...]}}, nearest first when a point is sent. */
    private Reply restaurants(Req req) {
        JsonObject u = user(req);
        String favourite = null;
        if (u != null && u.getAsJsonArray("restaurants").size() > 0) {
            favourite = str(u.getAsJsonArray("restaurants").get(0).getAsJsonObject(), "restaurantCode");
        }
        List<JsonObject> list = sorted(point(req));
        JsonArray items = new JsonArray();
        for (JsonObject r : list) {
            JsonObject o = r.deepCopy();
            List<String> services = new ArrayList<>();
            for (JsonElement s : r.getAsJsonArray("services")) {
                services.add(s.getAsString());
            }
            o.remove("services");
            o.remove("radius");
            o.addProperty("categoryIds", String.join(",", services));
            o.addProperty("selected", String.valueOf(r.get("restaurantId").getAsInt()).equals(favourite));
            items.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    /** RestaurantListResponse: {"response": {"restaurants": [{restaurantId, latitude, longitude, radius}]}}. */
    private Reply geoRestaurants(Req req) {
        double[] p = point(req);
        if (p == null) {
            return Reply.error(400, INVALID_DATA, "latitude and longitude required");
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : sorted(p)) {
            if (Data.km(p[0], p[1], Data.lat(r), Data.lng(r)) > 100) {
                break;
            }
            JsonObject o = new JsonObject();
            o.add("restaurantId", r.get("restaurantId"));
            o.addProperty("latitude", Data.lat(r));
            o.addProperty("longitude", Data.lng(r));
            o.add("radius", r.get("radius"));
            list.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("restaurants", list);
        return okWith("response", response);
    }

    private double[] point(Req req) {
        Double lat = number(req, "latitude", "lat");
        Double lng = number(req, "longitude", "lon", "lng");
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private List<JsonObject> sorted(double[] p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.restaurants) {
            list.add(e.getAsJsonObject());
        }
        if (p == null) {
            list.sort(Comparator.comparingInt(r -> r.get("restaurantId").getAsInt()));
        } else {
            list.sort(Comparator.comparingDouble(r -> Data.km(p[0], p[1], Data.lat(r), Data.lng(r))));
        }
        return list;
    }

    /** DetailResponse: {"response": {"characteristics": [{id, name, value, unit}]}}; value counts the restaurants offering it when unit is empty. */
    private Reply services() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.services) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement r : data.restaurants) {
                if (r.getAsJsonObject().getAsJsonArray("services").contains(s.get("id"))) {
                    count++;
                }
            }
            s.addProperty("restaurants", count);
            list.add(s);
        }
        JsonObject response = new JsonObject();
        response.add("characteristics", list);
        return okWith("response", response);
    }

    /** One geofencing push per device and restaurant per day; OtpResponse body. */
    private Reply geofencingNotification(Req req) {
        String device = first(req, "idDevice", "deviceId");
        int restaurant = parseInt(first(req, "idRestaurant", "restaurantId"), -1);
        if (device == null || data.restaurant(restaurant) == null) {
            return Reply.error(404, NOT_FOUND, "Unknown restaurant or device");
        }
        String key = device + "/" + restaurant;
        if (LocalDate.now().equals(geofenceNotified.get(key))) {
            return Reply.json(otp(ALREADY_REDEEMED_DAILY, "Already notified today"));
        }
        geofenceNotified.put(key, LocalDate.now());
        return Reply.json(otp(OK, "OK"));
    }

    // ---------------------------------------------------------------- products

    /** SettingsResponse: {"response": {"items": [category {categoryId, name, description, products, subcategories, promotions}]}}. */
    private Reply products() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.products.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentId") == null || c.get("parentId").isJsonNull()) {
                items.add(category(c));
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    private JsonObject category(JsonObject c) {
        int id = c.get("categoryId").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", id);
        o.add("name", c.get("name"));
        o.add("description", c.get("description"));
        JsonArray products = new JsonArray();
        for (JsonElement e : data.products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("categoryId").getAsInt() == id) {
                JsonObject d = new JsonObject();
                d.add("id", p.get("id"));
                d.addProperty("groupID", id);
                d.add("name", p.get("name"));
                d.add("description", p.get("description"));
                d.add("image", p.get("image"));
                d.add("imageMenu", p.get("imageMenu"));
                d.addProperty("nutritional", Math.round(p.getAsJsonObject("nutrition").get("kcal").getAsDouble()) + " kcal");
                d.addProperty("allergenics", joinIds(p.getAsJsonArray("allergens")));
                products.add(d);
            }
        }
        o.add("products", products);
        JsonArray subs = new JsonArray();
        for (JsonElement e : data.products.getAsJsonArray("categories")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("parentId") != null && !s.get("parentId").isJsonNull() && s.get("parentId").getAsInt() == id) {
                subs.add(category(s));
            }
        }
        o.add("subcategories", subs);
        JsonArray promos = new JsonArray();
        for (JsonElement e : data.products.getAsJsonArray("promotions")) {
            JsonObject pr = e.getAsJsonObject();
            if (pr.get("categoryId").getAsInt() == id) {
                JsonObject d = pr.deepCopy();
                d.remove("categoryId");
                promos.add(d);
            }
        }
        o.add("promotions", promos);
        return o;
    }

    /** Allergen ids as the app reads them: "1,3,5". */
    private static String joinIds(JsonArray ids) {
        List<String> out = new ArrayList<>();
        for (JsonElement id : ids) {
            out.add(id.getAsString());
        }
        return String.join(",", out);
    }

    /**
     * CartResponse: {"response": {"items": [nutritional values per product]}}. Amounts are per
     * portion; each "...Porc" is the share of the adult reference intake (2000 kcal, 50 g protein,
     * 260 g carbohydrate, 70 g fat, 20 g saturates, 6 g salt, 90 g sugars, 25 g fibre).
     */
    private Reply nutritionals() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.products.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject n = p.getAsJsonObject("nutrition");
            JsonObject o = new JsonObject();
            o.add("pid", p.get("id"));
            o.add("pesoTotalProd", n.get("weight"));
            double kcal = n.get("kcal").getAsDouble();
            o.addProperty("caloriasKcal", kcal);
            o.addProperty("caloriasPorc", pct(kcal, 2000));
            o.addProperty("caloriasKj", Math.round(kcal * 4.184));
            o.addProperty("caloriasKjporc", pct(kcal * 4.184, 8400));
            nutrient(o, "proteinas", n, "protein", 50);
            nutrient(o, "carbohid", n, "carbs", 260);
            nutrient(o, "grasas", n, "fat", 70);
            nutrient(o, "grasasSat", n, "saturates", 20);
            nutrient(o, "sal", n, "salt", 6);
            nutrient(o, "azucar", n, "sugar", 90);
            nutrient(o, "fibra", n, "fibre", 25);
            o.addProperty("allergens", joinIds(p.getAsJsonArray("allergens")));
            items.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    private static void nutrient(JsonObject o, String prefix, JsonObject n, String key, double reference) {
        double grams = n.get(key).getAsDouble();
        o.addProperty(prefix + "Kcal", grams);
        o.addProperty(prefix + "Porc", pct(grams, reference));
    }

    private static double pct(double value, double reference) {
        return Math.round(value * 1000.0 / reference) / 10.0;
    }

    /** ObjectResponse: {"response": {"allergens": [{id, name}]}}. */
    private Reply allergens() {
        JsonObject response = new JsonObject();
        response.add("allergens", data.allergens.deepCopy());
        return okWith("response", response);
    }

    /** MenuResponse: {"response": {"items": [item]}} ordered by kind ("minAge": 0 birthday, 1 profile, 2 web page, 3 link), then by "size". */
    private Reply families() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.families) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt((JsonObject f) -> f.get("minAge").getAsInt()).thenComparingInt(f -> f.get("size").getAsInt()));
        JsonArray items = new JsonArray();
        list.forEach(items::add);
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    /** OrderResponse: {"response": {"items": [news]}}: news the sent app version may show, loyalty news only to a signed-in member. */
    private Reply news(Req req, boolean member) {
        String version = req.str("version");
        JsonArray items = new JsonArray();
        for (JsonElement e : data.news) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("loyalty").getAsBoolean() && !member) {
                continue;
            }
            if (version != null && compareVersions(version, n.get("minVersion").getAsString()) < 0) {
                continue;
            }
            JsonObject o = n.deepCopy();
            o.remove("loyalty");
            o.remove("minVersion");
            o.addProperty("visible", true);
            items.add(o);
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    /**
     * ReceiptResponse: {"response": tutorial}; a tutorial the device finished comes back as
     * "response": null. Screens at or before the saved position come back disabled.
     */
    private Reply tutorial(Req req, boolean loyalty) {
        String device = req.str("deviceId");
        for (JsonElement e : data.tutorials) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("loyalty").getAsBoolean() != loyalty) {
                continue;
            }
            JsonObject progress = device == null ? null
                    : tutorialProgress.getOrDefault(device, Map.of()).get(t.get("id").getAsInt());
            if (progress != null && progress.get("status").getAsInt() == 1) {
                return okWith("response", JsonNull.INSTANCE);
            }
            int seen = progress == null ? 0 : progress.get("position").getAsInt();
            JsonObject o = t.deepCopy();
            o.remove("loyalty");
            for (JsonElement s : o.getAsJsonArray("tutorialScreens")) {
                s.getAsJsonObject().addProperty("enabled", s.getAsJsonObject().get("position").getAsInt() > seen);
            }
            return okWith("response", o);
        }
        return okWith("response", JsonNull.INSTANCE);
    }

    private Reply updateTutorial(Req req) {
        String device = req.str("deviceId");
        if (device == null || !req.json.has("tutorialId")) {
            return Reply.error(400, INVALID_DATA, "deviceId and tutorialId required");
        }
        JsonObject p = new JsonObject();
        p.addProperty("status", req.json.has("status") ? req.json.get("status").getAsInt() : 0);
        p.addProperty("position", req.json.has("position") ? req.json.get("position").getAsInt() : 0);
        tutorialProgress.computeIfAbsent(device, k -> new HashMap<>()).put(req.json.get("tutorialId").getAsInt(), p);
        return ok();
    }

    // ---------------------------------------------------------------- offers

    private String holder(Req req) {
        JsonObject u = user(req);
        if (u != null) {
            return str(u, "email");
        }
        return first(req, "deviceId", "idDevice");
    }

    private JsonObject offer(String id) {
        for (JsonElement e : data.offers) {
            if (e.getAsJsonObject().get("offerId").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean validAt(JsonObject offer, int restaurant) {
        JsonArray rs = offer.getAsJsonArray("restaurants");
        return rs.size() == 0 || restaurant < 0 || rs.contains(new com.google.gson.JsonPrimitive(restaurant));
    }

    private boolean current(JsonObject offer) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        return now.compareTo(offer.get("startDate").getAsString()) >= 0 && now.compareTo(offer.get("endDate").getAsString()) <= 0;
    }

    /** The offer as the app's OfferEntry reads it, with the holder's redemption state. */
    private JsonObject offerEntry(JsonObject offer, String holder) {
        JsonObject o = offer.deepCopy();
        int used = redemptions.getOrDefault(holder, Map.of()).getOrDefault(str(offer, "offerId"), 0);
        boolean once = offer.get("once").getAsBoolean();
        o.remove("restaurants");
        o.remove("sections");
        o.remove("once");
        o.remove("daily");
        o.remove("loyalty");
        o.remove("discountPercent");
        o.remove("biggerPrice");
        o.remove("codeSeconds");
        String id = str(offer, "offerId");
        String end = offer.get("endDate").getAsString();
        String expiry = end.substring(6, 8) + "/" + end.substring(4, 6) + "/" + end.substring(0, 4);
        // OfferConverter takes the id and expiry from their second fields last.
        o.addProperty("offerId2", id);
        o.addProperty("expiryText", expiry);
        o.addProperty("expiryText2", expiry);
        o.addProperty("code", id);
        o.addProperty("longText", str(offer, "title"));
        o.addProperty("name", str(offer, "title"));
        // The app parses both dates as "dd/MM/yyyy HH:mm:ss".
        o.addProperty("startDate", displayDate(offer.get("startDate").getAsString()));
        o.addProperty("endDate", displayDate(end));
        o.addProperty("altPrice", str(offer, "price"));
        o.addProperty("priceVisible", true);
        o.addProperty("detailUrl", "https://app.example/offers/" + id);
        // The detail screen shows the thumbnail: the offer's own picture.
        o.addProperty("thumbnailUrl", str(offer, "imageUrl"));
        // A once-only offer not used yet is a unique exchange: the app counts down the seconds the
        // code may be shown and, for the bigger size, charges price minus validity (the base price).
        o.addProperty("redeemable", once && current(offer) && used == 0);
        o.addProperty("remaining", offer.has("codeSeconds") ? offer.get("codeSeconds").getAsInt() : 0);
        if (offer.has("biggerPrice")) {
            o.add("price", offer.get("biggerPrice"));
            o.add("validity", offer.get("price"));
        } else {
            o.addProperty("validity", offer.get("startDate").getAsString().substring(0, 8) + "-" + end.substring(0, 8));
        }
        o.addProperty("hidden", false);
        return o;
    }

    private static String displayDate(String d) {
        return d.substring(6, 8) + "/" + d.substring(4, 6) + "/" + d.substring(0, 4) + " "
                + d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12, 14);
    }

    /** StoreResponse: {"response": {"items": [offer]}} valid at the restaurant; member-only offers for a signed-in member. */
    private Reply loyaltyOffers(Req req, boolean forUser) {
        boolean member = forUser && user(req) != null;
        int restaurant = parseInt(first(req, "idRestaurant"), -1);
        String holder = holder(req);
        JsonArray items = new JsonArray();
        for (JsonElement e : data.offers) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("daily").getAsBoolean() || (o.get("loyalty").getAsBoolean() && !member) || !validAt(o, restaurant) || !current(o)) {
                continue;
            }
            items.add(offerEntry(o, holder));
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        return okWith("response", response);
    }

    /** CouponResponse: {"response": {"items": {category: [offer]}}} for the section and the sent restaurants. */
    private Reply restaurantOffers(Req req, boolean forUser) {
        boolean member = forUser && user(req) != null;
        String section = req.str("section");
        Set<Integer> restaurants = new LinkedHashSet<>();
        JsonElement ids = req.json.get("idRestaurant");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (!id.isJsonNull()) {
                    restaurants.add(id.getAsInt());
                }
            }
        } else if (ids != null && !ids.isJsonNull()) {
            restaurants.add(ids.getAsInt());
        }
        String holder = holder(req);
        JsonObject groups = new JsonObject();
        for (JsonElement e : data.offers) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("daily").getAsBoolean() || (o.get("loyalty").getAsBoolean() && !member) || !current(o)) {
                continue;
            }
            if (section != null && !o.getAsJsonArray("sections").contains(new com.google.gson.JsonPrimitive(section))) {
                continue;
            }
            boolean valid = restaurants.isEmpty();
            for (int r : restaurants) {
                valid |= validAt(o, r);
            }
            if (!valid) {
                continue;
            }
            String category = str(o, "category");
            if (!groups.has(category)) {
                groups.add(category, new JsonArray());
            }
            groups.getAsJsonArray(category).add(offerEntry(o, holder));
        }
        JsonObject response = new JsonObject();
        response.add("items", groups);
        return okWith("response", response);
    }

    /** OffersResponse: {"response": {"offersPromotion": [{offerOf, couponCode2, redeemed, offerType, expiryText, validUntil, discountPercent, status}]}}. */
    private Reply dailyOffers(Req req) {
        String device = req.str("deviceId");
        if (device == null) {
            return Reply.error(400, INVALID_DATA, "deviceId required");
        }
        return okWith("response", dailyList(device));
    }

    /** The current daily offers with the device's status (0 new, 2 redeemed). */
    private JsonObject dailyList(String device) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.offers) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("daily").getAsBoolean() || !current(o)) {
                continue;
            }
            int status = dailyStatus.getOrDefault(device, Map.of()).getOrDefault(str(o, "offerId"), 0);
            JsonObject d = new JsonObject();
            JsonObject of = offerEntry(o, device);
            // The calendar screen reads the day's bounds from the offer's code and the expiry text.
            of.addProperty("code", LocalDate.now() + " 00:00:00");
            d.add("offerOf", of);
            d.addProperty("couponCode2", code(str(o, "offerId") + "/" + device + "/" + LocalDate.now()));
            d.addProperty("redeemed", status == 2);
            d.add("offerType", o.get("offerType"));
            d.addProperty("expiryText", LocalDate.now().plusDays(1) + " 00:00:00");
            d.addProperty("validUntil", java.time.Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).toMinutes());
            d.add("discountPercent", o.get("discountPercent"));
            d.addProperty("status", status);
            list.add(d);
        }
        JsonObject response = new JsonObject();
        response.add("offersPromotion", list);
        return response;
    }

    /** Status 2 = redeemed: a once-only daily offer takes it one time. */
    private Reply updateDailyOffer(Req req) {
        String device = first(req, "deviceId", "idDevice");
        String offerId = first(req, "offerId", "idOffer");
        JsonObject o = offerId == null ? null : offer(offerId);
        if (device == null || o == null || !o.get("daily").getAsBoolean()) {
            return Reply.error(404, UNKNOWN_OFFER, "Unknown offer");
        }
        if (!current(o)) {
            return Reply.error(400, OFFER_EXPIRED, "Offer expired");
        }
        int status = parseInt(first(req, "status"), 0);
        Map<String, Integer> states = dailyStatus.computeIfAbsent(device, k -> new HashMap<>());
        if (status == 2 && o.get("once").getAsBoolean() && states.getOrDefault(offerId, 0) == 2) {
            return Reply.error(400, ALREADY_REDEEMED_DAILY, "Already redeemed");
        }
        states.put(offerId, status);
        return ok();
    }

    /** ProductResponse: {"response": {"id": unique code, "name": offer title, "description"}}. */
    private Reply uniqueCode(Req req, boolean byLoyalty) {
        String offerId = first(req, "offerId", "idOffer");
        JsonObject o = offerId == null ? null : offer(offerId);
        if (o == null) {
            return Reply.error(404, UNKNOWN_OFFER, "Unknown offer");
        }
        if (byLoyalty && user(req) == null) {
            return Reply.error(401, NO_SESSION, "No session");
        }
        String holder = holder(req);
        if (holder == null) {
            holder = first(req, "user");
        }
        if (holder == null) {
            return Reply.error(400, INVALID_DATA, "deviceId required");
        }
        if (o.get("once").getAsBoolean() && redemptions.getOrDefault(holder, Map.of()).getOrDefault(offerId, 0) > 0) {
            return Reply.error(400, ALREADY_REDEEMED, "Already redeemed");
        }
        String unique = code(offerId + "/" + holder + "/" + ids.incrementAndGet());
        JsonObject entry = new JsonObject();
        entry.addProperty("offerId", offerId);
        entry.addProperty("holder", holder);
        entry.addProperty("used", false);
        uniqueCodes.put(unique, entry);
        JsonObject p = new JsonObject();
        p.addProperty("id", unique);
        p.add("name", o.get("title"));
        p.add("description", o.get("subtitle"));
        return okWith("response", p);
    }

    /** Redeems the offer behind a unique code handed out by getUniqueCodeOffer. */
    private Reply exchangeByCode(Req req, String key) {
        String unique = req.str(key);
        JsonObject entry = unique == null ? null : uniqueCodes.get(unique);
        if (entry == null) {
            return Reply.error(404, UNKNOWN_OFFER, "Unknown code");
        }
        if (entry.get("used").getAsBoolean()) {
            return Reply.error(400, ALREADY_REDEEMED, "Code already used");
        }
        Reply r = redeem(str(entry, "offerId"), str(entry, "holder"));
        if (r.status == 200) {
            entry.addProperty("used", true);
        }
        return r;
    }

    private Reply redeemByHolder(Req req, String offerId, String device) {
        JsonObject u = user(req);
        return redeem(offerId, u != null ? str(u, "email") : device);
    }

    /** One kiosk redemption a day per device: the second the same day is refused with 820. */
    private Reply kioskRedemption(String offerId, String device) {
        JsonObject o = offerId == null ? null : offer(offerId);
        if (o == null || device == null) {
            return Reply.error(404, UNKNOWN_OFFER, "Unknown offer");
        }
        if (!current(o)) {
            return Reply.error(400, OFFER_EXPIRED, "Offer expired");
        }
        if (LocalDate.now().equals(kioskDays.get(device))) {
            return Reply.error(400, ALREADY_REDEEMED, "Already redeemed today");
        }
        kioskDays.put(device, LocalDate.now());
        return ok();
    }

    /** Marks the offer redeemed by the holder; a once-only offer is refused the second time. */
    private Reply redeem(String offerId, String holder) {
        JsonObject o = offerId == null ? null : offer(offerId);
        if (o == null || holder == null) {
            return Reply.error(404, UNKNOWN_OFFER, "Unknown offer");
        }
        if (!current(o)) {
            return Reply.error(400, OFFER_EXPIRED, "Offer expired");
        }
        Map<String, Integer> used = redemptions.computeIfAbsent(holder, k -> new HashMap<>());
        if (o.get("once").getAsBoolean() && used.getOrDefault(offerId, 0) > 0) {
            return Reply.error(400, ALREADY_REDEEMED, "Already redeemed");
        }
        used.merge(offerId, 1, Integer::sum);
        return ok();
    }

    /** OffersResponse: {"code", "response": {"offersPromotion": [...]}}, the daily offers as a new device sees them. */
    private Reply contingencyDaily() {
        JsonObject body = base(OK, "OK");
        body.add("response", dailyList(""));
        return Reply.json(body);
    }

    private Reply contingencyLoyalty() {
        JsonArray items = new JsonArray();
        for (JsonElement e : data.offers) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("daily").getAsBoolean() && !o.get("loyalty").getAsBoolean() && o.getAsJsonArray("restaurants").size() == 0 && current(o)) {
                items.add(offerEntry(o, ""));
            }
        }
        JsonObject response = new JsonObject();
        response.add("items", items);
        JsonObject body = base(OK, "OK");
        body.addProperty("statusCode", OK);
        body.add("response", response);
        return Reply.json(body);
    }

    // ---------------------------------------------------------------- promos, delivery, votes

    /** DataResponse: {"response": {"url"}}: the landing page made for the uploaded photo. */
    private Reply landingPromo(Req req) throws Exception {
        Part photo = part(req, "photo");
        if (photo == null || photo.content.length == 0) {
            return Reply.json(base(INVALID_DATA, "photo missing"));
        }
        JsonObject d = new JsonObject();
        // No landing page is made. The URL is only built from the first 16 hex digits of the
        // photo's SHA-256 under the reserved .example domain, so the same photo always gets the
        // same link.
        d.addProperty("url", "https://promo.example/landing/" + sha(photo.content).substring(0, 16));
        return okWith("response", d);
    }

    private Reply alertDelivery(Req req) {
        String email = req.str("email");
        if (email == null || !email.contains("@")) {
            return Reply.error(400, INVALID_DATA, "email required");
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("email", email);
        alert.add("token", req.json.get("token"));
        // The alert is only stored, keyed by the lower-cased e-mail so that a repeat replaces it;
        // no code here sends anything or reads deliveryAlerts back.
        deliveryAlerts.put(email.toLowerCase(), alert);
        return ok();
    }

    /**
     * DeliveryPartnersResponse: {"response": {"token", "title", "deliveryPartners": [...]}}. A
     * partner's availability, as the delivery screen reads it: 0 delivers (the nearest restaurant
     * is within its range and open), 2 the nearest restaurant is closed, 1 out of range.
     */
    private Reply checkDelivery(Req req) {
        double[] p = point(req);
        if (p == null) {
            return Reply.error(400, INVALID_DATA, "lat and lon required");
        }
        JsonObject nearest = sorted(p).get(0);
        double km = Data.km(p[0], p[1], Data.lat(nearest), Data.lng(nearest));
        JsonArray partners = new JsonArray();
        for (JsonElement e : data.delivery.getAsJsonArray("partners")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            boolean inRange = km <= d.get("maxKm").getAsDouble();
            d.remove("maxKm");
            d.remove("needsApp");
            d.addProperty("availability", !inRange ? 1 : nearest.get("open").getAsBoolean() ? 0 : 2);
            d.addProperty("link", str(d, "link") + "?restaurant=" + nearest.get("restaurantId").getAsInt());
            partners.add(d);
        }
        JsonObject response = new JsonObject();
        response.addProperty("token", code(req.str("address") + "/" + p[0] + "/" + p[1]));
        response.addProperty("title", str(data.delivery, "title") + " · " + str(nearest, "name") + String.format(" (%.1f km)", km));
        response.add("deliveryPartners", partners);
        return okWith("response", response);
    }

    /** One vote per voter and poll; a second vote replaces the first. */
    private Reply vote(Req req) {
        String voter = req.str("email") != null ? req.str("email") : req.str("deviceId");
        String poll = req.str("idVote");
        if (voter == null || poll == null || req.str("choice") == null) {
            return Reply.json(base(INVALID_DATA, "email or deviceId, idVote and choice required"));
        }
        // Votes are only stored under poll/voter; no endpoint here returns a tally.
        votes.put(poll + "/" + voter, req.str("choice"));
        return ok();
    }

    /** UrlResponse: {"response": {"url"}} for the signed-in user. */
    private Reply gaming(JsonObject u) {
        JsonObject link = new JsonObject();
        // The host is the reserved .example domain, which serves no game. The token is the first
        // ten hex digits, upper-cased, of SHA-256 over the e-mail and today's date, so it changes
        // each day.
        link.addProperty("url", "https://gaming.example/play?player=" + str(u, "profileId") + "&level=" + intOf(u, "loyaltyLevel")
                + "&token=" + code(str(u, "email") + "/" + LocalDate.now()));
        return okWith("response", link);
    }

    // ---------------------------------------------------------------- my combo

    /** MyComboResponse: {"status": "OK", "data": {"combos": [{id, name, product1, product2, product3, extras}]}}. */
    private Reply myCombos(JsonObject u) {
        JsonObject d = new JsonObject();
        d.add("combos", u.getAsJsonArray("combos").deepCopy());
        return status("OK", d);
    }

    /** MyComboSaveResponse: {"status": "OK"|"KO", "data": {"id"}}; at most maxSaved combos. */
    private Reply saveMyCombo(JsonObject u, Req req) {
        JsonArray combos = u.getAsJsonArray("combos");
        if (combos.size() >= data.myCombo.get("maxSaved").getAsInt()) {
            return status("KO", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", ids.incrementAndGet());
        c.add("name", req.json.get("name"));
        JsonArray extras = new JsonArray();
        for (String key : new String[]{"product1", "product2", "product3"}) {
            JsonElement id = req.json.get(key);
            c.add(key, id);
            if (id != null && !id.isJsonNull()) {
                extras.add(productName(id.getAsInt()));
            }
        }
        c.add("extras", extras);
        combos.add(c);
        JsonObject d = new JsonObject();
        d.add("id", c.get("id"));
        return status("OK", d);
    }

    private Reply removeMyCombo(JsonObject u, Req req) {
        String id = first(req, "idMyCombo", "id");
        JsonArray combos = u.getAsJsonArray("combos");
        for (int i = 0; i < combos.size(); i++) {
            if (str(combos.get(i).getAsJsonObject(), "id").equals(id)) {
                combos.remove(i);
                return Reply.json(otp(OK, "OK"));
            }
        }
        return Reply.json(otp(NOT_FOUND, "Unknown combo"));
    }

    private String productName(int id) {
        for (JsonElement e : data.products.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return String.valueOf(id);
    }

    /** MyComboNewsResponse: {"status": "OK", "data": {"myCombo": {"names": [...]}}}. */
    private Reply myComboNews() {
        JsonObject names = new JsonObject();
        names.add("names", data.myCombo.get("names"));
        JsonObject d = new JsonObject();
        d.add("myCombo", names);
        return status("OK", d);
    }

    // ---------------------------------------------------------------- tickets

    /** GetTicketsResponse: {"code": 100, "statusCode": 100, "tickets": [{id, number, date, store, amount, status, level}]}. */
    private Reply tickets(JsonObject u) {
        JsonObject body = otp(OK, "OK");
        body.add("tickets", u.getAsJsonArray("tickets").deepCopy());
        return Reply.json(body);
    }

    /**
     * A ticket number can be added once; a repeated one answers statusCode 400. A typed ticket with
     * a positive amount and a date not in the future is accepted (status 1) and earns one point per
     * whole euro; any other typed ticket is rejected (2); a scanned one waits for review (0).
     */
    private Reply addTicket(JsonObject u, Req req, String number, String source) {
        if (number == null || number.isEmpty()) {
            return Reply.json(otp(INVALID_DATA, "ticket number required"));
        }
        JsonArray tickets = u.getAsJsonArray("tickets");
        for (JsonElement t : tickets) {
            if (number.equals(str(t.getAsJsonObject(), "number"))) {
                return Reply.json(otp(400, "Ticket already added"));
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(ids.incrementAndGet()));
        t.addProperty("number", number);
        t.addProperty("date", req.str("date") != null ? req.str("date") : LocalDate.now().toString());
        t.addProperty("store", req.str("store"));
        t.addProperty("amount", req.str("amount"));
        int status = 0;
        int points = 0;
        if (source == null) {
            double amount = parseAmount(req.str("amount"));
            LocalDate date = parseDate(req.str("date"));
            boolean accepted = amount > 0 && (date == null || !date.isAfter(LocalDate.now()));
            status = accepted ? 1 : 2;
            points = accepted ? (int) Math.floor(amount) : 0;
        }
        t.addProperty("status", status);
        u.addProperty("points", intOf(u, "points") + points);
        u.addProperty("loyaltyLevel", Math.min(3, intOf(u, "points") / 30));
        t.addProperty("level", intOf(u, "loyaltyLevel"));
        tickets.add(t);
        return Reply.json(otp(OK, "OK"));
    }

    private Reply sendTicket(JsonObject u, Req req) throws Exception {
        Part ticket = part(req, "ticket");
        if (ticket == null || ticket.content.length == 0) {
            return Reply.json(otp(INVALID_DATA, "ticket image required"));
        }
        // The image is not read. The ticket number is the query's hash or the first 16 hex digits
        // of the image's SHA-256, and addTicket leaves a scanned ticket at status 0 with no
        // points, which nothing in this class ever changes.
        String number = req.query.get("hash") != null ? req.query.get("hash") : sha(ticket.content).substring(0, 16);
        return addTicket(u, req, number, "scan");
    }

    private Reply deleteTicket(JsonObject u, Req req) {
        String id = first(req, "id", "idTicket");
        JsonArray tickets = u.getAsJsonArray("tickets");
        for (int i = 0; i < tickets.size(); i++) {
            if (str(tickets.get(i).getAsJsonObject(), "id").equals(id)) {
                tickets.remove(i);
                return ok();
            }
        }
        return Reply.error(404, NOT_FOUND, "Unknown ticket");
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject base(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject otp(int code, String msg) {
        JsonObject o = base(code, msg);
        o.addProperty("statusCode", code);
        return o;
    }

    private static Reply ok() {
        return Reply.json(base(OK, "OK"));
    }

    private static Reply okWith(String key, JsonElement value) {
        JsonObject o = base(OK, "OK");
        o.add(key, value);
        return Reply.json(o);
    }

    private static Reply status(String status, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("data", d == null ? JsonNull.INSTANCE : d);
        return Reply.json(o);
    }

    private static JsonArray restaurantRefs(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            for (JsonElement r : e.getAsJsonArray()) {
                // The app sends one entry with code "0" for "no restaurant".
                if (r.isJsonObject() && r.getAsJsonObject().has("restaurantCode") && !r.getAsJsonObject().get("restaurantCode").isJsonNull()
                        && !"0".equals(r.getAsJsonObject().get("restaurantCode").getAsString())) {
                    out.add(r.getAsJsonObject().deepCopy());
                }
            }
        }
        return out;
    }

    private static Part part(Req req, String name) {
        for (Part p : req.parts) {
            if (name.equals(p.name)) {
                return p;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String first(Req req, String... keys) {
        for (String k : keys) {
            String v = req.str(k);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static Double number(Req req, String... keys) {
        String v = first(req, keys);
        if (v == null || v.isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double parseAmount(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.replace("€", "").replace(",", ".").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static LocalDate parseDate(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"d/M/yyyy", "yyyy-M-d", "yyyyMMdd", "d-M-yyyy"}) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
                // try the next pattern
            }
        }
        try {
            return java.time.Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]");
        String[] y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? parseInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static String sha(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String code(String seed) {
        try {
            return sha(seed.getBytes(StandardCharsets.UTF_8)).substring(0, 10).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
