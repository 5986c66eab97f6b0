package app.work.scheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context

/**
 * The platform's job scheduler as WorkManager's clean-up (JobCleanupSupplier's kind 0) reaches it.
 */
object JobSchedulerProvider {
    fun from(context: Context): JobScheduler =
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
}

object JobSchedulerHelper {
    /** Every job this app has pending, or null when the scheduler fails to list them. */
    fun getPendingJobs(context: Context, jobScheduler: JobScheduler): List<JobInfo>? =
        try {
            jobScheduler.allPendingJobs
        } catch (e: Throwable) {
            null
        }

    fun cancelJob(jobScheduler: JobScheduler, id: Int) = jobScheduler.cancel(id)
}
