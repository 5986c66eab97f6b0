/*
 * Handles the result of an activity launched for video content. On success with data, it takes the
 * VideoContentItem returned in the "content" extra and hands it to the adapter for the current
 * pager page, at the fragment's videoIndex.
 */
package app.lessondetails

import app.firstsession.FirstSessionStepsAdapter
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import view.compat.ViewUtils

class VideoContentResultHandler(
    private val fragment: LessonDetailsStepsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results and results without an intent are ignored, leaving the page
        // unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // ViewPager2 keeps its pages in an inner RecyclerView
        val imageView = (ViewUtils.getRecyclerView(fragment.binding.viewPager) as RecyclerView)
            .findViewHolderForAdapterPosition(fragment.binding.viewPager.currentItem)
        FirstSessionStepsAdapter.updateVideoItem(
            imageView,
            data.getParcelableExtra<VideoContentItem>("content")!!,
            fragment.videoIndex
        )
    }
}
