/*
 * Stores each log as a JSON file in the private app directory "elderex_logs" and loads the files
 * back. Every operation runs as an AsyncTask on AsyncTask's serial executor, so adds, deletes and
 * loads run one at a time in the order they were submitted. execute takes an operation name and a
 * Bundle. action_add_log reads a LogItem under argument_new_log_item, and action_delete_log reads
 * one under argument_log_item_object. action_get_logs reads a LogItemsListener under
 * argument_logs_deliverer and hands it the parsed items on the main thread. File reads, writes and
 * deletes go through LogStorage.
 */
package com.elderex.log;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vault for saving and deleting logs and checking for new ones using JSON as a storage format.
 */
public class LogsVault
{

    public static final String TAG = LogsVault.class.getCanonicalName();

    LogsVault()
    {
    }

    public static synchronized void execute(Context context, String operation, Bundle arguments)
    {
        new LogOperationTask(context, operation).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Bundle[]{arguments});
    }
    /* Helper methods */
    private static List<LogItem> loadLogs(Context context)
    {
        List<LogItem> items = new ArrayList<>();

        File vaultDir = context.getDir("elderex_logs", Context.MODE_PRIVATE).getAbsoluteFile();

        // Subdirectories are skipped. Each regular file is parsed as a LogItem. Files without the
        // .json suffix, and files that fail to read or parse, are deleted instead of returned, so
        // one bad file does not stop the rest from loading.
        for (File logFile : vaultDir.listFiles())
        {

            if (logFile.isDirectory())
            {
                continue;
            }

            if (!logFile.getName().endsWith(".json"))
            {
                LogStorage.delete(context, logFile.getName(), "elderex_logs");

                continue;
            }

            String jsonString;

            try
            {
                jsonString = LogStorage.toText(LogStorage.read(context, logFile.getName(), "elderex_logs"));

                JSONObject jsonObject = new JSONObject(jsonString);

                List<String> tagsList = new ArrayList<>();

                for (int i = 0; i < jsonObject.getJSONArray("tags").length(); i++)
                {
                    tagsList.add(jsonObject.getJSONArray("tags").getString(i));
                }

                // Rebuilds the item from the keys LogItem.toJson writes; the id stored in the
                // JSON, not the file name, becomes the item's id.
                LogItem logItem = new LogItem(jsonObject.getString("content"), jsonObject.getString("url"));

                logItem.setId(jsonObject.getString("id"));
                logItem.setTags(tagsList);

                items.add(logItem);
            } catch (IOException | JSONException e)
            {
                Log.e(TAG, "Log file " + logFile.getName() + " corrupted. Deleting file.");
                e.printStackTrace();

                LogStorage.delete(context, logFile.getName(), "elderex_logs");
            }
        }

        return items;
    }

    /**
     * Extends Parcelable so that a listener can be stored in the Bundle passed to execute.
     */
    public interface LogItemsListener extends Parcelable
    {
        void onLogItemsLoaded(List<LogItem> items);
    }

    static class LogOperationTask extends AsyncTask
    {

        private Context context;
        private String operation;
        @Override
        protected Object doInBackground(Object[] params)
        {

            return executeOperation((Bundle[]) params);
        }

        LogOperationTask(Context context, String operation)
        {

            this.context = context;
            this.operation = operation;
        }

        /**
         * Only the first Bundle is used. An operation name not listed in the switch does nothing.
         */
        protected Void executeOperation(Bundle... arguments)
        {

            final Bundle bundle = arguments[0];

            switch (operation)
            {

                case "action_add_log":
                    final LogItem itemToAdd = bundle.getParcelable("argument_new_log_item");
                    // The id is the number of milliseconds since boot plus ".json" and also serves
                    // as the file name. For example, 123456 becomes "123456.json", which loadLogs
                    // accepts by its suffix.
                    itemToAdd.setId(String.valueOf(SystemClock.elapsedRealtime()) + ".json");

                    LogStorage.write(context, itemToAdd.toString(), itemToAdd.getId(), "elderex_logs");

                    break;

                case "action_delete_log":
                    LogItem logItemObject = bundle.getParcelable("argument_log_item_object");

                    // Deletes by id, because that id is the file name set when the item was added.
                    LogStorage.delete(context, logItemObject.getId(), "elderex_logs");

                    break;

                case "action_get_logs":

                    final LogItemsListener listener = bundle.getParcelable("argument_logs_deliverer");

                    if (listener != null)
                    {

                        // Loading runs here on the background thread; only the listener call is
                        // posted to the main looper.
                        final List<LogItem> items = loadLogs(context);

                        // Deliver the loaded logs on the main thread
                        new Handler(Looper.getMainLooper()).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listener.onLogItemsLoaded(items);
                            }
                        });
                    }

                    break;
            }

            return null;
        }
    }
}
