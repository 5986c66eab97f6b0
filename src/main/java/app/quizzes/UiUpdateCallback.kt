/*
 * Pushes a value into a fragment's UI, with type choosing both the fragment and how value is read:
 * 0 formats it as a String into a QuizzesResultFragment's level text, 1 replaces an
 * IxneVelFragment's reply list, and any other type builds a ProfileFragment's courses list. The
 * fragment and the value must match the type, or a cast throws.
 */
package app.quizzes

import androidx.recyclerview.widget.LinearLayoutManager
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesResultFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment
import app.listeners.BaseScreenFragment
import app.adapter.CourseAdapter
import app.listeners.MultiActionHandler
import app.image.OnLessonClickListener

class UiUpdateCallback(
    private val fragment: BaseScreenFragment,
    private val type: Int,
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type){
            0 -> {
                (fragment as QuizzesResultFragment).let { fragment ->
                    fragment.viewBinding.tvLevel.text =
                        fragment.getString(R.string.your_level, value as String)
    
                }
            }
            1 -> {
                (fragment as IxneVelFragment).let { fragment ->
                    with(fragment.replyAdapter) {
    
                        // The cast leaves the elements unchecked, so a wrong element type shows up
                        // only when the list is used.
                        @Suppress("UNCHECKED_CAST")
                        val list = value as List<Nothing>
                        with(comments) {
                            // Clearing first makes the new list replace the old entries rather
                            // than extend them, and notifyDataSetChanged then redraws every row.
                            clear()
                            addAll(list)
                        }
    
                        notifyDataSetChanged()
    
                    }
                }
    
            }
            else -> {
            
    
                (fragment as ProfileFragment).let { fragment ->
                    @Suppress("UNCHECKED_CAST")
                    val list = value as List<Nothing>

                    // the courses list is only set up for profile type 0
                    if (fragment.prefs.getProfileType() == 0) {
                        fragment.binding.coursesRecycler.setPaddingRelative(0, 0, 0, 0)

                        with(fragment.binding.coursesRecycler) {
                            // Each call sets a new layout manager and CourseAdapter, replacing any
                            // earlier ones, and with itemAnimator null the updates appear without
                            // change animations.
                            layoutManager = LinearLayoutManager(context)
                            setHasFixedSize(true)
                            itemAnimator = null
                            adapter = CourseAdapter(
                                list,
                                fragment.prefs,
                                fragment.viewModel.scrollStateRestorer,
                                MultiActionHandler(0, fragment),
                                OnLessonClickListener(2, fragment)
                            )
                        }
                    }
                }
    
            }
        }
    }

}
