/*
 * Checks that logging out clears the stored profile, the login flag and every stored cookie, and
 * that the server then rejects the old session cookie. Each test registers a fresh user through
 * the register presenter, whose view is a proxy that only records the names of the methods called
 * on it. The test polls that record until the outcome arrives, runs a logout interactor directly
 * on the test thread, and checks local state. It then puts the saved cookie back and calls the
 * profile endpoint.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.LoginInteractor;
import com.ralnotra.android.domain.interactor.RegisterInteractor;
import com.ralnotra.android.domain.persistence.PersistCookieData;
import com.ralnotra.android.modules.PreferencesModule;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import retrofit2.Response;
import unnamed.BusRegistry;
import unnamed.InteractorSchedulerImpl;
import unnamed.PlacesResponse;
import unnamed.RegisterExtras;
import unnamed.RegisterFormData;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.UserProfileRepository;

/** Logout against the backend stand-in: the session ends on the server too, not only on the device. */
@RunWith(Jobs.Runner.class)
public class AccountTest {

    private Application app;
    private Mo2oApiService api;
    private BusRegistry bus;
    private InteractorSchedulerImpl executor;
    private SharedPreferences prefs;
    private UserProfileRepository profiles;
    /**
     * The proxy adds to this list and the await condition reads it, and these may run on different
     * threads; a copy-on-write list lets the reads and adds overlap.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * A random address, so each run registers a new user: "u" plus the first 8 characters of a
     * UUID gives a 9-character local part.
     */
    private final String email = "u" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";

    @Before
    public void setUp() {
        app = Jobs.app();
        api = Jobs.api(app);
        bus = new BusRegistry();
        executor = new InteractorSchedulerImpl(app);
        PreferencesModule module = new PreferencesModule();
        // The repository below is built on this same preferences instance, so the test reads the
        // store the interactors write.
        prefs = module.provideSharedPreferences(app);
        profiles = new UserProfileRepository(module.provideSessionDataPreference(prefs));
    }

    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            return null;
        });
    }

    private LoginInteractor loginInteractor() {
        // A new interactor on each call, sharing the bus, API and profile repository of this test.
        return new LoginInteractor(app, bus, api, profiles);
    }

    /** Registers through the register screen's presenter, which logs the new user in on success. */
    private void register(String password) throws InterruptedException {
        RegisterPresenter presenter = new RegisterPresenter(bus, executor, new RegisterInteractor(app, bus, api),
                loginInteractor(), null);
        presenter.setView(view(RegisterView.class));
        // Registered before the request so it can receive the outcome, and unregistered after the
        // wait so later events on this shared bus no longer reach it.
        presenter.registerBus();
        presenter.register(new RegisterFormData(email, "Ana", password, ""), new RegisterExtras(0, true));
        // A server error also ends the wait, so a failed registration does not hang here; this
        // line does not check which of the two arrived.
        Jobs.await(() -> calls.contains("showSuccess") || calls.contains("showServerError"));
        presenter.unregisterBus();
    }

    @Test
    public void logoutClearsProfileAndEndsSession() throws Exception {
        register("secret1");
        // The session value is read now because logout deletes all stored cookies.
        String cookie = PersistCookieData.getByKey("PHPSESSID").getValue();
        LoginInteractor logout = loginInteractor();
        logout.requestLogout();
        // Queued and run synchronously on this thread rather than through the scheduler, so the
        // assertions below see the result.
        logout.onRun();

        assertNull(profiles.loadProfile());
        assertFalse(profiles.isLoggedIn());
        assertTrue(PersistCookieData.retrieveFromDatabase().isEmpty());
        // The server no longer takes the old session cookie.
        PersistCookieData old = new PersistCookieData();
        old.setKey("PHPSESSID");
        old.setValue(cookie);
        // Restoring the old cookie makes the profile call send the ended session.
        PersistCookieData.storeToDatabase(old);
        // A synchronous Retrofit call; an unsuccessful response with an error body shows the
        // session was refused.
        Response<PlacesResponse> profile = api.getProfile().execute();
        assertFalse(profile.isSuccessful());
        assertNotNull(profile.errorBody());
    }
}
