/*
 * Routes a click by kind. Kind 0 casts target to TodayAdapter and runs its thanks callback. Any
 * other kind opens a screen through the popScreenInteractor of the LessonDetailsStepsFragment's
 * view model, and a mismatched target throws on the cast.
 */
package app.adapter

import android.view.View
import app.interactors.ScreenNavigator
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment

class ViewModelClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 0) {
            (target as TodayAdapter).onThanksClickListener.invoke()
        } else {
            (target as LessonDetailsStepsFragment).viewModel.popScreenInteractor.openScreen()
        }
    }
}
