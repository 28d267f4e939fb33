package com.elderex.log;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

/**
 * Schedules the next run of LogsJobService.
 */
public class LogsScheduler
{

    public static final String TAG = LogsScheduler.class.getCanonicalName();

    /** 900000 ms is 15 minutes, the same period as LogsService. */
    private static final long SCAN_PERIOD = 900000L;

    /**
     * Schedules LogsJobService to run in 15 minutes, once a network is available, under the job
     * id the manifest gives it; it replaces a scan already scheduled.
     */
    public static void scheduleScan(Context context)
    {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler == null)
        {
            Log.e(TAG, "No job scheduler");

            return;
        }

        JobInfo jobInfo = new JobInfo.Builder(LogsJobService.Companion.getPeriodicScanJobId(context),
                new ComponentName(context, LogsJobService.class))
                .setMinimumLatency(SCAN_PERIOD)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();

        jobScheduler.schedule(jobInfo);
    }
}
