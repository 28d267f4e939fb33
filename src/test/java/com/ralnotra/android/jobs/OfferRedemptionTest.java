/*
 * Runs the two server paths for redeeming a once-only offer on a new device. Exchanging by device
 * posts a BooleanEvent on every run, while a kiosk redemption posts a ChallengeResult only when it
 * is refused. Each test gets its own bus, event recorder and random device id, so events are
 * counted from index 0 and no earlier redemption applies.
 */
package com.ralnotra.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralnotra.android.data.Mo2oApiService;
import com.ralnotra.android.domain.interactor.ExchangeOfferByDeviceInteractor;
import com.ralnotra.android.domain.interactor.RedeemOfferInteractor;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.BooleanEvent;
import unnamed.BusRegistry;
import unnamed.ChallengeResult;

/** A once-only offer (offer 11 of the stand-in's data) is redeemed the first time and refused after. */
@RunWith(Jobs.Runner.class)
public class OfferRedemptionTest {

    private Mo2oApiService api;
    private BusRegistry bus;
    private Jobs.Events events;
    /**
     * JUnit builds a new instance for each test, so every test redeems under a device id nothing
     * has used before.
     */
    private final String device = UUID.randomUUID().toString();

    @Before
    public void setUp() {
        Application app = Jobs.app();
        api = Jobs.api(app);
        bus = new BusRegistry();
        events = new Jobs.Events(bus);
    }

    @Test
    public void exchangeByDeviceOnlyOnce() {
        ExchangeOfferByDeviceInteractor exchange = new ExchangeOfferByDeviceInteractor(bus, api);
        exchange.setOfferParams("11", device, 0);
        // Both runs happen directly on the test thread, so the two events are already recorded, in
        // order, when the assertions read them.
        exchange.onRun();
        exchange.onRun();

        assertTrue(events.of(BooleanEvent.class).get(0).getData());
        assertFalse(events.of(BooleanEvent.class).get(1).getData());
    }

    @Test
    public void kioskRedemptionRefusedTheSecondTimeWith820() {
        RedeemOfferInteractor redeem = new RedeemOfferInteractor(bus, api);
        redeem.setRedemptionData(11, device, 1);
        redeem.onRun();
        // An accepted kiosk redemption posts no ChallengeResult, so the refusal from the second
        // run is the first entry of the list.
        assertTrue(events.of(ChallengeResult.class).isEmpty());

        redeem.onRun();
        // 820 is the code OfferDetailPresenter takes as "redeemed today".
        assertEquals(820, events.of(ChallengeResult.class).get(0).getStatus().getCode());
    }
}
