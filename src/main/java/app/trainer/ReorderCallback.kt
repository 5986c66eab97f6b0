package app.trainer

import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2

/**
 * kind 3: the home list's "ask a dog trainer" card opens the trainer chat. The kind names which
 * screen the callback serves; only the home list uses one so far.
 */
class ReorderCallback(private val kind: Int, private val target: BaseScreenFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as MyCoursesFragment2
        fragment.analytics.trackAction("click_today_ask_trainer")
        fragment.openTrainerChat()
    }
}
