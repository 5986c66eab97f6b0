/*
 * List row holding a ConstraintTextBinding4, rooted at its root, plus a LessonContentListener.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.ConstraintTextBinding4
import app.listener.LessonContentListener

class ClickableViewHolder(
    val binding: ConstraintTextBinding4,
    val clickListener: LessonContentListener
) :
    RecyclerView.ViewHolder(binding.root)
