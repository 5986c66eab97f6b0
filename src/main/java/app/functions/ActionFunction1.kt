package app.functions

import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.LogInFragment

import kotlin.Unit

import app.ui.holders.CourseDataViewHolder


/**
 * kind selects the behaviour, and both data and p1 are cast to the types that branch expects.
 * (The kinds merged in from the UI library's own lambdas, lazy-list scrolling and effect handles,
 * are not the app's and are left out.)
 */
class ActionFunction1(
    val kind: Int,
    val data: Any,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val c = data as String
                val k = p1 as String

                // Equality predicate against the captured string.
                return k == c
            }
            2 -> {
                (data as CourseDataViewHolder)
                    .onLessonClick.invoke(p1 as LessonItem)
                return Unit
            }
            else -> {
                val fragment = data as LogInFragment
                val isValid = p1 as Boolean?

                val binding = fragment.binding.btnLogIn

                // Throws if the validity flag is null.
                binding.isEnabled = isValid!!
            }
        }
        return Unit
    }
}
