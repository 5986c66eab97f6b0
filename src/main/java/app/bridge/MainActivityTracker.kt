/*
 * Stores each started MainActivity in the holder, replacing the previous one; other activities are
 * ignored.
 */
package app.bridge

import android.app.Activity
import app.helpers.ActivityLifecycleAdapter
import com.weldalio.android.presentation.view.activity.MainActivity

class MainActivityTracker(private val holder: ActivityHolder) : ActivityLifecycleAdapter() {
    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) holder.activity = activity
    }
}
