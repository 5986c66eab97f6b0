package app.presentation.bindings

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutContentFragment
import com.google.android.gms.tasks.Task
import org.json.JSONException

/**
 * Serves two unrelated callbacks. Target must be lm.g_2 for a and WorkoutContentFragment for
 * onActivityResult.
 */
class WorkoutResultHandler(val target: Any) : ActivityResultCallback<ActivityResult>, bi.b_2<Any?, Any?> {
    override fun a(task: Task<Any?>): Any? {
        val remoteConfig = target as lm.g_2
        val activated: Boolean
        // A failed task returns false without touching d or the stored file.
        if (task.isSuccessful) {
            val cache = remoteConfig.d
            // Each object is locked separately while it changes, so no lock is held across both
            // steps.
            synchronized(cache) {
                cache.c = bi.k_2.e(null)
            }
            val fileStore = cache.b
            synchronized(fileStore) {
                fileStore.a.deleteFile(fileStore.b)
            }
            val result = task.result as com.google.firebase.remoteconfig.internal.b_2?
            if (result != null) {
                val experiments = result.d
                val abt = remoteConfig.b
                if (abt != null) {
                    try {
                        // Parse and update failures are logged and swallowed, so the subscribers
                        // below are still notified.
                        abt.b(lm.g_2.d(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: uk.a_2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
                val subscriptionHandler = remoteConfig.l
                try {
                    // The state is built once and shared by every subscriber through executor c. A
                    // build failure skips all subscribers but still returns true.
                    val rolloutsState = subscriptionHandler.b.a(result)
                    for (subscriber in subscriptionHandler.d) {
                        subscriptionHandler.c.execute { subscriber.a(rolloutsState) }
                    }
                } catch (e: lm.i_2) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                        e
                    )
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            // Returns true whenever the task succeeded, even if the result was null.
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as WorkoutContentFragment
        // Cancelled results, missing data or a not-yet-created adapter are ignored. A missing
        // "content" extra still throws.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            val adapter = fragment.workoutAdapter ?: return
            val videoContentItem = data.getParcelableExtra<VideoContentItem>("content")!!
            adapter.playVideo(videoContentItem, fragment.viewModel.selectedPosition)
        }
    }
}
