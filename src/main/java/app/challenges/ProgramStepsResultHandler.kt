/*
 * Takes the result of an activity launched from ProgramStepsFragment and puts the returned video
 * content into the lesson page that is currently shown. It finds that page's view holder from the
 * pager's current item. It then passes the holder and the fragment's selected video index to
 * FirstSessionStepsAdapter.updateVideoItem.
 */
package app.challenges

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import view.compat.ViewUtils
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.firstsession.FirstSessionStepsAdapter
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

class ProgramStepsResultHandler(
    private val fragment: ProgramStepsFragment
) : ActivityResultCallback<ActivityResult> {
    /**
     * Nothing happens unless the result code is -1 (OK) and the result carries data.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            val intent: Intent? = result.data
            if (intent != null) {
                val lessonContent = fragment.binding.lessonContent
                // The pager's inner RecyclerView holds the page being shown
                val viewHolder = (ViewUtils.firstChild(lessonContent) as RecyclerView)
                        .findViewHolderForAdapterPosition(fragment.binding.lessonContent.getCurrentItem())
                // findViewHolderForAdapterPosition returns null when the current page is not laid
                // out, and the holder is passed on as it is. This check only requires the
                // fragment's lessonAdapter to be set.
                if (fragment.lessonAdapter != null) {
                    // The "content" extra must be present and hold a VideoContentItem, or the !!
                    // or the cast throws.
                    FirstSessionStepsAdapter.updateVideoItem(
                        viewHolder,
                        intent.getParcelableExtra<Parcelable>("content")!! as VideoContentItem,
                        fragment.selectedVideoIndex
                    )
                }
            }
        }
    }
}
