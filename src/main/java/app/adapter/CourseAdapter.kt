/*
 * Lists courses as rows, each with a name, a description, an all link and a nested horizontal grid
 * of its lessons. onCreateViewHolder builds the binding by hand and gives every holder the shared
 * ScrollStateRestorer, the two click handlers and an expanded flag read from the preferences.
 * onBindViewHolder points the holder at its course container, wires the all link and attaches a
 * fresh grid adapter. It then asks the restorer to observe and restore the nested list's scroll
 * position around that setup.
 */
package app.adapter

import app.analytics.UserPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListHeaderBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseDataContainer
import app.functions.ActionFunction1
import app.helpers.AppUtils
import app.ui.holders.ContainerClickListener
import app.ui.holders.CourseDataViewHolder
import app.ui.holders.ScrollStateRestorer
import app.image.OnLessonClickListener
import app.listeners.MultiActionHandler

class CourseAdapter(
    val list: List<CourseDataContainer>,
    val prefs: UserPreferences,
    val scrollStateHolder: ScrollStateRestorer,
    val onAllClickListener: MultiActionHandler,
    val onLessonClickListener: OnLessonClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as CourseDataViewHolder
        val container = list[position]
        val isLast = position == list.size - 1
        val binding = itemViewHolder.binding
        itemViewHolder.currentContainer = container
        val itemView = itemViewHolder.itemView
        // Only the last row gets the smaller bottom padding. With three courses, position 2 uses
        // padding_xmedium_small, while positions 0 and 1 use padding_xxmedium_large.
        itemView.setPadding(
            0, 0, 0,
            if (isLast) itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xmedium_small)
            else itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xxmedium_large)
        )
        // Both courseElement and its lessons are asserted non-null, so a container missing either
        // one throws on bind.
        val course = container.courseElement!!
        binding.footerText.text = course.courseName
        binding.subtitleText.text = course.courseDescription
        val allText = itemView.context.getString(R.string.all)
        binding.titleText.text = AppUtils.formatLinkText(allText)
        binding.titleText.setOnClickListener(ContainerClickListener(0, itemViewHolder, container))
        val lessons = binding.list
        // Observation starts before the layout manager and adapter are replaced. The restore runs
        // last, after both are in place, because installing a new layout manager resets the list
        // to its start.
        itemViewHolder.scrollStateHolder.observeScroll(lessons, itemViewHolder)
        // Lessons are laid out horizontally in two rows.
        lessons.layoutManager = GridLayoutManager(lessons.context, 2, RecyclerView.HORIZONTAL, false)
        val lessonItems = course.lessons!!
        // A new LessonListAdapter is built on every bind from the holder's isExpanded flag. Each
        // lesson click creates an ActionFunction1 with the holder and calls it with the clicked
        // value.
        lessons.adapter = LessonListAdapter(lessonItems, itemViewHolder.isExpanded, false) { ActionFunction1(2, itemViewHolder)(it) }
        lessons.setHasFixedSize(true)
        itemViewHolder.scrollStateHolder.restoreScrollState(lessons, itemViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.skill_horizontal_item, parent, false)
        // Each child the binding needs is looked up by id; a missing one throws with its resource
        // name. The root must be a ConstraintLayout.
        val lessons = itemView.findViewById<RecyclerView>(R.id.lessons)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.lessons))
        val tvAll = itemView.findViewById<TextView>(R.id.tvAll)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvAll))
        val tvItemDescription = itemView.findViewById<TextView>(R.id.tvItemDescription)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvItemDescription))
        val tvItemSubTitle = itemView.findViewById<TextView>(R.id.tvItemSubTitle)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvItemSubTitle))
        val listItemBinding = ItemListHeaderBinding(
            itemView as ConstraintLayout,
            lessons,
            tvAll,
            tvItemDescription,
            tvItemSubTitle
        )
        // isExpanded is read from prefs only when a holder is created, not on each bind.
        return CourseDataViewHolder(
            binding = listItemBinding,
            scrollStateHolder = scrollStateHolder,
            onLessonClick = onLessonClickListener,
            onAllClick = onAllClickListener,
            isExpanded = prefs.isDebug()
        )
    }
}
