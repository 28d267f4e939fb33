package com.elderex.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The log vault operations LogsJobService uses.
 */
public class LogFiles
{

    /**
     * Removes the log from the vault, in the vault's background queue.
     */
    public static void deleteLogItem(Context context, LogItem logItem)
    {
        if (logItem == null)
        {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("argument_log_item_object", logItem);
        LogsVault.execute(context, "action_delete_log", bundle);
    }

    /**
     * The same broadcast LogPoster builds for a log that could not be posted.
     */
    public static Intent createErrorIntent(LogItem logItem, Error error)
    {
        return LogPoster.createErrorIntent(logItem, error);
    }

    /**
     * Posts every log of the vault through the postman.
     */
    public static void processLogs(Context context, Postman postman, Postman.Callback callback)
    {
        postman.deliverAll(callback);
    }
}
