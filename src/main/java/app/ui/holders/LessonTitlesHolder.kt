/*
 * Holds a lesson titles row and a helper that builds its label by joining lesson titles with " &
 * ". The helper shortens one exact pairing to a combined phrase.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LessonTitlesBinding
import com.weldalio.android.models.domain.LessonItem

class LessonTitlesHolder(val binding: LessonTitlesBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun joinLessonTitles(lessons: ArrayList<LessonItem>): String {
            var lessonTitles = ""
            // The first title is added bare and each later one after " & ". Titles A, B and C give
            // "A & B & C", and an empty list gives an empty string.
            lessons.forEachIndexed { index, lessonItem ->
                lessonTitles = if (index == 0)
                    lessonTitles + lessonItem.lessonTitle
                else
                    "$lessonTitles & ${lessonItem.lessonTitle}"
            }
            val specialTitles = "Zen command & Leave it command"
            // Only an exact whole-string match is replaced; a different order or extra lessons
            // leave the joined text as it is.
            if (lessonTitles == specialTitles) {
                lessonTitles = "Zen & Leave it commands"
            }
            return lessonTitles
        }
    }
}
