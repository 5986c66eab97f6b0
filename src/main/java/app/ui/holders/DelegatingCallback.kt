/*
 * One function object that does one of three jobs, chosen by type. Type 0 saves the course list's
 * scroll and forwards a course click. Type 1 places a Compose Placeable at the origin. Any other
 * type writes a new TextFieldValue into a MutableState. Each branch casts target and arg to the
 * types it expects, so a mismatch throws ClassCastException.
 */
package app.ui.holders

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import com.weldalio.android.models.domain.CourseItem

class DelegatingCallback(val type: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> {
                val viewHolder = target as CourseViewHolder3
                val courseItem = arg as CourseItem
                // The scroll position is saved before the click is forwarded to the holder's
                // listener.
                viewHolder.scrollStateHolder.saveScrollState(viewHolder.binding.listView, viewHolder)
                viewHolder.onCourseClickListener(courseItem)
                return Unit
            }

            1 -> {
                val placeable = target as Placeable
                with(arg as Placeable.PlacementScope) {
                    placeable.place(0, 0)
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<TextFieldValue>
                val newText = arg as TextFieldValue
                state.value = newText
                return Unit
            }
        }
    }
}
