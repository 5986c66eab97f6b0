/*
 * Three unrelated callbacks share this class, picked by kind, with captured cast to the type that
 * kind needs. Kind 0 opens challenge details for a clicked item from an article details fragment
 * and saves the list's scroll state first. Kind 1 handles one drag step on a DragScrollState: it
 * adds the drag to pendingScroll, applies a page that fits the rounded amount, can start a fling
 * animation for the next item coming into view, and returns how much of the drag was consumed. Any
 * other kind tracks a trainer chat click and opens the screen that the user's access and the app
 * language select.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramArticleDetailsFragment
import com.weldalio.android.R
import diagnostics.DebugLog
import app.navigation.OnboardingStep
import scrolling.DragScrollState
import scrolling.FlingTracker

class MultiActionFunction1(val kind: Int, val captured: Any) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                        val fragment = captured as ProgramArticleDetailsFragment
                        // The argument must be the clicked ChallengeItem; any other type throws
                        // ClassCastException.
                        val item = o as ChallengeItem
                        val layoutManager = fragment.viewBinding.recyclerView.layoutManager!!
                        // Saving the layout manager state before leaving lets the fragment restore
                        // its scroll position on return; the !! throws if the list has no layout
                        // manager.
                        fragment.savedRecyclerState = layoutManager.onSaveInstanceState()
                        val viewModelArticle = fragment.viewModelArticle
                        val screenData =
                            ChallengeDetailsScreenData(
                                item = item,
                                challengeType = viewModelArticle.programArticleDetailsScreenData.challengeType,
                                count = -1
                            )
                        viewModelArticle.pushScreenInteractor.openScreenWithAnimation(
                            step = OnboardingStep.CHALLENGE_DETAILS,
                            coordinates = screenData
                        )
                        Unit
            }
            1 -> {
                        val state = captured as DragScrollState
                        val animationFactory = state.animationFactory
                        val tracker = state.tracker
                        val flingAnimationEnabled = state.flingAnimationEnabled
                        // The drag amount is negated, so a negative delta means moving forward.
                        // The return value negates it back, so a drag that is fully consumed
                        // returns the argument unchanged.
                        var delta = -(o as Float)
                        // At an end that cannot scroll further the drag is dropped: zero is
                        // returned and pendingScroll is left as it was.
                        if (delta < 0f && !state.canScrollForward() || delta > 0f && !state.canScrollBackward()) {
                            delta = 0f
                        } else {
                            // Only half a pixel or less should carry over from an earlier call,
                            // because the final check clears any larger remainder.
                            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                                DebugLog.warn("entered drag with non-zero pending scroll")
                            }

                            state.isDragging = true
                            // Sub-pixel drags add up here. For example 0.3 stays at or below the
                            // 0.5 threshold and is kept, and a following 0.4 brings the total to
                            // 0.7, which goes through.
                            state.pendingScroll += delta
                            if (Math.abs(state.pendingScroll) > 0.5f) {
                                val pendingScrollDelta = state.pendingScroll
                                val rounded = Math.round(pendingScrollDelta)
                                // The page is looked up for the rounded amount, so a pending 0.7
                                // asks for a 1 pixel move.
                                var targetLayout = state.layoutResult.value.findPageAt(rounded, !state.lookahead)
                                if (targetLayout != null) {
                                    val approachLayout = state.approachLayout
                                    // While an approach layout exists, both it and the current
                                    // result must accept the move. If only the current one does,
                                    // targetLayout is cleared and the move is handled as if no
                                    // page fit.
                                    if (approachLayout != null) {
                                        val approachTarget = approachLayout.findPageAt(rounded, true)
                                        if (approachTarget != null) {
                                            state.approachLayout = approachTarget
                                        } else {
                                            targetLayout = null
                                        }
                                    }
                                }

                                if (targetLayout != null) {
                                    state.applyPage(targetLayout, state.lookahead, true)
                                    state.invalidator.value = Unit
                                    // The consumed part is how far pendingScroll dropped across
                                    // this step, measured against the value saved before the page
                                    // was applied.
                                    val consumedScroll = pendingScrollDelta - state.pendingScroll
                                    if (flingAnimationEnabled) {
                                        if (targetLayout.visibleItems.isNotEmpty()) {
                                            // A negative consumed scroll counts as forward,
                                            // matching the sign used for delta.
                                            val direction = consumedScroll < 0f
                                            // Schedule work for the item that comes into view next
                                            val targetIndex = FlingTracker.findTargetIndex(targetLayout, direction)
                                            if (targetIndex >= 0 && targetIndex < targetLayout.itemCount) {
                                                // A new animation job is created only when the
                                                // target item changes. Reversing direction first
                                                // cancels the old job and clears the index, so no
                                                // animation for the other direction survives.
                                                if (targetIndex != tracker.index) {
                                                    if (tracker.forward != direction) {
                                                        tracker.index = -1
                                                        tracker.job?.cancel()
                                                        tracker.job = null
                                                    }
                                                    tracker.forward = direction
                                                    tracker.index = targetIndex
                                                    tracker.job = animationFactory.createAnimation(targetIndex)
                                                }

                                                // Going forward, the animation starts once the
                                                // consumed distance exceeds this edge value. For
                                                // example size 100, offset 400, viewportSize 50 and
                                                // viewportStart 0 give 550, so a consumed scroll of
                                                // -600 starts it and -500 does not.
                                                if (direction) {
                                                    val lastVisibleItem = targetLayout.visibleItems.last()
                                                    val bottomEdge =
                                                        (lastVisibleItem.size + lastVisibleItem.offset) +
                                                            targetLayout.viewportSize -
                                                            targetLayout.viewportStart
                                                    if (bottomEdge < -consumedScroll) {
                                                        tracker.job?.startAnimation()
                                                    }
                                                } else {
                                                    val firstVisibleItem = targetLayout.visibleItems.first()
                                                    // Going backward, it starts once the consumed scroll
                                                    // exceeds the distance from the first visible item's
                                                    // offset to viewportEnd.
                                                    if (targetLayout.viewportEnd - firstVisibleItem.offset < consumedScroll) {
                                                        tracker.job?.startAnimation()
                                                    }
                                                }
                                            }
                                        }

                                        // The consumed amount is stored on the tracker only while
                                        // fling animation is enabled.
                                        tracker.delta = consumedScroll
                                    }
                                } else {
                                    // No layout fits the delta: remeasure and work from the current layout
                                    state.pendingJob?.stop()
                                    // The consumed scroll is measured the same way here, from
                                    // whatever pendingScroll holds after the pending job is
                                    // stopped, and the same steps then run against the current
                                    // layout.
                                    val consumedScroll = pendingScrollDelta - state.pendingScroll
                                    val layout = state.currentLayout
                                    if (flingAnimationEnabled) {
                                        if (layout.visibleItems.isNotEmpty()) {
                                            val direction = consumedScroll < 0f
                                            val targetIndex = FlingTracker.findTargetIndex(layout, direction)
                                            if (targetIndex >= 0 && targetIndex < layout.itemCount) {
                                                if (targetIndex != tracker.index) {
                                                    if (tracker.forward != direction) {
                                                        tracker.index = -1
                                                        tracker.job?.cancel()
                                                        tracker.job = null
                                                    }
                                                    tracker.forward = direction
                                                    tracker.index = targetIndex
                                                    tracker.job = animationFactory.createAnimation(targetIndex)
                                                }
                                                if (direction) {
                                                    val lastVisibleItem = layout.visibleItems.last()
                                                    val bottomEdge =
                                                        (lastVisibleItem.size + lastVisibleItem.offset) + layout.viewportSize - layout.viewportStart
                                                    if (bottomEdge < -consumedScroll) {
                                                        tracker.job?.startAnimation()
                                                    }
                                                } else {
                                                    val firstVisibleItem = layout.visibleItems.first()
                                                    if (layout.viewportEnd - firstVisibleItem.offset < consumedScroll) {
                                                        tracker.job?.startAnimation()
                                                    }
                                                }
                                            }
                                        }
                                        tracker.delta = consumedScroll
                                    }
                                }
                            }

                            // Any remainder above half a pixel is reported as unconsumed and
                            // cleared. With a delta of 10 and all 10 still pending, delta becomes
                            // 0 and the drag reports nothing consumed. A remainder of 0.5 or less
                            // stays in pendingScroll for the next call.
                            if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                                delta -= state.pendingScroll
                                state.pendingScroll = 0f
                            }
                        }
                        -delta
            }
            else -> {
                        val fragment = captured as CurrentCoursesDetailsFragment
                        fragment.analytics.trackEvent(
                            "click_trainerChat", mapOf("source" to "MyCourse")
                        )
                        // Users with any of the three accesses and an English language resource go
                        // to the FAQ step. Users with none go to the ask-a-trainer step. The rest,
                        // who have access but another language, reach the chat screens.
                        if ((fragment.prefs.hasTrainerChatAccess() || fragment.prefs.hasPremiumAccess() || fragment.prefs.hasFullAccess()) &&
                            fragment.resourceProvider.getString(R.string.language) == "en"
                        ) {
                            fragment.pushScreenInteractor.openScreenWithAnimation(
                                step = OnboardingStep.DOG_TRAINER_FAQ
                            )
                        } else {
                            if (!fragment.prefs.hasTrainerChatAccess() && !fragment.prefs.hasPremiumAccess() && !fragment.prefs.hasFullAccess()) {
                                fragment.pushScreenInteractor.openScreenWithAnimation(
                                    step = OnboardingStep.ASK_DOG_TRAINER
                                )
                            } else {
                                // Both paths open the chat list. A user who has never opened chat
                                // also gets the chat screen opened right after it.
                                if (fragment.prefs.hasOpenedChat()) {
                                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT_LIST)
                                } else {
                                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT_LIST)
                                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT)
                                }
                            }
                        }
                        Unit
            }
        }
    }
}
