/*
 * Observer callback that turns a state value into UI for one of five screens, picked by kind.
 * Three branches bind a content list to a new adapter. One turns a feeding result state into
 * navigation, and the last fills the success screen with a comment's text and image. Every branch
 * first casts the owner, and in most branches the value too, to its screen's types, so a mismatch
 * throws ClassCastException.
 */
package app.presentation.bindings

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContentAdapter
import app.adapter.ContentAdapter2
import app.adapter.DogBehaviorResultAdapter
import app.zenbenix.DogFoodPreferencesScreenData
import app.zenbenix.ResultScreenData
import app.zenbenix.ScheduleScreenData
import com.weldalio.android.databinding.FirstSessionLearningFragmentBinding
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.ui.dogbehaviour.HideViewClickListener
import app.ui.dogbehaviour.ResultActionHandler
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionLearningFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment

public class UiStateObserver(
    val owner: BaseScreenFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                owner as WorkoutDayContentFragment
                p1 as List<ContentItem>
                // Each update builds a new adapter over the whole list and stores it on the
                // fragment, replacing the previous one instead of updating it.
                owner.adapter = ContentAdapter2(owner.viewLifecycleOwner, p1, owner, owner.connectionUtils, owner.prefs.isDebug())
                owner.binding.contentList.layoutManager = LinearLayoutManager(owner.requireContext())
                owner.binding.contentList.adapter = owner.adapter

                // Restore the saved scroll position, if any
                if (owner.layoutManagerState != null) {
                    // The new LinearLayoutManager would start at the top. Restoring the fragment's
                    // saved state returns the list to its earlier scroll position.
                    owner.binding.contentList.layoutManager?.onRestoreInstanceState(owner.layoutManagerState)
                }
            }
            1 -> {
                owner as DogBehaviorContentFragment
                p1 as List<*>
                owner.viewBinding.contentList.setHasFixedSize(false)
                // The list is cast to ResultItem without a check. The action handler gets the
                // fragment and kind 0.
                owner.viewBinding.contentList.adapter = DogBehaviorResultAdapter(p1 as List<com.weldalio.android.models.domain.ResultItem>, ResultActionHandler(owner, 0))
                owner.viewBinding.footer.button.setOnClickListener(HideViewClickListener(owner))
            }
            2 -> {
                owner as FirstSessionLearningFragment
                p1 as List<ContentItem>
                owner.binding.contentList.layoutManager = LinearLayoutManager(owner.context)
                owner.binding.contentList.setHasFixedSize(true)
                owner.binding.contentList.layoutManager?.onRestoreInstanceState(null)
                // Every lesson is given status NOT_STARTED here, whatever the list holds.
                owner.contentAdapter = ContentAdapter(p1, owner, owner.viewLifecycleOwner, owner.prefs.isDebug(), true, CourseLessonStatus.NOT_STARTED, owner.connectionUtils, null, null, null)
                owner.binding.contentList.adapter = owner.contentAdapter
            }
            3 -> {
                owner as ResultFragment
                // This lazy's value is read only in the Success and Error branches, where it must
                // be ResultScreenData.
                val r = owner.lazyAdapter
                // Success is matched by type because it carries the schedule items. Loading and
                // Error are compared with ==.
                if (p1 is FeedingResultViewModel.ResultState.Success) {
                    val items = p1.scheduleItems
                    // The schedule screen gets the params from the current screen data plus the
                    // new items.
                    val dialog = ScheduleScreenData("ScheduleScreenData", (r.value as ResultScreenData).params, items)
                    owner.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SCHEDULE, dialog)
                } else if (p1 == FeedingResultViewModel.ResultState.Loading) {
                    // Go back to the nearest feeding screen still in the stack
                    if (owner.hasDestinationInStackInteractor.isScreenOpen(OnboardingStep.START_FEEDING)) {
                        // START_FEEDING is checked before DOG_FOOD_PREFERENCES, and the flag
                        // passed is false for it and true for the other. If neither screen is in
                        // the stack, a plain back step follows.
                        owner.popScreenInteractor.openScreen(OnboardingStep.START_FEEDING, false)
                        return
                    }

                    if (owner.hasDestinationInStackInteractor.isScreenOpen(OnboardingStep.DOG_FOOD_PREFERENCES)) {
                        owner.popScreenInteractor.openScreen(OnboardingStep.DOG_FOOD_PREFERENCES, true)
                        return
                    }
                    owner.popScreenInteractor.openScreen()
                } else if (p1 == FeedingResultViewModel.ResultState.Error) {
                    // On Error, one back step is taken, then the food preferences screen opens
                    // again with the same params.
                    owner.popScreenInteractor.openScreen()
                    val dialog = DogFoodPreferencesScreenData(zenbeNixParams = (r.value as ResultScreenData).params)
                    owner.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_FOOD_PREFERENCES, dialog)
                } else {
                    // Any other state, null included, fails all three checks and reaches this
                    // throw.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                owner as EvmeLorSuccessFragment
                p1 as Comment
                // TextUtils.isEmpty is true for both null and "". With no text, the message box is
                // hidden and the first image is loaded with true. Otherwise the image is loaded
                // with false and the text is shown.
                if (TextUtils.isEmpty(p1.messageText)) {
                    owner.binding.messageLayout.visibility = View.GONE
                    // If images is null or empty, no image is loaded.
                    p1.images?.firstOrNull()?.let { image ->
                        owner.loadImage(image, true)
                    }
                } else {
                    p1.images?.firstOrNull()?.let { image ->
                        owner.loadImage(image, false)
                    }
                    owner.binding.messageTextView.text = p1.messageText
                }
            }
        }
    }
}

// The first-session learning screen's content list under the name this observer uses
private val FirstSessionLearningFragmentBinding.contentList get() = lessonContent
