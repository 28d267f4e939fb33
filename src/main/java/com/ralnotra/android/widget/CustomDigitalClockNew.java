/*
 * Shows the current date and time as styled text, refreshed once per second on whole-second
 * boundaries. Construction loads the font, registers a system-settings observer and picks the
 * pattern; attaching starts tick, which formats a reused Joda MutableDateTime and reposts itself
 * until detaching sets the flag and unregisters the observer. Because tick reads pattern on every
 * run, a pattern change from the observer shows at the next second.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import com.ralnotra.android.widget.textview.TextViewArchSans;

import org.joda.time.MutableDateTime;


/**
 * Digital clock showing the current date and time, refreshed every second.
 */
public class CustomDigitalClockNew extends TextViewArchSans
{

	private MutableDateTime now;

	String pattern;

	private SettingsObserver observer;

	private boolean detached = false;

	public CustomDigitalClockNew(Context context)
	{
		super(context);
		this.applyFont();

		this.init();
	}


	public CustomDigitalClockNew(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.applyFont();

		this.init();
	}

	private void applyFont(){
		if(!isInEditMode()) {
			Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/ArchSans-Regular.otf");
			setTypeface(myFont);
		}
	}


	private void init() {
		if (now == null) {
			now = MutableDateTime.now();
		}

		observer = new SettingsObserver();
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI,
				true,
				observer);
		updatePattern();
	}

	@Override
	protected void onAttachedToWindow() {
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
		ticker = () -> tick();
		ticker.run();
	}

	private void tick() {
		if (detached) {
			return;
		}
		now.setMillis(System.currentTimeMillis());

		// The quoted parts are literal HTML for Html.fromHtml, so the time goes on a second line
		// in bold, e.g. Monday 05 February then 14:07:09 with an English locale.
		CharSequence newTime = Html.fromHtml(now.toString(pattern));
		setText(newTime);
		invalidate();

		// This local now shadows the date-time field for the rest of the method, so the next lines
		// work on uptime, not on the displayed time.
		long now = SystemClock.uptimeMillis();
		long next = now + (1000 - now % 1000);
		handler.postAtTime(ticker, next);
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
		// Joda reads k as the 1–24 hour and hh as the padded 1–12 hour.
		pattern = get24HourMode() ? "EEEE dd MMMM '<br> <b>'k:mm:ss'</b>'" : "EEEE dd MMMM '<br> <b>'hh:mm:ss'</b>'";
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
