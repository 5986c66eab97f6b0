package app.bridge

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.analytics.EventListener
import app.analytics.PopupCallback
import app.firstsession.DelegatingCallback
import app.ui.dogbehaviour.FragmentCallbackAdapter
import tasks.Task2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.api.Status
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import java.util.Locale
import reviewflow.ReviewFlowListener
import review.ReviewContext
import review.ReviewErrorException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import review.ReviewResultReceiver
import review.ReviewResultTask
import playcore.PlayCoreLogger
import playcore.ReviewRequestTask
import reviewerrors.ReviewErrorCodes

/**
 * Requests review info once, at construction; onEvent later launches the review flow with whatever
 * info is stored by then.
 */
internal class ReviewFlowLauncher(
        activity: FragmentActivity
) : EventListener {

    var activity: Activity = activity
    var reviewInfo: ReviewInfo? = null

    private val reviewManager = with(activity.applicationContext) {
        val context = applicationContext ?: this
        ReviewManager(ReviewContext(context))
    }

    init {
        this.activity.apply {
            // Registers an application-wide lifecycle callback that holds this launcher, once per
            // instance.
            application.registerActivityLifecycleCallbacks(MainActivityTracker(this@ReviewFlowLauncher))
        }

        // Requests the review flow; without a Play Store connection the task fails right away
        val service = reviewManager.service
        val logger = ReviewContext.logger
        logger.info("requestInAppReview (%s)", arrayOf<Any?>(service.packageName))
        val connection = service.connection
        // A null connection means no Play Store link, so the request fails at once with error code
        // -1 instead of waiting.
        val requestTask: Task2<ReviewInfo> = if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", arrayOf<Any?>()))
            }
            val errorCode = -1
            // When -1 has no entry in the descriptions map, the text after the colon is empty,
            // e.g. "Review Error(-1): ".
            val message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    if (!ReviewErrorCodes.descriptions.containsKey(errorCode)) ""
                    else (ReviewErrorCodes.descriptions[errorCode] as String?) +
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                            (ReviewErrorCodes.names[errorCode] as String?) + ")")
            Tasks.forException(ReviewErrorException(Status(-1, message, null, null)))
        } else {
            val completionSource = TaskCompletionSource<ReviewInfo>()
            val resultTask = ReviewResultTask(service, completionSource, completionSource)
            // The request runs on the connection's handler thread, which completes
            // completionSource there.
            connection.handler().post(ReviewRequestTask(connection, completionSource, completionSource, resultTask))
            completionSource.task
        }
        // Both success and failure of the request reach DelegatingCallback.
        requestTask.addOnCompleteListener(DelegatingCallback(this@ReviewFlowLauncher))
    }

    override fun onEvent(listener: PopupCallback) {
        // While reviewInfo is null, the listener gets onUnavailable and no flow starts.
        reviewInfo?.let {
            activity.apply {
                // No-op info completes immediately with null and starts no activity.
                val launchTask: Task2<Void?> = if (it.isNoOp()) {
                    Tasks.forResult<Void?>(null)
                } else {
                    val intent = Intent(this, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", it.confirmationIntent())
                    // Passes the current system UI visibility flags of this activity to the dialog
                    // activity.
                    intent.putExtra("window_flags", window.decorView.windowSystemUiVisibility)
                    val completionSource = TaskCompletionSource<Void?>()
                    // The dialog's result completes completionSource on the review manager's
                    // handler.
                    intent.putExtra("result_receiver", ReviewResultReceiver(reviewManager.handler, completionSource))
                    startActivity(intent)
                    completionSource.task
                }
                // The success listener runs on the main thread; the complete listener fires on
                // success and on failure.
                launchTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ReviewFlowListener(listener))
                launchTask.addOnCompleteListener(FragmentCallbackAdapter(listener))
            }
        } ?: listener.onUnavailable()
    }
}
