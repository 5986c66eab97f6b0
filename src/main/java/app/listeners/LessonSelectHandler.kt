/*
 * Callback chosen by kind. Kind 0 sets the selected LessonItem as the all-challenges view model's
 * openLesson value. Any other kind relaunches the settings fragment's activity, and does nothing
 * if the fragment is detached.
 */
package app.listeners

import android.content.Intent
import base.BaseFragment
import com.weldalio.android.WeldaLioApplication
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.SettingsFragment

class LessonSelectHandler(
    val owner: BaseScreenFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as AllChallengeFragment
                val lesson = p1 as LessonItem
                fragment.viewModel.openLesson.value = lesson
            }
            else -> {
                val fragment = owner as SettingsFragment
                val activity = fragment.activity
                if (activity != null) {
                    // The as? cast skips reset when the application context is not the app's own
                    // application class.
                    val app = activity.applicationContext as? WeldaLioApplication
                    app?.reset()
                    val intent = activity.intent
                    // CLEAR_TASK together with NEW_TASK makes the relaunched activity start a
                    // fresh task, dropping the existing back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.finish()
                    activity.startActivity(intent)
                }
            }
        }
    }
}
