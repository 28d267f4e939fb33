/*
 * Stores two logs through LogsVault, one aimed at a path the local HttpServer answers with 204 and
 * one at a path it answers with 500. It then starts LogsService and waits until both bodies have
 * arrived and the vault directory holds a single file. The kept file must be the refused log, and
 * the received bodies, sorted, must be exactly the two payloads.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.elderex.log.LogItem;
import com.elderex.log.LogsService;
import com.elderex.log.LogsVault;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The log service posts every stored log to its url: an accepted log leaves the vault, a refused
 * one stays for the next round. The log collector is a small local server (the app has none).
 */
@RunWith(Jobs.Runner.class)
public class LogPostTest {

    /**
     * Sends an add-log action for item and waits until the vault directory holds count files. The
     * 5 ms clock advance afterwards gives the next log a different id, since two adds in the same
     * millisecond would share one.
     */
    private static void add(Context context, LogItem item, File vault, int count) throws InterruptedException {
        Bundle bundle = new Bundle();
        bundle.putParcelable("argument_new_log_item", item);
        LogsVault.execute(context, "action_add_log", bundle);
        Jobs.await(() -> vault.list().length == count);
        // Log ids are the elapsed time in milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    }

    @Test
    public void acceptedLogIsRemovedRefusedLogKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> received = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port; the bound address is read back to build the
        // urls.
        HttpServer collector = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        collector.createContext("/", ex -> {
            received.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Only /logs gets 204, and any other path (here /broken) gets 500; -1 means the
            // response has no body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/logs") ? 204 : 500, -1);
            ex.close();
        });
        collector.start();
        String base = "http://" + collector.getAddress().getHostString() + ":" + collector.getAddress().getPort();
        try {
            // The test counts the files in this directory to see what the vault still holds.
            File vault = app.getDir("elderex_logs", Context.MODE_PRIVATE);
            add(app, new LogItem("{\"event\":\"ok\"}", base + "/logs"), vault, 1);
            add(app, new LogItem("{\"event\":\"refused\"}", base + "/broken"), vault, 2);

            // The service is created and started by hand with its start action (flags 0, start id
            // 1).
            Robolectric.buildService(LogsService.class,
                    new Intent("com.elderex.log.LogsService.ACTION_START_SERVICE")).create().startCommand(0, 1);
            // Both conditions are needed because the bodies can arrive before the vault has
            // deleted the accepted log.
            Jobs.await(() -> received.size() == 2 && vault.list().length == 1);

            String[] left = vault.list();
            String kept = new String(Files.readAllBytes(new File(vault, left[0]).toPath()), StandardCharsets.UTF_8);
            assertTrue(kept.contains("refused"));
            String[] bodies = received.toArray(new String[0]);
            // Sorting is needed because the two posts may arrive in either order.
            Arrays.sort(bodies);
            assertArrayEquals(new String[]{"{\"event\":\"ok\"}", "{\"event\":\"refused\"}"}, bodies);
        } finally {
            // Stopping in finally frees the port even when an assertion fails; a delay of 0 stops
            // at once.
            collector.stop(0);
        }
    }
}
