/*
 * Each time a MainActivity starts, points the shared FragmentResultBus at that activity's support
 * fragment manager; other activities leave the bus unchanged.
 */
package app.feedback

import android.app.Activity
import app.helpers.ActivityLifecycleAdapter
import com.weldalio.android.presentation.view.activity.MainActivity

class FragmentManagerTracker(val tracker: FragmentResultBus) : ActivityLifecycleAdapter() {
    override fun onActivityStarted(activity: Activity) {
        (activity as? MainActivity)?.let {
            tracker.fragmentManager = it.supportFragmentManager
        }
    }
}
