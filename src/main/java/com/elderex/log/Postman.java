package com.elderex.log;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts every log of the vault and reports each one as processed or failed. The vault is walked
 * by a LogProcessor and each log is sent with LogPoster, one at a time in the background.
 */
public class Postman
{

    private LogProcessor processor;

    /** Posts go out one at a time; onFinished is queued after the last of them. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Postman(Context context)
    {
        this.processor = new LogProcessor(context);
    }

    /**
     * Posts all the logs. The callback gets onError("No logs to post") when the vault is empty;
     * otherwise one onItemProcessed or onItemFailed per log, then onFinished.
     */
    public void deliverAll(final Callback callback)
    {
        processor.processLogs(new LogProcessor.Callback()
        {
            @Override
            public void onProcessingFinished()
            {
                executor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        callback.onFinished();
                    }
                });
            }

            @Override
            public void postLog(final LogItem logItem)
            {
                executor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            LogPoster.post(logItem);

                            callback.onItemProcessed(logItem);
                        } catch (IOException e)
                        {
                            callback.onItemFailed(logItem, new Error(e.getMessage()));
                        }
                    }
                });
            }

            @Override
            public void broadcastLogError(LogItem logItem, Error error)
            {
                callback.onItemFailed(logItem, error);
            }

            @Override
            public void onPostError(Error error)
            {
                callback.onError(error);
            }
        });
    }

    public interface Callback
    {

        /**
         * The log was posted.
         */
        void onItemProcessed(LogItem item);

        /**
         * Every log has been processed.
         */
        void onFinished();

        /**
         * The log could not be posted.
         */
        void onItemFailed(LogItem logItem, Error error);

        /**
         * Nothing was posted; "No logs to post" when the vault is empty.
         */
        void onError(Error error);
    }
}
