/*
 * Feeds a vertical RecyclerView of course sections, and each CourseDataContainer becomes one row
 * whose kind comes from its container type: a profile header, a horizontal course row, a vertical
 * course list, or one of two lesson layouts. getItemViewType maps the container type to an int,
 * onCreateViewHolder builds the matching holder with its listeners and flags, and onBindViewHolder
 * fills it. The horizontal course row and both lesson rows also save and restore their inner
 * list's scroll position through the ScrollStateRestorer. The list field is the only backing
 * store: submitList, updateList, clearList and addExploreActions change it in place and then
 * notify the adapter, so each bind reads the same contents the notifications described.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserPreferences
import com.weldalio.android.databinding.ConstraintRecyclerBinding
import app.binding.HorizontalItemBinding
import app.binding.ClickerCardBinding
import app.diff.ContainerDiffCallback
import app.helpers.AppUtils
import app.ui.holders.CourseCarouselHolder
import app.ui.holders.CourseViewHolder3
import app.ui.holders.LessonListViewHolder
import app.ui.holders.ProfileViewHolder
import app.ui.holders.ScrollStateRestorer
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseDataContainerType
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.LessonItem

/**
 * The ArrayList passed in is kept as is, not copied, so the caller's list object sees every clear
 * and add made here. isCompact is fixed for the adapter's lifetime and is copied into each holder
 * when that holder is created.
 */
