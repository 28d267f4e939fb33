package com.ralnotra.android.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;

import com.activeandroid.ActiveAndroid;
import org.robolectric.Robolectric;
import com.ralnotra.android.ui.user.login.LoginActivity;
import com.ralnotra.android.ui.home.HomeActivity;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.data.UserRegisterData;
import com.ralnotra.android.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.modules.DataModule;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.BusRegistry;

/**
 * What the job tests share: one stand-in server for the whole run (RetrofitFactory keeps its
 * Retrofit instances for the process), the app's API service built as the app does, and a bus
 * recorder.
 */
public final class Jobs {

    private Jobs() {
    }

    /**
     * Starts the stand-in server and sets "app.backend.url" before any test's application is made
     * (McDonaldsApp's component may build the Retrofit instances at start).
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            StubServer server = StubServer.start(0);
            System.setProperty("app.backend.url", server.url());
            // For otpFor: the tests run in Robolectric's class loader, which has its own StubServer class.
            System.getProperties().put("stubserver", server);
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Waits until the interactors that a test's screens started have finished: the database
         * (ActiveAndroid) is the process's, so a late write would land in the next test's.
         */
        @Override
        protected void finallyAfterTest(FrameworkMethod method) {
            long end = System.currentTimeMillis() + 15_000;
            // A job that the test's last step queued may start a moment later: the queue must stay idle for 200 ms.
            long idleSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - idleSince < 200 && System.currentTimeMillis() < end) {
                if (jobRunning()) {
                    idleSince = System.currentTimeMillis();
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            super.finallyAfterTest(method);
        }

    }

    /** Whether an interactor (a job of the app's job queue) is running. */
    static boolean jobRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("com.path.android.jobqueue.BaseJob") && frame.getMethodName().equals("safeRun")) {
                    return true;
                }
            }
        }
        return false;
    }

    static Application app() {
        Application app = RuntimeEnvironment.getApplication();
        ActiveAndroid.initialize(app);
        return app;
    }

    static Mo2oApiService api(Application app) {
        DataModule module = new DataModule();
        return module.provideMo2oApiService(module.provideStandardRetrofit(app));
    }

    /** Registers a new user (as RegisterPresenter fills the fields, see ProfileScreensTest) and logs in through the login screen; the home intent it sends. */
    static Intent logIn(Application app, String prefix) throws Exception {
        String email = prefix + java.util.UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        UserRegisterData user = new UserRegisterData();
        user.setPassword(email);
        user.setEmail("Ana");
        user.setPhone("secret1");
        RegisterInteractor register = new RegisterInteractor(app, new BusRegistry(), Jobs.api(app));
        register.setUserRegisterData(user);
        register.onRun();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountScreensTest.type(login, R.id.tilEmail, email);
        AccountScreensTest.type(login, R.id.tilPassword, "secret1");
        AccountScreensTest.tap(login.findViewById(R.id.btnLogin));
        return AccountScreensTest.awaitStarted(login, HomeActivity.class);
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** The SMS code the server last sent to this user (the user's phone is stood in). */
    static String otpFor(String email) throws ReflectiveOperationException {
        Object server = System.getProperties().get("stubserver");
        return (String) server.getClass().getMethod("otpFor", String.class).invoke(server, email);
    }

    static JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/stubserver/data", name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Records every event posted on the bus. */
    public static final class Events {
        final List<Object> all = new ArrayList<>();

        Events(BusRegistry bus) {
            bus.register(this);
        }

        @Subscribe
        public synchronized void on(Object event) {
            all.add(event);
        }

        synchronized <T> List<T> of(Class<T> type) {
            List<T> found = new ArrayList<>();
            for (Object o : all) {
                if (type.isInstance(o)) {
                    found.add(type.cast(o));
                }
            }
            return found;
        }
    }
}
