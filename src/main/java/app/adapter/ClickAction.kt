package app.adapter

import android.view.View
import app.listeners.MyCoursesFragment2
import com.weldalio.android.presentation.view.fragments.skilldetails.SkillDetailsFragment

// ---------------------------------------------------------------------------
// ClickAction — click listener that dispatches on [type]:
//   0    — runs the action of an [ActionHolder]
//   1    — hides the internet-error layout of a [SkillDetailsFragment] (its retry button)
//   else — logs the click and starts unlock-all on a [MyCoursesFragment2]
// ---------------------------------------------------------------------------
class ClickAction(val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // The target must match type; any mismatch throws ClassCastException on click.
            0 -> (target as ActionHolder).action()
            1 -> (target as SkillDetailsFragment).viewBinding.internetError.root.visibility = View.GONE
            else -> {
                val f = target as MyCoursesFragment2
                f.analytics.logEvent("click_mycourse_unlockAll")
                // Stops primaryCourses updates from reaching observers on this view lifecycle
                // before unlock-all runs.
                f.viewModel.primaryCourses.removeObservers(f.viewLifecycleOwner)
                f.handleUnlockAll(true, false)
            }
        }
    }
}
