package com.torbenia.drivethru.presence;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats of the presence reports.
 */
public class TimestampFormats {

    /**
     * ISO 8601 in UTC with milliseconds, e.g. "2019-05-02T10:15:30.250Z". Shared: callers set
     * the UTC time zone on it before formatting.
     */
    public static final SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
