/*
 * Runs a background job that sends stored log files through a Postman and schedules the next scan
 * once the run ends. onStartJob builds a callback, records it with the job's parameters, and
 * passes it to LogFiles.processLogs. The callback deletes each processed or failed item and
 * broadcasts an error intent for each failure. On finish or error it ends the job without asking
 * for a retry and calls LogsScheduler.scheduleScan. The companion finds the periodic scan job id,
 * either from static fields or from this service's manifest meta-data.
 */
package com.elderex.log

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class LogsJobService : JobService() {

    /**
     * Pairs each started job's parameters with the callback created for it.
     */
    private val pendingJobs = mutableListOf<Pair<JobParameters, Postman.Callback>>()

    private var postman: Postman? = null

    /**
     * Creates the Postman on first use with the application context, then reuses it for later jobs
     * in this service instance.
     */
    private fun getPostman(): Postman {
        if (postman == null)
            postman = Postman(applicationContext)
        return postman as Postman
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val callback = object : Postman.Callback {
            override fun onItemProcessed(item: LogItem?) {
                LogFiles.deleteLogItem(applicationContext, item)
            }

            override fun onFinished() {
                Log.i(TAG, "Processing of the log files finished. Job id: ${params.jobId}")
                jobFinished(params, false)
                LogsScheduler.scheduleScan(applicationContext)
            }

            override fun onItemFailed(logItem: LogItem, error: Error) {
                LogFiles.deleteLogItem(applicationContext, logItem)
                sendBroadcast(LogFiles.createErrorIntent(logItem, error))
            }

            override fun onError(error: Error?) {
                jobFinished(params, false)
                // An empty run reports "No logs to post", which is logged at info level. Any other
                // error, including a null one, is logged at error level.
                if (error?.message == "No logs to post") {
                    Log.i(TAG, "Job id: ${params.jobId}" + ":${error!!.message}")
                } else {
                    Log.e(TAG, "Job id: ${params.jobId}" + ":${error?.message}");
                }
                LogsScheduler.scheduleScan(applicationContext)
            }
        }
        pendingJobs.add(Pair(params, callback))
        Log.i(TAG, "job start, id: ${params.jobId}")
        LogFiles.processLogs(applicationContext, getPostman(), callback)
        // Returning true means the work continues asynchronously, so the job stays active until a
        // callback calls jobFinished.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        Log.e(TAG, "System stopping job with id ${params.jobId}")
        this.jobFinished(params, false)
        LogsScheduler.scheduleScan(applicationContext)
        // Returning true asks the system to reschedule the stopped job under its retry policy, on
        // top of the scan scheduled above.
        return true
    }

    companion object {
        private const val TAG = "LogsJobService"
        /**
         * Both fields start at -1, so by default the id is read from the manifest. Any override of
         * 0 or more switches to the static scan id.
         */
        private var staticJobIdOverride = -1
        private var staticScanJobId = -1

        private fun readStaticJobIdOverride(): Int {
            return staticJobIdOverride;
        }

        private fun readStaticScanJobId() =
                staticScanJobId

        /**
         * Get the job id that should be used to schedule periodic scan jobs.
         */
        fun getPeriodicScanJobId(context: Context) =
                if (readStaticJobIdOverride() >= 0) {
                    // Reached only when the override is 0 or more. The id returned comes from
                    // staticScanJobId, not from the override value.
                    Log.i(TAG, "Using PeriodicScanJobId from static override: ${readStaticScanJobId()}")
                    readStaticScanJobId()
                } else {
                    readJobIdFromManifest(context, "periodicScanJobId")
                }

        private fun readJobIdFromManifest(context: Context, jobIdName: String) =
                context.let {
                    var si: PackageItemInfo? = null
                    try {
                        si = context.packageManager.getServiceInfo(ComponentName(context, LogsJobService::class.java), PackageManager.GET_META_DATA)
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Handled in exception below.
                    }

                    // Throws if the service lookup failed and si is still null, if the service has
                    // no meta-data, or if the named key is missing.
                    if (si?.metaData == null || si.metaData.get(jobIdName) == null) {
                        throw RuntimeException("Cannot get job id from manifest.  Make sure that the " + jobIdName + " is configured in the manifest for the ScanJob.")
                    }

                    // Example: meta-data periodicScanJobId set to 1001 returns 1001.
                    val jobId = si.metaData.getInt(jobIdName)
                    Log.i(TAG, "Using $jobIdName from manifest: $jobId");
                    jobId
                }
    }
}
