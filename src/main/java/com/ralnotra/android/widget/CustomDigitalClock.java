/*
 * Shows the current date and time in a text view, redrawn once per second on whole-second
 * boundaries. Construction loads the font, registers a system-settings observer and builds the
 * formatter; attaching to a window starts a ticker that reposts itself, and detaching sets a flag
 * that ends that loop and unregisters the observer. updatePattern runs at construction, on each
 * settings change and on reattach, so the 12- or 24-hour format follows the device setting.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.ralnotra.android.widget.textview.TextViewArchSans;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomDigitalClock extends TextViewArchSans {
    Calendar mCalendar;
    String pattern;
    private SettingsObserver observer;
    private boolean detached = false;
    private SimpleDateFormat formatter;

    public CustomDigitalClock(Context context) {
        super(context);
        this.applyFont();

        this.init();
        formatter = new SimpleDateFormat(pattern);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyFont();

        this.init();
        formatter = new SimpleDateFormat(pattern);
    }

    private void applyFont(){
        // isInEditMode is true in the layout editor preview, where the font asset is not loaded.
        if(!isInEditMode()) {
            Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
            setTypeface(myFont);
        }
    }

    private void init() {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }

        observer = new SettingsObserver();
        // Passing true also reports changes under descendant URIs, so any system settings change,
        // including the 24-hour option, reaches updatePattern.
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                observer);
        updatePattern();
    }

    @Override
    protected void onAttachedToWindow() {
        // Only a view detached earlier needs this: init already registered the observer for the
        // first attach, and the setting may have changed while it was unregistered.
        if (detached) {
            getContext().getContentResolver().registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    observer);
            updatePattern();
        }
        detached = false;
        super.onAttachedToWindow();
        handler = new Handler();

        /**
         * requests a tick on the next hard-second boundary
         */
        ticker = new Runnable() {
            public void run() {
                if (detached) {
                    return;
                }
                mCalendar.setTimeInMillis(System.currentTimeMillis());

                CharSequence newTime = formatter.format(mCalendar.getTime());
                setHtml(newTime.toString().toUpperCase());
                invalidate();

                long now = SystemClock.uptimeMillis();
                // Rounds up to the next whole uptime second: at 12345 ms, 12345 % 1000 is 345, so
                // next is 13000; at exactly 13000 the next tick is 14000.
                long next = now + (1000 - now % 1000);
                handler.postAtTime(ticker, next);
            }
        };
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        getContext().getContentResolver().unregisterContentObserver(observer);
    }


    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(getContext());
    }


    private void updatePattern() {
        // In SimpleDateFormat k is the 1–24 hour and hh the zero-padded 1–12 hour; the quoted <br>
        // is copied as literal text, giving e.g. Mon 05 Feb<br> 14:07:09 before upper-casing.
        pattern = get24HourMode() ? "EEE dd MMM'<br>' k:mm:ss" : "EEEddMMM'<br>' hh:mm:ss";
        formatter = new SimpleDateFormat(pattern);
    }

    private Handler handler;

    private Runnable ticker;


    class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updatePattern();
        }
    }

}
