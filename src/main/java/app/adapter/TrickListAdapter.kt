/*
 * Lists trick sections. Each TrickItem becomes a row with a difficulty title and its own nested
 * list of lessons, driven by a LessonListAdapter. On bind, useNewLayout decides whether the nested
 * lessons run as a vertical list or a four-column grid. The lesson callback and isLocked are
 * passed down to every nested adapter as its click listener and showProgress flag.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LearningOutSideItemBinding
import app.binding.ListContainerBinding2
import app.ui.holders.SectionViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.TrickItem

class TrickListAdapter(
    val list: List<TrickItem>,
    val layoutStyle: Int,
    val isLocked: Boolean,
    val useNewLayout: Boolean,
    val isOnboarding: Boolean,
    val onProductClickListener: (LessonItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound; onCreateViewHolder only creates
        // SectionViewHolder.
        if (useNewLayout && holder is SectionViewHolder) with(holder) {
            val modules = list[position]
            with(binding) {
                title.apply {
                    text = modules.difficulty
                    // The title is hidden when a section has no difficulty.
                    isVisible = modules.difficulty != null
                }
                // Inside the binding, list is the row's nested RecyclerView. A fresh layout
                // manager and adapter are set on each bind, so a recycled row shows only the
                // current section's lessons.
                list.apply {
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                    // setHasFixedSize tells the nested list its size does not depend on adapter
                    // contents, and with no item animator its rows change without animation.
                    itemAnimator = null
                    adapter = LessonListAdapter(
                        modules.lessonItems,
                        showProgress = isLocked,
                        useNewLayout = true,
                        onLessonClickListener = onProductClickListener
                    )
                }
            }
        }
        else if (holder is SectionViewHolder) with(holder) {
            val modules = list[position]

            with(binding) {
                // Only the grid form sets the row background: the onboarding colour while
                // onboarding, and white otherwise.
                container.setBackgroundColor(
                    container.context.getColor(
                        if (isOnboarding) R.color.onboarding_bg else R.color.white
                    )
                )
                title.apply {
                    text = modules.difficulty
                    isVisible = modules.difficulty != null
                }
                list.apply {
                    layoutManager = GridLayoutManager(context, 4)
                    setHasFixedSize(true)
                    itemAnimator = null
                    adapter = LessonListAdapter(
                        modules.lessonItems,
                        showProgress = isLocked,
                        useNewLayout = false,
                        onLessonClickListener = onProductClickListener
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts share the section row; bind picks the list's arrangement from useNewLayout.
        val row = LearningOutSideItemBinding.inflate(inflater, parent, false)
        return SectionViewHolder(ListContainerBinding2(row.container, row.title, row.list))
    }
}
