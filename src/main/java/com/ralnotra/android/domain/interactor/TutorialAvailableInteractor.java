/*
 * Decides whether a tutorial is currently available. It reads a start time from the subtitle and
 * an end time from the description, both yyyyMMddHHmmss strings in the default locale and time
 * zone, and checks that the current time falls between them. tutorialData must be set before the
 * job runs.
 */
package com.ralnotra.android.domain.interactor;

import com.ralnotra.android.data.TutorialAvailableData;
import com.ralnotra.android.data.tutorial.TutorialData;
import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.TutorialAvailableResult;
import unnamed.BusRegistry;

public class TutorialAvailableInteractor extends BusInteractor {

    private TutorialData tutorialData;

    private Boolean isFinalWeekToClaimPrize = false;
    private Boolean isAvailablePromoPlusAvailableWeek = false;
    private String mIdPromo;

    public TutorialAvailableInteractor(BusRegistry bus) {
        super(bus);
    }

    public void setTutorialData(TutorialData tutorialData) {
        this.tutorialData = tutorialData;
    }

    @Override
    protected TutorialAvailableResult process() throws Throwable {
        TutorialAvailableData data = new TutorialAvailableData();

        long start = parseDate(tutorialData.getSubtitle()).getTime();
        long end = parseDate(tutorialData.getDescription()).getTime();
        long now = new Date().getTime();

        // Both bounds are inclusive, so a now equal to start or to end counts as available.
        boolean avaliable = start <= now && now <= end;

        data.setAvailable(avaliable);

        final TutorialAvailableResult result = new TutorialAvailableResult(data);

        return result;
    }

    private Date parseDate(String date) {
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        // If parsing fails, the time of the call is returned instead. An unreadable start
        // therefore passes the start check, while an unreadable end is at or before now.
        Date dateInit = new Date();
        try {
            dateInit = formatter.parse(date);
        } catch (ParseException e) {
            Log.e(e.getMessage());
        }
        return dateInit;
    }

}
