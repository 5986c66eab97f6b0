/*
 * Runs one of three fragment callbacks, chosen by the id fixed at construction. The same class
 * serves several screens: each branch casts target to the fragment type that its id expects and
 * reads the single argument in its own way. Id 0 turns an Int count into the congratulations text.
 * Id 1 ignores the argument and opens the paywall. Any other id treats the argument as a DogSpayed
 * action and either navigates forward or pops the screen.
 */
package app.presentation.bindings

import app.zenbenix.ZenbeNixScreenData
import app.listeners.BaseScreenFragment
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.CompleteWorkoutDayFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedViewModel

/**
 * The id and the runtime type of target must agree, because each branch casts target without
 * checking. A mismatch fails with ClassCastException inside invoke.
 */
@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName")
class FragmentInvokeAction(val target: BaseScreenFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(obj0: Any?) {
        when (id) {
            0 -> {
                val fragment = target as CompleteWorkoutDayFragment
                // The argument must be a non-null Int here, or this cast throws.
                val count = (obj0 as Int)
                // The count selects the plural form and is also the format argument, so 1 and 5
                // can produce differently worded text.
                val text = fragment.resources.getQuantityString(
                    com.weldalio.android.R.plurals.workout_congratulations,
                    count,
                    count.toString()
                )
                fragment.binding.congratulationsText.text = text
            }
            1 -> {
                val vm = (target as ProfileLocFragment).viewModel
                // The argument is not read in this branch, and selectedIndex is set on the view
                // model before the paywall opens.
                vm.selectedIndex = 1
                val router = (target as ProfileLocFragment).pushScreenInteractor
                val animationType = AnimationType.SLIDE
                val data = PurchaseScreenData("profile", null, 5)
                router.openScreenWithAnimation(OnboardingStep.PAYWALL, data, animationType)
            }
            else -> {
                val screen = target as DogSpayedFragment
                // The nullable cast lets a null argument reach the checks below, where it ends in
                // the exception.
                val action = obj0 as DogSpayedViewModel.Action?
                if (action == DogSpayedViewModel.Action.OpenDogConditionType) {
                    // The params come from lessonParams.value at the moment the action arrives,
                    // not from when the callback was created.
                    screen.pushScreenInteractor.openScreen(
                        OnboardingStep.DOG_CONDITION_TYPE,
                        ZenbeNixScreenData(
                            zenbeNixActionTrigger = "DogConditionTypeScreenData",
                            zenbeNixParams = screen.lessonParams.value.zenbeNixParams
                        )
                    )
                } else {
                    // Only OpenDogConditionType and Back are handled. A null or any other action
                    // throws NoWhenBranchMatchedException instead of being ignored.
                    if (action != DogSpayedViewModel.Action.Back) throw NoWhenBranchMatchedException()
                    screen.popScreenInteractor.popScreen()
                }
            }
        }
    }
}
