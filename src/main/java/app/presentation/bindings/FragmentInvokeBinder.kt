/*
 * Single-argument callback that binds observed data into a screen. Id 0 turns a streak count into
 * plural-aware text for the longest-streak label. Any other id takes a list and sets up the
 * profile screen's settings RecyclerView around a new SettingsAdapter.
 */
package app.presentation.bindings

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettingsAdapter
import app.lanvolor.FragmentCallback
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.CompleteWorkoutDayFragment

@Suppress("UNUSED_PARAMETER", "ClassName", "PropertyName", "UNCHECKED_CAST")
class FragmentInvokeBinder(val target: BaseScreenFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(obj0: Any?) {
        when (id) {
            0 -> {
                val count = (obj0 as Int)
                // The count is both the plural selector and the format argument. In English, 1
                // picks the singular form with "1", and 5 picks the plural form with "5".
                val text = (target as CompleteWorkoutDayFragment).resources.getQuantityString(
                    com.weldalio.android.R.plurals.longest_streak,
                    count,
                    count.toString()
                )
                (target as CompleteWorkoutDayFragment).viewBinding.tvLongestStreak.text = text
            }
            else -> {
                // The cast is unchecked, so element types are not verified here.
                val items = obj0 as List<Nothing>
                val screen = target as ProfileLocFragment
                // Padding on all four sides is reset to zero before the list is configured.
                screen.viewBinding.content.setPaddingRelative(0, 0, 0, 0)
                val binding = screen.viewBinding.content
                binding.layoutManager = LinearLayoutManager(binding.context)
                binding.setHasFixedSize(true)
                // A null animator turns off item change animations for this list.
                binding.itemAnimator = null
                binding.adapter = SettingsAdapter(screen.isHomeTypeB(), items, "", screen, FragmentCallback(screen, 2))
            }
        }
    }
}
