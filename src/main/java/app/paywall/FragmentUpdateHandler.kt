/*
 * Update callback routed by kind for three screens. Kind 0 resets the purchase pager and animates
 * from 0 to its width with update and end listeners. Kind 1 diffs the description adapter's list
 * against the received items and applies the result in place. Any other kind builds the lesson
 * steps pager from the received steps, first reshaping each step's content when there is an intro
 * title.
 */
package app.paywall

import android.animation.ValueAnimator
import androidx.recyclerview.widget.DiffUtil
import app.counters.LessonCounter
import app.diff.ChallengeDescriptionDiffCallback
import app.firstsession.FirstSessionStepsAdapter
import app.lessondetails.LessonStepsPageChangeListener
import app.listeners.BaseScreenFragment
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FragmentUpdateHandler(val target: BaseScreenFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).run {
                binding.viewpager.reset()
                val counter = LessonCounter()
                // The animated value runs from 0 to the pager's current width over slideDelay
                // milliseconds, e.g. from 0 to 1080 for a pager 1080 pixels wide.
                ValueAnimator.ofInt(0, binding.viewpager.width).apply {
                    duration = slideDelay
                    addUpdateListener(PaywallAnimationUpdater(this@run, counter))
                    addListener(AnimationEndListener(this@run))
                }.start()
            }
            1 -> (target as PaidChallengesDescriptionFragment).run {
                val newItems = p1 as List<Nothing>
                savedRecyclerState?.let {
                    viewBinding.recyclerView.layoutManager?.onRestoreInstanceState(it)
                }
                val old = adapter.items
                // The diff is computed while old still holds the previous items. Only then is that
                // same list cleared and refilled, and dispatchUpdatesTo sends the insert, remove,
                // move and change events to the adapter.
                DiffUtil.calculateDiff(ChallengeDescriptionDiffCallback(old as ArrayList<ChallengeDescriptionItem>, newItems))
                    .apply {
                        old.clear()
                        old.addAll(newItems)
                        dispatchUpdatesTo(adapter)
                    }
            }
            else -> (target as LessonDetailsStepsFragment).run {
                var steps = p1 as List<ContentStepItem>?
                if (hasIntroTitle() && steps != null) {
                    steps = steps.mapIndexed<ContentStepItem, ContentStepItem> { index, step ->
                        val allContent = if (index == 0) {
                            step.contentList
                        } else {
                            // убираем текстовый заголовок с других страниц
                            step.contentList.filterNot { it.type == ContentType.TEXT && (it as? TextContentItem)?.textType == TextType.TITLE }
                        }
                        val videoCount = allContent.count { it.type == ContentType.VIDEO }
                        val imageCount = allContent.count { it.type == ContentType.IMAGE }
                        // единственное видео (или единственную картинку) переносим в начало
                        val targetIndex = when {
                            videoCount == 1 -> allContent.indexOfFirst { it.type == ContentType.VIDEO }
                            videoCount == 0 && imageCount == 1 -> allContent.indexOfFirst { it.type == ContentType.IMAGE }
                            else -> -1
                        }
                        // An index of 0 means the item is already first, and -1 means there is no
                        // single video or image, so in both cases the filtered list is kept as is.
                        if (targetIndex <= 0) {
                            step.copy(contentList = allContent)
                        } else {
                            val reorderedContent = allContent.toMutableList()
                            val node = reorderedContent.removeAt(targetIndex)
                            reorderedContent.add(0, node)
                            step.copy(contentList = reorderedContent)
                        }
                    }
                }
                val finalSteps = steps ?: emptyList()
                adapter = FirstSessionStepsAdapter(viewLifecycleOwner, finalSteps, this, connectionUtils, hasIntroTitle())
                viewBinding.viewPager.adapter = adapter
                if (hasIntroTitle()) {
                    viewBinding.viewPager.clipToPadding = true
                    viewBinding.viewPager.clipChildren = true
                    viewBinding.viewPager.setPadding(0, 0, 0, 0)
                }
                viewBinding.tabLayout.isClickable = false
                // ViewPager2 rejects a limit of 0, so an empty step list gives 1. With 5 steps,
                // all 5 pages stay built offscreen.
                viewBinding.viewPager.offscreenPageLimit = adapter!!.contentStepItems.size.coerceAtLeast(1)
                // The listener gets the reshaped list, or null if none was received, not
                // finalSteps.
                viewBinding.viewPager.registerOnPageChangeCallback(LessonStepsPageChangeListener(steps, this))
                // The tab configuration callback is empty, so the tabs carry no text and only
                // mirror the pager position.
                TabLayoutMediator(
                    viewBinding.tabLayout, viewBinding.viewPager
                ) { _: TabLayout.Tab, _: Int -> }.attach()
            }
        }
    }
}