class CourseListAdapter(
    val list: ArrayList<CourseDataContainer>,
    val prefs: UserPreferences,
    val scrollStateHolder: ScrollStateRestorer,
    val onCourseClickListener: (CourseItem) -> Unit,
    val onAvatarClickListener: () -> Unit,
    val onAllClickListener: (CourseDataContainer) -> Unit,
    val onLessonClickListener: (LessonItem) -> Unit,
    val onClickerClickListener: () -> Unit,
    val isCompact: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the row view-type ids returned by getItemViewType. 0 is left for the profile
     * header, so these ids must stay distinct from 0 and from each other. Both onCreateViewHolder
     * and onBindViewHolder compare against these same fields.
     */
    val horizontalCourseType = 1
    val verticalCourseType = 4
    val lessonSnapType = 2
    val lessonCarouselType = 3

    fun submitList(newList: List<CourseDataContainer>) {
        // The diff is computed first, while list still holds the old rows, because the callback is
        // given that very list object as oldItems. Clearing it before calculateDiff would make
        // every new row look like an insert.
        val result = DiffUtil.calculateDiff(
            ContainerDiffCallback(
                oldItems = list,
                newItems = newList
            )
        )
        list.clear()
        list.addAll(newList)
        // This runs after list already holds the new rows that bind will read, and it notifies
        // only the inserts, removals, moves and changes that the diff found.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a LESSON_SNAPPING container yields 2, and onCreateViewHolder turns that
        // into a LessonListViewHolder.
        return when (list[position].courseDataContainerType) {
            CourseDataContainerType.HORIZONTAL_COURSE -> horizontalCourseType
            CourseDataContainerType.LESSON_CAROUSEL -> lessonCarouselType
            CourseDataContainerType.LESSON_SNAPPING -> lessonSnapType
            CourseDataContainerType.VERTICAL_COURSE -> verticalCourseType
            // any other container type is shown as the profile header
            else -> 0
        }
    }

    /**
     * Builds one holder per view type. Type 3, and any int other than 0, 1, 4 and 2, falls to the
     * last branch and gets a CourseCarouselHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val isCompact = this.isCompact
        if (viewType == 0) {
            // The header layout is inflated with attach set to false, so parent supplies only
            // layout params and the RecyclerView attaches the view itself.
            val dataBinding =
                ClickerCardBinding.bind(layoutInflater.inflate(R.layout.header_training_item, parent, false))
            return ProfileViewHolder(dataBinding, onAvatarClickListener, onClickerClickListener, isCompact)
        } else if (viewType == horizontalCourseType) {
            // showHeader takes the compact flag here, while the lesson holders take it from
            // prefs.isDebug().
            return CourseViewHolder3(
                onCourseClickListener = { courseItem ->
                    onCourseClickListener(courseItem)
                },
                onAllClickListener = { courseData ->
                    onAllClickListener(courseData)
                },
                scrollStateHolder = scrollStateHolder,
                binding = HorizontalItemBinding.inflate(layoutInflater, parent),
                showHeader = isCompact,
                isCompact = isCompact
            )
        } else if (viewType == verticalCourseType) {
            // The vertical row is bound by hand: each required child is looked up by id, and a
            // missing one throws NullPointerException naming that id's resource. For example, a
            // layout without verticalCourseItems fails here at creation instead of later in bind.
            val verticalItem = layoutInflater.inflate(R.layout.training_vertical_item, parent, false)
            val titleText = verticalItem.findViewById<TextView>(R.id.tvItemSubTitle)
            if (titleText != null) {
                val recyclerView = verticalItem.findViewById<RecyclerView>(R.id.verticalCourseItems)
                if (recyclerView != null) {
                    // The root view is cast to ConstraintLayout, so the layout's root must be one.
                    // isCompact is stored as the holder's isSelectable and is later passed on as
                    // the inner adapter's compact flag.
                    return CourseSectionViewHolder(
                        ConstraintRecyclerBinding(
                            verticalItem as ConstraintLayout,
                            titleText,
                            recyclerView
                        ),
                        isCompact,
                        onCourseClick = { courseItem ->
                            onCourseClickListener(courseItem)
                        },
                    )
                } else {
                    throw NullPointerException("Missing required view with ID: " + verticalItem.resources.getResourceName(
                        R.id.verticalCourseItems
                    )
                    )
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + verticalItem.resources.getResourceName(
                    R.id.tvItemSubTitle
                )
                )
            }
        } else if (viewType == lessonSnapType) {
            // Both flags are fixed at creation, isWithBorder from prefs.isDebug() and
            // isWithSnapHelper from isCompact. Bind later reads them back to pick the header
            // views, the grid and the lesson layout.
            return LessonListViewHolder(
                onLessonClickListener = { course ->
                    onLessonClickListener(course)
                },
                onAllClickListener = { container ->
                    onAllClickListener(container)
                },
                scrollStateHolder = scrollStateHolder,
                binding = HorizontalItemBinding.inflate(layoutInflater, parent),
                isWithBorder = prefs.isDebug(),
                isWithSnapHelper = isCompact
            )
        } else {
            // hasHeader, taken from prefs.isDebug() here, later becomes the lesson adapter's
            // showProgress.
            return CourseCarouselHolder(
                onLessonClick = { course ->
                    onLessonClickListener(course)
                },
                onAllClick = { container ->
                    onAllClickListener(container)
                },
                scrollStateHolder = scrollStateHolder,
                binding = HorizontalItemBinding.inflate(layoutInflater, parent),
                hasHeader = prefs.isDebug(),
                isCompact = isCompact
            )
        }
    }

    /**
     * Re-reads the view type for the position and casts the holder to the class that
     * onCreateViewHolder made for it. Every course and lesson row gets a new inner adapter on each
     * bind, so a recycled holder shows the new container's items and not the previous ones.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val containers = list
        if (viewType == horizontalCourseType) {
            val courseVH = holder as CourseViewHolder3
            val courseContainer = containers[position]
            // The row's scroll state is kept by this adapter's restorer under the row's key.
            val scrollStateHolder = this.scrollStateHolder
            // This key provider asks the holder for its key each time getKey is called, so saved
            // scroll state follows whatever key the holder reports at save or restore time.
            val rowKey = object : ScrollStateRestorer.ScrollKeyProvider {
                override fun getKey() = courseVH.getKey()
            }
            val binding = courseVH.binding
            val isCompact = courseVH.isCompact
            // Compact rows show allText and seeAllText, and other rows show subtitleText and
            // subtitleTextB. All four views still get text and listeners below, so only visibility
            // decides which pair the user sees.
            if (isCompact) {
                binding.subtitleText.visibility = View.GONE
                binding.subtitleTextB.visibility = View.GONE
                binding.allText.visibility = View.VISIBLE
                binding.seeAllText.visibility = View.VISIBLE
            } else {
                binding.allText.visibility = View.GONE
                binding.seeAllText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleTextB.visibility = View.VISIBLE
            }
            courseVH.courseDataContainer = courseContainer
            val subtitleText = binding.subtitleText
            val seeAllText = binding.seeAllText
            val subtitleTextB = binding.subtitleTextB
            val recyclerView = binding.listView
            subtitleText.text = courseContainer.courseDataContainerTitle
            binding.allText.text = courseContainer.courseDataContainerTitle
            // The "all" text is underlined through AppUtils. Like seeAllText, it sends this row's
            // whole container to onAllClickListener.
            subtitleTextB.text =
                AppUtils.underlineText(courseVH.itemView.context.getString(R.string.all))
            seeAllText.text = courseVH.itemView.context.getString(R.string.see_all)
            subtitleTextB.setOnClickListener {
                courseVH.onAllClickListener(courseContainer)
            }
            seeAllText.setOnClickListener {
                courseVH.onAllClickListener(courseContainer)
            }
            // The inner list is watched for scrolling before its adapter is replaced. Restoring
            // comes only after the new adapter is set, so the saved position is applied to this
            // container's courses.
            scrollStateHolder.observeScroll(
                recyclerView,
                rowKey
            )
            recyclerView.setHasFixedSize(true)
            // The cast needs courseDataList to be an ArrayList at runtime. showHeader, which holds
            // the adapter's compact flag, becomes the inner adapter's compact setting.
            recyclerView.adapter = CourseListAdapter2(
                courses = courseContainer.courseDataList as ArrayList<CourseItem>,
                horizontal = true,
                compact = courseVH.showHeader,
                onCourseClick = { course ->
                    courseVH.onCourseClickListener(course)
                },
            )
            scrollStateHolder.restoreScrollState(
                recyclerView,
                rowKey
            )
        } else if (viewType == lessonSnapType) {
            val lessonVH = holder as LessonListViewHolder
            val lessonContainer = containers[position]
            // This is the holder's scrollStateHolder, which onCreateViewHolder set to this
            // adapter's restorer. The holder itself is passed as the scroll key.
            val b = lessonVH.scrollStateHolder
            val binding = lessonVH.binding
            lessonVH.courseData = lessonContainer
            val snapEnabled = lessonVH.isWithSnapHelper
            if (snapEnabled) {
                binding.subtitleText.visibility = View.GONE
                binding.subtitleTextB.visibility = View.GONE
                binding.allText.visibility = View.VISIBLE
                binding.seeAllText.visibility = View.VISIBLE
            } else {
                binding.allText.visibility = View.GONE
                binding.seeAllText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleTextB.visibility = View.VISIBLE
            }
            val subtitleText = binding.subtitleText
            val seeAllText = binding.seeAllText
            val subtitleTextB = binding.subtitleTextB
            val recyclerView = binding.listView
            subtitleText.text = lessonContainer.courseDataContainerTitle
            binding.allText.text = lessonContainer.courseDataContainerTitle
            subtitleTextB.text =
                AppUtils.underlineText(lessonVH.itemView.context.getString(R.string.all))
            seeAllText.text = lessonVH.itemView.context.getString(R.string.see_all)
            subtitleTextB.setOnClickListener {
                lessonVH.onAllClickListener(lessonContainer)
            }
            seeAllText.setOnClickListener {
                lessonVH.onAllClickListener(lessonContainer)
            }
            b.observeScroll(
                recyclerView,
                lessonVH
            )
            recyclerView.setHasFixedSize(true)
            // With snapping, the lessons fill a horizontal grid of 3 rows, so 9 lessons form 3
            // columns. Otherwise they sit in one horizontal line.
            recyclerView.layoutManager = if (snapEnabled)
                GridLayoutManager(recyclerView.context, 3, GridLayoutManager.HORIZONTAL, false)
            else
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Both !! require the container to carry a courseElement with a non-null lessons list;
            // a section without them throws NullPointerException here. showProgress comes from
            // prefs.isDebug() and useNewLayout from the compact flag, both captured when the
            // holder was created.
            recyclerView.adapter = LessonListAdapter(
                list = lessonContainer.courseElement!!.lessons!!,
                showProgress = lessonVH.isWithBorder,
                useNewLayout = lessonVH.isWithSnapHelper,
                onLessonClickListener = { course ->
                    lessonVH.onLessonClickListener(course)
                },
            )
            // The scroll state is restored last, after both the layout manager and the adapter for
            // this container are in place.
            b.restoreScrollState(recyclerView, lessonVH)
        } else if (viewType == lessonCarouselType) {
            val carouselVH = holder as CourseCarouselHolder
            val carouselContainer = containers[position]
            val scrollStateHolder = carouselVH.scrollStateHolder
            val binding = carouselVH.binding
            val isCompact = carouselVH.isCompact
            // This uses the same compact rule as the other two horizontal rows: compact shows
            // allText and seeAllText, and otherwise subtitleText and subtitleTextB are shown.
            if (isCompact) {
                binding.subtitleText.visibility = View.GONE
                binding.subtitleTextB.visibility = View.GONE
                binding.allText.visibility = View.VISIBLE
                binding.seeAllText.visibility = View.VISIBLE
            } else {
                binding.allText.visibility = View.GONE
                binding.seeAllText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleTextB.visibility = View.VISIBLE
            }
            carouselVH.course = carouselContainer
            val subtitleText = binding.subtitleText
            val seeAllText = binding.seeAllText
            val subtitleTextB = binding.subtitleTextB
            val recyclerView = binding.listView
            subtitleText.text = carouselContainer.courseDataContainerTitle
            binding.allText.text = carouselContainer.courseDataContainerTitle
            subtitleTextB.text =
                AppUtils.underlineText(carouselVH.itemView.context.getString(R.string.all))
            seeAllText.text = carouselVH.itemView.context.getString(R.string.see_all)
            subtitleTextB.setOnClickListener {
                carouselVH.onAllClick(carouselContainer)
            }
            seeAllText.setOnClickListener {
                carouselVH.onAllClick(carouselContainer)
            }
            scrollStateHolder.observeScroll(
                recyclerView,
                carouselVH
            )
            recyclerView.setHasFixedSize(true)
            // This is a horizontal grid of 2 rows, so 7 lessons take 4 columns and the last column
            // holds one lesson.
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, 2, GridLayoutManager.HORIZONTAL, false)
            // The same !! precondition applies as in the snapping row. showProgress comes from
            // hasHeader, which is prefs.isDebug() at creation, and useNewLayout comes from the
            // compact flag.
            recyclerView.adapter = LessonListAdapter(
                list = carouselContainer.courseElement!!.lessons!!,
                showProgress = carouselVH.hasHeader,
                useNewLayout = isCompact,
                onLessonClickListener = { course ->
                    carouselVH.onLessonClick(course)
                },
            )
            scrollStateHolder.restoreScrollState(
                recyclerView,
                carouselVH
            )
        } else if (viewType == verticalCourseType) {
            val verticalVH = holder as CourseSectionViewHolder
            val verticalContainer = containers[position]
            verticalVH.binding.titleText.text = verticalContainer.courseDataContainerTitle
            val recyclerView = verticalVH.binding.recyclerView
            // No scroll state is kept for this row. The courses are listed vertically, the cast
            // needs an ArrayList at runtime, and the layout manager is set after the adapter.
            recyclerView.adapter = CourseListAdapter2(
                courses = verticalContainer.courseDataList as ArrayList<CourseItem>,
                horizontal = false,
                compact = verticalVH.isSelectable,
                onCourseClick = { course ->
                    verticalVH.onCourseClick(course)
                },
            )
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
        } else {
            // Any other view type is the profile header, which needs only prefs.hint for
            // bindAvatar.
            val profileVH = holder as ProfileViewHolder
            profileVH.bindAvatar(prefs.hint)
        }
    }

    // The list without tabs (TrainingWithoutTabsFragment) hands the listeners in this order
    constructor(
        list: ArrayList<CourseDataContainer>,
        prefs: UserPreferences,
        scrollStateHolder: ScrollStateRestorer,
        avatarClick: () -> Unit,
        clickerClick: () -> Unit,
        allClick: (CourseDataContainer) -> Unit,
        courseClick: (CourseItem) -> Unit,
        lessonClick: (LessonItem) -> Unit,
        compact: Boolean,
    ) : this(list, prefs, scrollStateHolder, courseClick, avatarClick, allClick, lessonClick, clickerClick, compact)

    /** A free lesson's tap. */
    class ListenerClickFreeExercise(onClick: (LessonItem) -> Unit) : (LessonItem) -> Unit by onClick

    // That list empties the sections and fills them again itself
    fun clearList() {
        // Removes every row. notifyDataSetChanged makes the RecyclerView rebind all rows without
        // animating the removals.
        list.clear()
        notifyDataSetChanged()
    }

    /** Adds the sections; animate compares them with the current ones and shows only the changes. */
    fun updateList(items: List<CourseDataContainer>, animate: Boolean) {
        // With animate, list + items builds a new list of the old sections followed by the new
        // ones. For example, 3 current and 2 given make 5, and submitList diffs that against the
        // current 3, so only the 2 additions animate. Without animate, the sections are appended
        // and every row is redrawn.
        if (animate) {
            submitList(list + items)
        } else {
            list.addAll(items)
            notifyDataSetChanged()
        }
    }

    fun addExploreActions(sections: List<CourseDataContainer>) {
        // Only the inserted range is notified, starting at the old size: with 5 rows and 2 new
        // sections, positions 5 and 6 are inserted. An empty sections list notifies a range of 0
        // items.
        val start = list.size
        list.addAll(sections)
        notifyItemRangeInserted(start, sections.size)
    }
}

/** A vertical course section: its title above the courses listed one under another. */
class CourseSectionViewHolder(
    val binding: ConstraintRecyclerBinding,
    val isSelectable: Boolean,
    val onCourseClick: (CourseItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
