/*
 * Holds the first-session repeat view binding and exposes the steps click handler given to the
 * constructor as a function taking a LessonItem.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.FirstSessionRepeatViewBinding
import com.weldalio.android.models.domain.LessonItem
import app.firstsession.LessonStepsFunction

internal class LessonStepsViewHolder(
    val binding: FirstSessionRepeatViewBinding,
    onStepsClickListener: LessonStepsFunction
) : RecyclerView.ViewHolder(binding.root) {

    val onStepClick: (LessonItem) -> Unit = onStepsClickListener
}
