/*
 * View model for choosing a program interval. It starts from the interval in the screen data and
 * publishes the chosen option index through selectedIndexLiveData.
 */
package app.challenges

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenNavigator

class ProgramIntervalViewModel(
        programIntervalScreenData: ReminderKeyItem,
        val popScreenInteractor: ScreenNavigator,
        val setGlobalResultInteractor: GlobalResultPublisher
) : BaseViewModel() {
    val selectedIndexLiveData = MutableLiveData<Int>()
    var selectedIndex: Int

    init {
        // Each of the three intervals maps to the option at the same position.
        selectedIndex = when (programIntervalScreenData.interval.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
        // Setting value requires the main thread, so this view model must be constructed there.
        selectedIndexLiveData.value = selectedIndex
    }
}
