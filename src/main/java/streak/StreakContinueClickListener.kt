package streak

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.weldelio.listeners.WeldeLioStreakContinue
import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStreakFragment
import kotlinx.coroutines.launch

/**
 * Continue on the course-intro streak screen (kind 1): today's streak is recorded and the intro
 * gives way to the tabs, in the view's lifecycle scope.
 */
class StreakContinueClickListener(
    private val kind: Int,
    private val fragment: WeldeLioStreakFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            WeldeLioStreakContinue(fragment)()
        }
    }
}
