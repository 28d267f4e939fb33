/*
 * Starts the tracker's configuration fetch and waits until its finish callback has reported. It
 * then checks that the first report is true and that the tracker's config app, parsed as JSON,
 * equals the configApp block of sdk-config.json for the tracker's language.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The SDK fetches the app's configuration from its server (/mcm/) as the splash screen asks it to. */
@RunWith(Jobs.Runner.class)
public class SdkConfigTest {

    @Test
    public void startConfigHoldsTheServedConfigApp() throws Exception {
        Application app = Jobs.app();
        List<Boolean> finished = new ArrayList<>();
        Tracker tracker = Tracker.getInstance(app);
        tracker.setmIConfigurationWSFinish(finished::add);
        tracker.startConfig();
        Jobs.await(() -> !finished.isEmpty());

        assertEquals(Boolean.TRUE, finished.get(0));
        JsonObject languages = Jobs.data("sdk-config.json").getAsJsonObject().getAsJsonObject("languages");
        String language = tracker.getmApplication().getmLanguageCode();
        // Falls back to the "es" block when sdk-config.json has no entry for the tracker's
        // language code.
        JsonObject expected = languages.getAsJsonObject(languages.has(language) ? language : "es").getAsJsonObject("configApp");
        assertEquals(expected, JsonParser.parseString(tracker.getMo2oConfigApp()));
    }
}
