package app.bridge

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.analytics.EventListener
import app.analytics.PopupCallback
import com.google.android.gms.tasks.Task as Task2
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Requests review info once, at construction; onEvent later launches the review flow with whatever
 * info is stored by then.
 */
class ReviewFlowLauncher(
        activity: FragmentActivity
) : EventListener, ActivityHolder {

    override var activity: Activity = activity
    var reviewInfo: ReviewInfo? = null

    // Play's review manager; without a Play Store on the device its requests fail at once.
    private val reviewManager = ReviewManagerFactory.create(activity.applicationContext)

    init {
        this.activity.apply {
            // Registers an application-wide lifecycle callback that holds this launcher, once per
            // instance.
            application.registerActivityLifecycleCallbacks(MainActivityTracker(this@ReviewFlowLauncher))
        }

        // Requests the review flow; without a Play Store connection the task fails right away
        val requestTask: Task2<ReviewInfo> = reviewManager.requestReviewFlow()
        // Both success and failure of the request reach this listener; a failure leaves
        // reviewInfo unchanged.
        requestTask.addOnCompleteListener { task ->
            if (task.isSuccessful) reviewInfo = task.result
        }
    }

    override fun onEvent(listener: PopupCallback) {
        // While reviewInfo is null, the listener gets onUnavailable and no flow starts.
        reviewInfo?.let {
            activity.apply {
                val launchTask: Task2<Void> = reviewManager.launchReviewFlow(this, it)
                // The success listener runs on the main thread; the complete listener fires on
                // success and on failure.
                launchTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { listener.onShown() }
                launchTask.addOnCompleteListener { listener.onCompleted() }
            }
        } ?: listener.onUnavailable()
    }
}
