package app.challenges

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.firstsession.FirstSessionStepsAdapter
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

class ProgramStepsResultHandler(
    private val fragment: ProgramStepsFragment
) : g.b_2<g.a_2> {
    /**
     * Nothing happens unless result.d is -1 and result.e is non-null.
     */
    override fun onActivityResult(result: g.a_2) {
        if (result.d == -1) {
            val intent: Intent? = result.e
            if (intent != null) {
                val lessonContent = fragment.binding.lessonContent
                // The pager's inner RecyclerView holds the page being shown
                val viewHolder = (s4.w0_2.a(lessonContent) as RecyclerView)
                        .J(fragment.binding.lessonContent.getCurrentItem())
                // The holder lookup above runs even when there is no lessonAdapter.
                if (fragment.lessonAdapter != null) {
                    // Targets the page shown now and selectedVideoIndex. The "content" extra must
                    // exist and be a VideoContentItem, or this throws.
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
