/*
 * One callback object serves two roles, chosen by the type of target. As an activity result
 * callback, it hands a returned video item to the steps fragment's current page. As a task
 * completion listener, it calls handle on a SettingsActionHandler. A target of the wrong type for
 * the callback in use throws ClassCastException.
 */
package app.firstsession

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import settings.SettingsActionHandler
import view.compat.ViewUtils

class StepsResultListener(val target: Any) : ActivityResultCallback<ActivityResult>, OnCompleteListener<Any?> {
    override fun onActivityResult(p1: ActivityResult) {
        val fragment = target as FirstSessionStepsFragment
        // Canceled results and results without data are ignored; a result missing the content
        // extra throws through !!, and the item is applied to the pager's current page at
        // fragment.selectedIndex.
        if (p1.resultCode == Activity.RESULT_OK) {
            val intent = p1.data
            if (intent != null) {
                with(fragment.viewBinding) {
                    // ViewPager2 hosts its pages in an internal RecyclerView
                    val layoutManager = (ViewUtils.firstChild(viewPager) as RecyclerView)
                    val holder = layoutManager.findViewHolderForAdapterPosition(viewPager.currentItem)
                    fragment.pagerAdapter?.let {
                        val item = intent.getParcelableExtra<VideoContentItem>("content")!!
                        FirstSessionStepsAdapter.updateVideoItem(holder, item, fragment.selectedIndex)
                    }
                }
            }
        }
    }

    override fun onComplete(p1: Task<Any?>) {
        val handler = target as SettingsActionHandler
        handler.handle()
    }
}
