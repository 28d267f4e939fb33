/*
 * Part of the stand-in server (see StubServer): reads the data files of stubserver/data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The data files, read once at start. They are looked up in the folder named by the system
 * property "stub.data.dir", then on the class path under stubserver/data, then in
 * stubs/server/stubserver/data below the working folder, the folder of these classes, or one of
 * their parents.
 */
class Data {

    JsonArray restaurants;
    JsonArray services;
    JsonArray allergens;
    JsonObject products;
    JsonArray offers;
    JsonArray news;
    JsonArray tutorials;
    JsonArray families;
    JsonObject delivery;
    JsonArray places;
    JsonArray notifications;
    JsonObject myCombo;
    JsonObject sdkConfig;
    JsonArray legal;

    static Data load() throws IOException {
        Data d = new Data();
        d.restaurants = read("restaurants.json").getAsJsonArray();
        d.services = read("services.json").getAsJsonArray();
        d.allergens = read("allergens.json").getAsJsonArray();
        d.products = read("products.json").getAsJsonObject();
        d.offers = read("offers.json").getAsJsonArray();
        d.news = read("news.json").getAsJsonArray();
        d.tutorials = read("tutorials.json").getAsJsonArray();
        d.families = read("families.json").getAsJsonArray();
        d.delivery = read("delivery.json").getAsJsonObject();
        d.places = read("places.json").getAsJsonArray();
        d.notifications = read("notifications.json").getAsJsonArray();
        d.myCombo = read("mycombo.json").getAsJsonObject();
        d.sdkConfig = read("sdk-config.json").getAsJsonObject();
        d.legal = read("legal.json").getAsJsonArray();
        return d;
    }

    private static JsonElement read(String name) throws IOException {
        String dir = System.getProperty("stub.data.dir");
        if (dir != null) {
            return parse(Files.readString(Paths.get(dir, name), StandardCharsets.UTF_8));
        }
        try (InputStream in = Data.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in != null) {
                return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source: the working folder alone is searched
        }
        for (Path start : starts) {
            for (Path p = start; p != null; p = p.getParent()) {
                Path f = p.resolve("stubs/server/stubserver/data").resolve(name);
                if (Files.isRegularFile(f)) {
                    return parse(Files.readString(f, StandardCharsets.UTF_8));
                }
            }
        }
        throw new IOException("data file not found: " + name);
    }

    private static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    JsonObject restaurant(int id) {
        for (JsonElement e : restaurants) {
            if (e.getAsJsonObject().get("restaurantId").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static double lat(JsonObject o) {
        return o.has("latitude") ? o.get("latitude").getAsDouble() : o.get("lat").getAsDouble();
    }

    static double lng(JsonObject o) {
        return o.has("longitude") ? o.get("longitude").getAsDouble() : o.get("lng").getAsDouble();
    }

    /**
     * Great-circle distance in kilometres.
     */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
