/*
 * Pairs a row's binding with a LessonCompletionListener so that the code binding the row can reach
 * both.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearButtonTitleBinding
import app.listener.LessonCompletionListener

class ClickableBindingHolder(
    val binding: LinearButtonTitleBinding,
    val clickListener: LessonCompletionListener
) : RecyclerView.ViewHolder(binding.rootView)
