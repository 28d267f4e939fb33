/*
 * Part of the stand-in server (see StubServer): the maps web API under /maps/ (directions and
 * geocode, as GoogleApiService and the app call them) and the place predictions and details the
 * Places stand-in asks for. Places are the entries of places.json plus every restaurant.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

class MapsBackend {

    private final Data data;

    MapsBackend(Data data) {
        this.data = data;
    }

    Reply handle(Req req) {
        switch (req.path) {
            case "directions/json": return directions(req);
            case "geocode/json": return geocode(req);
            case "place/autocomplete/json": return autocomplete(req);
            case "place/details/json": return details(req);
            default: return null;
        }
    }

    /** Every place: places.json plus the restaurants ("R-" + restaurantId). */
    private List<JsonObject> places() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.places) {
            list.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.restaurants) {
            JsonObject r = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("place_id", "R-" + r.get("restaurantId").getAsInt());
            p.add("name", r.get("name"));
            p.addProperty("formatted_address", r.get("address").getAsString() + ", " + r.get("zipCode").getAsString() + " " + r.get("city").getAsString());
            p.addProperty("lat", Data.lat(r));
            p.addProperty("lng", Data.lng(r));
            list.add(p);
        }
        return list;
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private List<JsonObject> matching(String text) {
        List<JsonObject> out = new ArrayList<>();
        String q = fold(text.trim());
        if (q.isEmpty()) {
            return out;
        }
        for (JsonObject p : places()) {
            if (fold(p.get("name").getAsString() + " " + p.get("formatted_address").getAsString()).contains(q)) {
                out.add(p);
            }
        }
        return out;
    }

    /** A "lat,lng" pair, or the first place whose name or address contains the text. */
    private double[] resolve(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length == 2) {
            try {
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (NumberFormatException ignored) {
                // not coordinates: look the text up
            }
        }
        List<JsonObject> found = matching(text);
        return found.isEmpty() ? null : new double[]{found.get(0).get("lat").getAsDouble(), found.get(0).get("lng").getAsDouble()};
    }

    /**
     * {"routes": [{"overview_polyline": {"points"}, "legs": [{distance, duration}]}], "status"}:
     * a straight route from origin to destination in ten steps, walking at 5 km/h.
     */
    private Reply directions(Req req) {
        // Other query parameters such as mode, waypoints or the key are ignored, and a found
        // route's leg carries only distance and duration, without the steps, addresses and bounds
        // the Directions API also returns.
        double[] from = resolve(req.query.get("origin"));
        double[] to = resolve(req.query.get("destination"));
        JsonObject body = new JsonObject();
        JsonArray routes = new JsonArray();
        if (from == null || to == null) {
            body.add("routes", routes);
            body.addProperty("status", "NOT_FOUND");
            return Reply.json(body);
        }
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            points.add(new double[]{from[0] + (to[0] - from[0]) * i / 10.0, from[1] + (to[1] - from[1]) * i / 10.0});
        }
        double km = Data.km(from[0], from[1], to[0], to[1]);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(points));
        JsonObject leg = new JsonObject();
        JsonObject distance = new JsonObject();
        distance.addProperty("value", Math.round(km * 1000));
        distance.addProperty("text", String.format(Locale.ROOT, "%.1f km", km));
        JsonObject duration = new JsonObject();
        long seconds = Math.round(km / 5.0 * 3600);
        duration.addProperty("value", seconds);
        duration.addProperty("text", (seconds / 60) + " min");
        leg.add("distance", distance);
        leg.add("duration", duration);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("overview_polyline", polyline);
        route.add("legs", legs);
        routes.add(route);
        body.add("routes", routes);
        body.addProperty("status", "OK");
        return Reply.json(body);
    }

    /** {"results": [{place_id, formatted_address, geometry: {location: {lat, lng}}}], "status"}: by address text, or nearest first for "latlng". */
    private Reply geocode(Req req) {
        List<JsonObject> found;
        String latlng = req.query.get("latlng");
        if (latlng != null) {
            double[] p = resolve(latlng);
            found = places();
            if (p != null) {
                // Unlike reverse geocoding in the Geocoding API, which describes the given point
                // itself, this answers with the known places nearest to it, at most three, and a
                // latlng that is not a pair of numbers is looked up as place text.
                found.sort(Comparator.comparingDouble(o -> Data.km(p[0], p[1], o.get("lat").getAsDouble(), o.get("lng").getAsDouble())));
                found = found.subList(0, Math.min(3, found.size()));
            } else {
                found = new ArrayList<>();
            }
        } else {
            // A missing address gives ZERO_RESULTS here, where the Geocoding API answers
            // INVALID_REQUEST.
            found = matching(req.query.getOrDefault("address", ""));
        }
        JsonArray results = new JsonArray();
        for (JsonObject p : found) {
            results.add(result(p));
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return Reply.json(body);
    }

    /** {"predictions": [{place_id, description, structured_formatting: {main_text, secondary_text}}], "status"}. */
    private Reply autocomplete(Req req) {
        JsonArray predictions = new JsonArray();
        // Matching is a plain substring test on the folded name and address; location, radius and
        // type parameters are ignored, and matched_substrings, terms and types are left out of
        // each prediction.
        for (JsonObject p : matching(req.query.getOrDefault("input", ""))) {
            JsonObject o = new JsonObject();
            o.add("place_id", p.get("place_id"));
            String name = p.get("name").getAsString();
            String address = p.get("formatted_address").getAsString();
            // An address that starts with the place's name (a street address) is not preceded by it again.
            o.addProperty("description", address.startsWith(name) ? address : name + ", " + address);
            JsonObject f = new JsonObject();
            f.add("main_text", p.get("name"));
            f.add("secondary_text", p.get("formatted_address"));
            o.add("structured_formatting", f);
            predictions.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("predictions", predictions);
        body.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return Reply.json(body);
    }

    /** {"result": {place_id, name, formatted_address, geometry: {location: {lat, lng}}}, "status"}. */
    private Reply details(Req req) {
        String id = req.query.get("place_id");
        for (JsonObject p : places()) {
            if (p.get("place_id").getAsString().equals(id)) {
                JsonObject body = new JsonObject();
                JsonObject r = result(p);
                r.add("name", p.get("name"));
                body.add("result", r);
                body.addProperty("status", "OK");
                return Reply.json(body);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "NOT_FOUND");
        Reply reply = Reply.json(body);
        // The Places API reports an unknown place_id in the body with HTTP 200; this stub also
        // sets status 404.
        reply.status = 404;
        return reply;
    }

    private static JsonObject result(JsonObject p) {
        JsonObject location = new JsonObject();
        location.add("lat", p.get("lat"));
        location.add("lng", p.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject r = new JsonObject();
        r.add("place_id", p.get("place_id"));
        r.add("formatted_address", p.get("formatted_address"));
        r.add("geometry", geometry);
        return r;
    }

    /** The encoded polyline format of the maps API (1e5 precision, zig-zag, 5-bit chunks). */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            chunk(sb, lat - lastLat);
            chunk(sb, lng - lastLng);
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    private static void chunk(StringBuilder sb, long value) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
