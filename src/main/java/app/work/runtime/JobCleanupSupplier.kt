/*
 * Returns a lazily computed value chosen by kind. For kind 0 the target is the WorkManager
 * instance: the code clears jobs from the platform scheduler, wipes the stored system job ids,
 * then resets and reschedules enqueued work, and returns Unit. Any other kind reads
 * OnboardingKScreenData from a fragment's arguments and throws if it is missing. The order cancel,
 * delete, reschedule matters, because scheduling first would let the cancellation drop the new
 * jobs.
 */
package app.work.runtime

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.SystemIdInfoDao
import app.onboarding5.OnboardingKScreenData
import app.work.scheduler.JobSchedulerHelper
import app.work.scheduler.JobSchedulerProvider
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKSecondFragment

internal class JobCleanupSupplier(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val args = target as CleanupArgs
            val database = args.database
            val context = args.context

            // From API 34 the scheduler from JobSchedulerProvider is also cleared with cancelAll
            // before the pending list below is walked; older releases rely on that walk alone.
            if (Build.VERSION.SDK_INT >= 34) {
                JobSchedulerProvider.from(context).cancelAll()
            }

            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            // Cancel every job still pending in the scheduler
            val pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
            // A null result from getPendingJobs is treated like an empty list, so nothing is
            // cancelled.
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                pendingJobs.forEachIndexed { _, jobInfo ->
                    JobSchedulerHelper.cancelJob(jobScheduler, jobInfo.id)
                }
            }

            // Clearing the stored system ids leaves no work spec linked to a job that was just
            // cancelled.
            database.systemIdInfoDao().deleteAll()

            with(WorkCleanupHelper) {
                cleanUp(
                    configuration = args.configuration,
                    workDatabase = database,
                    schedulers = args.schedulers,
                )
            }
            // The branch ends in Unit so the when expression still yields Any.
            Unit
        }
        // OnboardingKScreenData
        else -> (target as OnboardingKSecondFragment).requireArguments()
            .getParcelable<OnboardingKScreenData>("OnboardingKScreenData")!!
    }
}

// Kind 0 is WorkManager's own clean-up, run on the library's objects (work-runtime is
// in the build): the manager holds the database, context, configuration and schedulers.
private typealias CleanupArgs = WorkManagerImpl
private val WorkManagerImpl.database get() = workDatabase
private val WorkManagerImpl.context: Context get() = applicationContext

/**
 * Deletes row by row: each id from getWorkSpecIds goes to removeSystemIdInfo, so an empty table
 * makes this a no-op.
 */
private fun SystemIdInfoDao.deleteAll() = getWorkSpecIds().forEach { removeSystemIdInfo(it) }

/** Puts the enqueued work back into the schedulers, as the library does after its jobs are dropped. */
private object WorkCleanupHelper {
    fun cleanUp(configuration: Configuration, workDatabase: WorkDatabase, schedulers: List<Scheduler>) {
        // Resetting the scheduled state first lets Schedulers.schedule take these specs again as
        // if no scheduler had ever been given them.
        workDatabase.workSpecDao().resetScheduledState()
        Schedulers.schedule(configuration, workDatabase, schedulers)
    }
}
