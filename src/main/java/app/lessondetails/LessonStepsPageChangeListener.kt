/*
 * Reacts to page changes in the lesson steps pager. It labels the next button Finish on the last
 * page and Next elsewhere, then moves video playback to the newly shown page. The previously shown
 * view holder is kept in the fragment's pageHolder so that holder's videos can be paused on the
 * next change.
 */
package app.lessondetails

import app.firstsession.FirstSessionStepsAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import view.compat.ViewUtils

class LessonStepsPageChangeListener(
    private val steps: List<ContentStepItem>?,
    private val fragment: LessonDetailsStepsFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(fragment) {
            // With three steps, position 2 gives size 3 == 2 + 1, so Finish is shown; a null list
            // always shows Next.
            if (steps != null && steps.size == position + 1) {
                binding.nextButton.text = getString(R.string.btn_finish)
            } else {
                binding.nextButton.text = getString(R.string.btn_next)
            }
            // ViewPager2 keeps its pages in an inner RecyclerView
            val imageView = (ViewUtils.getRecyclerView(binding.viewPager) as RecyclerView)
                .findViewHolderForAdapterPosition(binding.viewPager.currentItem)
            // Start the new page's videos and stop those of the page left behind
            FirstSessionStepsAdapter.playVideos(imageView)
            FirstSessionStepsAdapter.pauseVideos(pageHolder)
            pageHolder = imageView
        }
    }
}
