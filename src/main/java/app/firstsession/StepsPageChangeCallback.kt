/*
 * Reacts to page changes in the steps pager by relabelling the play button and moving video
 * playback to the newly shown page.
 */
package app.firstsession

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionStepsFragment
import view.compat.ViewUtils

class StepsPageChangeCallback(
    val steps: List<ContentStepItem>?,
    val fragment: FirstSessionStepsFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // The last page shows finish: with three steps, position 2 gives 2 + 1 == 3; null steps
        // always show next.
        if(steps != null && steps.size == position + 1){
            fragment.viewBinding.btnPlay.setText(fragment.getString(R.string.btn_finish))
        } else {
            fragment.viewBinding.btnPlay.setText(fragment.getString(R.string.btn_next))
        }

        with(fragment.viewBinding) {
            // ViewPager2 hosts its pages in an internal RecyclerView
            val layoutManager = (ViewUtils.firstChild(viewPager) as RecyclerView)
            val holder = layoutManager.findViewHolderForAdapterPosition(viewPager.currentItem)
            fragment.pagerAdapter?.let {
                FirstSessionStepsAdapter.playVideos(holder)
            }
            // The previous page is paused through currentHolder before it is overwritten below;
            // when pagerAdapter is null neither call runs, but currentHolder is still updated.
            fragment.pagerAdapter?.let {
                FirstSessionStepsAdapter.pauseVideos(fragment.currentHolder)
            }
            fragment.currentHolder = holder
        }
    }
}
