package com.elderex.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts logs to their url. Each log is sent as the body of a POST request; a log the server
 * accepts (2xx) is removed from the vault.
 */
public class LogPoster
{

    public static final String TAG = LogPoster.class.getCanonicalName();

    /** Action of the broadcast sent for a log that could not be posted. */
    public static final String ACTION_LOG_ERROR = "com.elderex.log.ACTION_LOG_ERROR";

    public static final String EXTRA_LOG_ITEM = "log_item";

    public static final String EXTRA_ERROR = "error";

    /** Posts go out one at a time, in the order they were asked for. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Hands every log of the vault to the callback through the processor.
     */
    public static void postAll(Context context, LogProcessor processor, LogProcessor.Callback callback)
    {
        processor.processLogs(callback);
    }

    /**
     * Posts the log in the background and removes it once the server accepts it. A log that
     * fails stays in the vault for the next post.
     */
    public static void send(final Context context, final LogItem logItem)
    {
        EXECUTOR.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    post(logItem);

                    LogFiles.deleteLogItem(context, logItem);
                } catch (IOException e)
                {
                    Log.e(TAG, "Log " + logItem.getId() + " not posted: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the log now, on the calling thread.
     *
     * @throws IOException when the request fails or the server does not answer 2xx
     */
    static void post(LogItem logItem) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(logItem.getUrl()).openConnection();

        try
        {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

            byte[] body = logItem.getContent() != null ? logItem.getContent().getBytes("UTF-8") : new byte[0];
            OutputStream output = connection.getOutputStream();

            try
            {
                output.write(body);
            } finally
            {
                output.close();
            }

            int code = connection.getResponseCode();

            if (code < 200 || code >= 300)
            {
                throw new IOException("HTTP " + code);
            }
        } finally
        {
            connection.disconnect();
        }
    }

    /**
     * The broadcast telling the application that a log could not be posted.
     */
    public static Intent createErrorIntent(LogItem logItem, Error error)
    {
        Intent intent = new Intent(ACTION_LOG_ERROR);
        intent.putExtra(EXTRA_LOG_ITEM, logItem);
        intent.putExtra(EXTRA_ERROR, error != null ? error.getMessage() : null);

        return intent;
    }
}
