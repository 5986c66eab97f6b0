package app.presentation.actions

import app.lessondetail.LessonDetailCallback
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment

// --- Widget listener adapter ---
// Uses kind tag to route lambda invocation to the right Fragment method.
class DialogHandler(private val target: BaseScreenFragment, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * Any kind other than 0 or 1 assumes a BarkBoxFragment target and only pops back.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // CurrentChallengeFragment: show the error message
            0 -> {
                val f = target as CurrentChallengeFragment
                // A null message throws before the snackbar is shown.
                val msg = p1 as String?
                AppUtils.showSnackbar(f.requireView(), msg!!)
            }
            // LessonDetailFragment: start the review flow
            1 -> {
                val f = target as LessonDetailFragment
                // A new callback holding this fragment is created on each call.
                f.appNavigator.onEvent(LessonDetailCallback(f))
            }
            else -> {
                val f = target as BarkBoxFragment
                f.popScreenInteractor.popScreen()
            }
        }
    }
}
