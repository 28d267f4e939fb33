/*
 * Part of the stand-in server (see StubServer): the push/tracking SDK's server under /mcm/
 * (com.daltetra.mcmsdk.io.Mo2oApi and EnviromentApi): configuration file, device registration,
 * mobile metrics, inbox, read marks and notification activation.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Answers the SDK routes by matching "METHOD path" and gives null for any other route, all under
 * one lock, from data loaded at start and from maps kept only in memory: registration fields per
 * udid, counts of metrics posts per device (the empty key when the body names no udid), read
 * notification ids per udid, and an on/off flag per "appId/udid". Registering sets that flag on
 * only if none was set, and a pair never set reads as off. The inbox hides ids marked read and the
 * filter type. Config uses the first two letters of the language in lower case and falls back to
 * "es" when there is no entry for them.
 */
class McmBackend {

    private final Data data;
    /** Registered devices: udid -> the registration fields. */
    private final Map<String, Map<String, String>> devices = new HashMap<>();
    private final Map<String, Integer> metrics = new HashMap<>();
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Map<String, Boolean> active = new HashMap<>();

    McmBackend(Data data) {
        this.data = data;
    }

    synchronized Reply handle(Req req) {
        String key = req.method + " " + req.path;
        switch (key) {
            case "GET config": return config(req);
            case "POST device": return register(req);
            case "POST metrics": return metrics(req);
            case "GET notifications": return notifications(req);
            case "POST notifications/read": return markRead(req);
            case "POST notifications/active": return activate(req);
            case "GET notifications/active": return isActive(req);
            default: return null;
        }
    }

    /** The ConfigData of the language asked for (Spanish when there is none for it). */
    private Reply config(Req req) {
        String appId = req.query.get("appId");
        if (appId == null || appId.isEmpty()) {
            return Reply.error(400, 400, "appId required");
        }
        JsonArray apps = data.sdkConfig.getAsJsonArray("apps");
        if (!apps.contains(new com.google.gson.JsonPrimitive("*")) && !apps.contains(new com.google.gson.JsonPrimitive(appId))) {
            return Reply.error(404, 404, "Unknown application " + appId);
        }
        JsonObject languages = data.sdkConfig.getAsJsonObject("languages");
        String language = req.query.getOrDefault("language", "es");
        language = language.length() > 2 ? language.substring(0, 2).toLowerCase() : language.toLowerCase();
        JsonObject config = languages.has(language) ? languages.getAsJsonObject(language) : languages.getAsJsonObject("es");
        return Reply.json(config.deepCopy());
    }

    private Reply register(Req req) {
        String udid = req.form.get("udid");
        if (udid == null || udid.isEmpty() || req.form.get("appId") == null) {
            return Reply.status(400);
        }
        boolean known = devices.containsKey(udid);
        devices.put(udid, new HashMap<>(req.form));
        active.putIfAbsent(req.form.get("appId") + "/" + udid, true);
        return Reply.status(known ? 200 : 201);
    }

    private Reply metrics(Req req) {
        if (req.json.size() == 0) {
            return Reply.status(400);
        }
        String device = null;
        for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
            if (e.getKey().toLowerCase().contains("udid") && e.getValue().isJsonPrimitive()) {
                device = e.getValue().getAsString();
            }
        }
        metrics.merge(device == null ? "" : device, 1, Integer::sum);
        return Reply.status(200);
    }

    /**
     * {"data": [MCMNotification]}: "inbox" leaves out the read ones and those of the filter type;
     * "all" gives every one. At most limit entries (0 = no limit).
     */
    private Reply notifications(Req req) {
        String udid = req.query.get("udid");
        if (udid == null || udid.isEmpty()) {
            return Reply.error(400, 400, "udid required");
        }
        boolean inbox = !"all".equalsIgnoreCase(req.query.getOrDefault("action", "inbox"));
        String filter = req.query.get("filter");
        int limit = Integer.parseInt(req.query.getOrDefault("limit", "0"));
        Set<String> seen = read.getOrDefault(udid, Set.of());
        Map<String, String> device = devices.get(udid);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.notifications) {
            JsonObject n = e.getAsJsonObject();
            String id = n.get("id").getAsString();
            if (inbox && (seen.contains(id) || (filter != null && filter.equals(n.get("type").getAsString())))) {
                continue;
            }
            if (limit > 0 && list.size() >= limit) {
                break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("regId", device == null ? null : device.get("regId"));
            o.add("message", n.get("message"));
            o.add("url", n.get("url"));
            JsonObject params = n.getAsJsonObject("params").deepCopy();
            params.addProperty("read", seen.contains(id));
            o.add("params", params);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("data", list);
        return Reply.json(body);
    }

    private Reply markRead(Req req) {
        String udid = req.form.get("udid");
        String ids = req.form.get("notId");
        if (udid == null || ids == null || ids.isEmpty()) {
            return Reply.status(400);
        }
        Set<String> known = new HashSet<>();
        for (JsonElement e : data.notifications) {
            known.add(e.getAsJsonObject().get("id").getAsString());
        }
        int marked = 0;
        for (String id : ids.split(",")) {
            if (known.contains(id.trim())) {
                read.computeIfAbsent(udid, k -> new HashSet<>()).add(id.trim());
                marked++;
            }
        }
        return Reply.status(marked > 0 ? 200 : 404);
    }

    private Reply activate(Req req) {
        String appId = req.form.get("appId");
        String udid = req.form.get("udid");
        if (appId == null || udid == null) {
            return Reply.status(400);
        }
        active.put(appId + "/" + udid, Boolean.parseBoolean(req.form.get("active")));
        return Reply.status(200);
    }

    /** {"active": bool}; a device that never registered nor chose has them off. */
    private Reply isActive(Req req) {
        String appId = req.query.get("appId");
        String udid = req.query.get("udid");
        if (appId == null || udid == null) {
            return Reply.status(400);
        }
        JsonObject body = new JsonObject();
        body.addProperty("active", active.getOrDefault(appId + "/" + udid, false));
        return Reply.json(body);
    }
}
