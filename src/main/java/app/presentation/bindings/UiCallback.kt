/*
 * Routes one untyped UI event to a handler chosen by kind, casting the target and the event to the
 * types that kind expects. Kinds 0, 2 and 3 write into a fragment's views, kind 1 tests a value,
 * and every other kind turns a size-question action into navigation. Each branch returns Unit
 * except kind 1, which returns the test result.
 */
package app.presentation.bindings

import android.widget.RadioButton
import androidx.core.view.isVisible
import app.zenbenix.KeyedZenbeNixVariant
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.ChangedWorkoutPlanFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSizeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SizeQuestionViewModel
import predicate.ValuePredicate

class UiCallback(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as ChangedWorkoutPlanFragment
                val binding = fragment.viewBinding
                // The event is a child index. 1, which ChangedWorkoutViewModel sends for ADULT,
                // checks the second child. An index with no child, or a child that is not a
                // RadioButton, leaves the group unchanged.
                val childAt = binding.radioGroup.getChildAt(it as Int)
                (childAt as? RadioButton)?.isChecked = true
                return Unit
            }
            1 -> {
                // without a predicate every value passes
                val predicate = target as ValuePredicate?
                return if (predicate != null) predicate.test(it) else true
            }
            2 -> {
                val fragment = target as FirstSessionCongratsFragment
                fragment.binding.titleText.setText(it as String)
                return Unit
            }
            3 -> {
                val fragment = target as ProfileLocFragment
                fragment.binding.progress.isVisible = it as Boolean
                return Unit
            }
            else -> {
                val fragment = target as DogSizeFragment
                val it: SizeQuestionViewModel.Action = it as SizeQuestionViewModel.Action
                when (it) {
                    SizeQuestionViewModel.Action.Back -> {
                        // The next screen gets a new key but the same params object that the
                        // current screen's view model holds.
                        val spayedScreenData = KeyedZenbeNixVariant(
                            key = "DogSpayedScreenData",
                            zenbeNixParams = fragment.viewModel.params
                        )
                        fragment.pushScreenInteractor.openScreen(OnboardingStep.DOG_SPAYED, spayedScreenData)
                    }
                    SizeQuestionViewModel.Action.Next -> {
                        fragment.popScreenInteractor.popScreen()
                    }
                }
                return Unit
            }
        }
    }
}
