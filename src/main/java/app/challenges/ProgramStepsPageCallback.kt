/*
 * Keeps a steps pager in sync with the selected page. It relabels the next button on the last
 * step, then hands video playback from the previously selected page's holder to the new one and
 * remembers the new holder on the fragment.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.firstsession.FirstSessionStepsAdapter
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment
import view.compat.ViewUtils

class ProgramStepsPageCallback(val steps: List<ContentStepItem>?, val fragment: ProgramStepsFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Matches only the last page: with 5 steps, position 4 gives 5 == 5. Null steps never
        // match, so the button then always reads Next.
        if (steps?.size == position + 1) {
            fragment.viewBinding.nextButton.setText(
                fragment.getString(
                    if (fragment.shouldShowComplete()) R.string.btn_complete
                    else R.string.btn_finish
                )
            )
        } else {
            fragment.viewBinding.nextButton.setText(
                fragment.getString(R.string.btn_next)
            )
        }
        // Reaches the pager's inner RecyclerView through its first child.
        // findViewHolderForAdapterPosition can return null when that position is not laid out.
        val viewHolder = (ViewUtils.firstChild(fragment.viewBinding.lessonContent) as RecyclerView)
            .findViewHolderForAdapterPosition(fragment.viewBinding.lessonContent.currentItem)

        if (fragment.adapter != null) {
            FirstSessionStepsAdapter.playVideos(viewHolder)
        }

        if (fragment.adapter != null) {
            FirstSessionStepsAdapter.pauseVideos(fragment.selectedViewHolder)
        }

         // Stored so that the next selection can pause this holder's videos.
         fragment.selectedViewHolder = viewHolder
    }
}
