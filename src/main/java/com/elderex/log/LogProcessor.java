package com.elderex.log;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.webkit.URLUtil;

import java.util.List;

/**
 * Walks the logs of the vault and hands each one to its callback to be posted. A log without a
 * usable url is reported as an error and removed, since it can never be posted.
 */
public class LogProcessor
{

    private Context context;

    public LogProcessor(Context context)
    {
        this.context = context;
    }

    /**
     * Loads the vault in the background; the callback is called on the main thread, with
     * onPostError("No logs to post") when the vault is empty, else once per log and then
     * onProcessingFinished.
     */
    public void processLogs(final Callback callback)
    {
        Bundle bundle = new Bundle();

        // Read back as is by LogsVault in this process, never unparceled.
        bundle.putParcelable("argument_logs_deliverer", new LogsVault.LogItemsListener()
        {

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel outputParcel, int flags)
            {
            }

            @Override
            public void onLogItemsLoaded(List<LogItem> items)
            {
                if (items == null || items.isEmpty())
                {
                    callback.onPostError(new Error("No logs to post"));

                    return;
                }

                for (LogItem item : items)
                {
                    if (URLUtil.isNetworkUrl(item.getUrl()))
                    {
                        callback.postLog(item);
                    } else
                    {
                        LogFiles.deleteLogItem(context, item);
                        callback.broadcastLogError(item, new Error("Log " + item.getId() + " has no valid url"));
                    }
                }

                callback.onProcessingFinished();
            }
        });
        LogsVault.execute(context, "action_get_logs", bundle);
    }

    public interface Callback
    {

        /**
         * Every log of the vault has been handed out.
         */
        void onProcessingFinished();

        /**
         * The log is to be posted.
         */
        void postLog(LogItem logItem);

        /**
         * The log could not be posted and has been removed.
         */
        void broadcastLogError(LogItem logItem, Error error);

        /**
         * Nothing was processed; "No logs to post" when the vault is empty.
         */
        void onPostError(Error error);
    }
}
