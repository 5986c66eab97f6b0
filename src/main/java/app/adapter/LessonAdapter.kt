/*
 * Shows a course's lessons in a RecyclerView as cards whose look follows each lesson's completion,
 * lock and active state. submitLessons replaces the adapter's own list, drops hidden and internal
 * lessons, picks the active lesson id and refreshes every row. onBindViewHolder then reads that
 * list and id for each row. onCreateViewHolder builds a LessonItemBinding by looking up each
 * required child view, and fails with the missing view's resource name if one is absent. Both
 * getters read the same state, so they reflect the last submitLessons call.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LessonItemBinding
import app.helpers.setEllipsizedText
import com.bumptech.glide.request.RequestOptions
import app.listeners.LessonClickHandler
import binding.ViewFinder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonContentType
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.google.android.flexbox.FlexboxLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * When lockingEnabled is false no card is drawn as locked; onLessonClick is handed, with the item
 * and its position, to each card's click listener.
 */
class LessonAdapter(
    private val lockingEnabled: Boolean,
    private val onLessonClick: LessonClickHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LessonListApi {

    /**
     * Holds only the filtered lessons from the last submitLessons call; the caller's list is not
     * retained, only its elements are copied in.
     */
    private val lessons = mutableListOf<LessonItem>()
    /**
     * Id of the lesson drawn in the active layout; null when the list is empty or every lesson is
     * completed.
     */
    private var activeLessonId: Int? = null

    override fun getActiveLessonId(): Int? = activeLessonId

    /**
     * Returns -1 when there is no active lesson; the null check stops a lesson with a null
     * lessonId from matching a null activeLessonId.
     */
    override fun getActiveItemPosition(): Int =
        lessons.indexOfFirst { it.lessonId != null && it.lessonId == activeLessonId }

    /**
     * The whole list is replaced, so every row is refreshed at once rather than diffed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun submitLessons(activeId: Int?, items: List<LessonItem>) {
        lessons.clear()
        // Hidden and internal lessons are removed before the active lesson is chosen, so the
        // indexes below and the adapter positions refer to the visible list.
        val filteredItems = items.filter {
            it.lessonContentType != LessonContentType.HIDDEN &&
                    it.lessonType != LessonType.INTERNAL_LESSON
        }
        lessons.addAll(filteredItems)

        // The active lesson is the first uncompleted one after the given (or last completed) lesson,
        // otherwise the first uncompleted lesson of the list.
        activeLessonId = if (filteredItems.isEmpty()) {
            null
        } else {
            // Only a completed lesson whose id matches activeId counts as the anchor; an
            // uncompleted or unknown id falls back to the last completed lesson.
            val currentIndex = filteredItems.indexOfFirst {
                it.lessonId != null &&
                        it.lessonId == activeId &&
                        it.courseLessonStatus == CourseLessonStatus.COMPLETED
            }
            val fallbackCurrentIndex = if (currentIndex == -1) {
                filteredItems.indexOfLast { it.courseLessonStatus == CourseLessonStatus.COMPLETED }
            } else {
                currentIndex
            }
            // Example with statuses [done, done, open, open]: anchor index 0 gives drop(1) and
            // fallback index 1 gives drop(2), and both find index 2. With no completed lesson the
            // fallback is -1 and drop(0) keeps the whole list. If everything after the anchor is
            // completed the search restarts from the top, and an all-completed list yields null.
            val nextItem = filteredItems.drop(fallbackCurrentIndex + 1)
                .firstOrNull { it.courseLessonStatus != CourseLessonStatus.COMPLETED }
                ?: filteredItems.firstOrNull { it.courseLessonStatus != CourseLessonStatus.COMPLETED }
            nextItem?.lessonId
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lessons.size

    /**
     * Every property that some state changes is set again here, including lock visibility,
     * foreground, padding and dots, because holders are reused between rows in different states.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns a LessonViewHolder.
        holder as LessonViewHolder
        val item = lessons[position]
        val isLast = position == lessons.lastIndex
        val isActive = item.lessonId != null && item.lessonId == activeLessonId
        val ui = holder.binding
        val context = holder.itemView.context

        val isCompleted = item.courseLessonStatus == CourseLessonStatus.COMPLETED
        // A lesson is accessible when it is free or has internal content. It is locked only while
        // locking is enabled.
        val isAccessible = item.isFree || item.internalContentId != null
        val isLocked = lockingEnabled && !isAccessible

        // Order matters: completion wins over active, and lock wins within each. For example, a
        // completed, locked lesson is DONE_LOCKED even if its id is the active one.
        val state = when {
            isCompleted && isLocked -> LessonState.DONE_LOCKED
            isCompleted -> LessonState.DONE
            isActive && isLocked -> LessonState.ACTIVE_LOCKED
            isLocked -> LessonState.DISABLED
            isActive -> LessonState.ACTIVE
            else -> LessonState.DEFAULT
        }

        val useActiveLayout =
            state == LessonState.ACTIVE || state == LessonState.ACTIVE_LOCKED

        // Active cards are taller. With a density of 2.0 the height becomes 136 * 2 = 272 px,
        // otherwise 122 * 2 = 244 px.
        val cardHeightDp = when {
            useActiveLayout -> 136
            else -> 122
        }
        val cardLayoutParams = ui.card.layoutParams
        cardLayoutParams.height = (cardHeightDp * context.resources.displayMetrics.density).toInt()
        ui.card.layoutParams = cardLayoutParams

        val description = item.lessonDescription.orEmpty()
        // The key joins the layout choice and the description, so the same text gets separate
        // cached sizes for active and other cards.
        val titleSizeKey = "${useActiveLayout}|$description"
        val cachedTitleSize = TitleSizeCache.sizes[titleSizeKey]
        // On a cache hit the stored pixel size is applied directly, with two lines and an end
        // ellipsis, and setEllipsizedText is skipped.
        if (cachedTitleSize != null) {
            ui.tvTitle.text = description
            ui.tvTitle.maxLines = 2
            ui.tvTitle.ellipsize = TextUtils.TruncateAt.END
            ui.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, cachedTitleSize)
        } else {
            // On a miss, setEllipsizedText receives 24 and 16 as size values, along with callbacks
            // carrying the holder and the cache key.
            ui.tvTitle.setEllipsizedText(
                24F,
                16F,
                description,
                HolderTitleCallback(holder),
                TitleSizeCallback(0, titleSizeKey)
            )
        }
        ui.tvTime.text = context.getString(R.string.home_lesson_time, item.lessonDurationMinutes)

        // The HIDDEN branch keeps the when exhaustive; such lessons were already filtered out in
        // submitLessons.
        val (iconRes, textRes) = when (item.lessonContentType) {
            LessonContentType.ARTICLE -> R.drawable.ic_article to R.string.home_lesson_article
            LessonContentType.EXERCISE -> R.drawable.ic_game to R.string.home_lesson_exercise
            LessonContentType.VIDEO -> R.drawable.ic_video to R.string.home_lesson_video
            LessonContentType.HIDDEN -> R.drawable.ic_article to R.string.home_lesson_article
        }
        ui.ivType.setImageResource(iconRes)
        ui.tvType.setText(context.getString(textRes))

        // Dot backgrounds are reset on every bind so a reused holder does not keep an earlier
        // row's look.
        ui.dot1.setBackgroundResource(R.drawable.bg_lesson_dot)
        ui.dot2.setBackgroundResource(R.drawable.bg_lesson_dot)

        // Each branch sets lockContainer visibility explicitly, since the view may come from a row
        // that showed a lock.
        when (state) {
            LessonState.ACTIVE -> {
                holder.bindActive(item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.GONE
            }
            LessonState.ACTIVE_LOCKED -> {
                holder.bindActive(item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.VISIBLE
                ui.lockContainer.setBackgroundResource(R.drawable.bg_lesson_lock_active)
                ui.ivLock.clearColorFilter()
            }
            LessonState.DONE -> {
                holder.bindTitleOnly(item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.GONE
            }
            LessonState.DONE_LOCKED -> {
                holder.bindTitleOnly(item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.VISIBLE
                ui.lockContainer.setBackgroundResource(R.drawable.bg_lesson_lock)
                ui.ivLock.clearColorFilter()
            }
            LessonState.DISABLED -> {
                holder.bindDefault(0.7f, item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.VISIBLE
                ui.lockContainer.setBackgroundResource(R.drawable.bg_lesson_lock)
                ui.ivLock.clearColorFilter()
            }
            LessonState.DEFAULT -> {
                holder.bindDefault(1f, item.lessonTitle.orEmpty())
                ui.lockContainer.visibility = View.GONE
            }
        }

        // These three states are exactly the ones that make lockContainer visible above.
        val hasLock = state == LessonState.ACTIVE_LOCKED ||
            state == LessonState.DONE_LOCKED ||
            state == LessonState.DISABLED

        // Reserves 24 dp of end space, converted to px, beside the lock only when the lock is
        // shown.
        ui.parametersLine.setPaddingRelative(
            0,
            0,
            ((if (hasLock) 24 else 0) * context.resources.displayMetrics.density).toInt(),
            0
        )

        // The connector to the next card is hidden on the last row. Otherwise it alternates
        // between two drawables by position parity.
        if (isLast) {
            ui.connector.visibility = View.GONE
        } else {
            ui.connector.visibility = View.VISIBLE
            val connectorRes = if (position % 2 == 0) R.drawable.ic_line_1 else R.drawable.ic_line_2
            ui.connector.setImageResource(connectorRes)
        }

        // Image corner radius follows the card size: 20 dp on active cards, 16 dp elsewhere.
        val imageRadiusDp = if (useActiveLayout) 20 else 16
        Glide.with(context)
            .load(holder.assetBaseUrl + item.previewImage + ".webp")
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners((imageRadiusDp * context.resources.displayMetrics.density).toInt())
                )
            )
            .into(ui.ivImage)

        // The foreground is set to null on other layouts so a recycled active holder loses its
        // border.
        ui.ivImage.setForeground(
            if (useActiveLayout) context.getDrawable(R.drawable.bg_lesson_image_border)
            else null
        )

        // The listener captures the item and position at bind time. A later submitLessons rebinds
        // all rows and replaces it.
        ui.card.setOnClickListener(LessonPositionCallbackClickListener(onLessonClick, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each lookup first records its id in missingId. A null result leaves the run block early,
        // and control reaches the throw below with that id; if every lookup succeeds, the holder
        // is returned from inside run.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_course_lesson_item, parent, false)
        // Holds the id of the first required child that could not be found
        var missingId = R.id.badgeDone
        run {
            // A found view of another type fails the cast with a ClassCastException instead of
            // reaching the throw.
            val badgeDone = ViewFinder.findView(R.id.badgeDone, view) as LinearLayout? ?: return@run
            missingId = R.id.card
            val card = ViewFinder.findView(R.id.card, view) as FrameLayout? ?: return@run
            missingId = R.id.connector
            val connector = ViewFinder.findView(R.id.connector, view) as ImageView? ?: return@run
            missingId = R.id.contentContainer
            val contentContainer = ViewFinder.findView(R.id.contentContainer, view) as FrameLayout? ?: return@run
            missingId = R.id.dot1
            val dot1 = ViewFinder.findView<View>(R.id.dot1, view) ?: return@run
            missingId = R.id.dot2
            val dot2 = ViewFinder.findView<View>(R.id.dot2, view) ?: return@run
            missingId = R.id.ivChevron
            val ivChevron = ViewFinder.findView(R.id.ivChevron, view) as ImageView? ?: return@run
            missingId = R.id.ivImage
            val ivImage = ViewFinder.findView(R.id.ivImage, view) as ImageView? ?: return@run
            missingId = R.id.ivLock
            val ivLock = ViewFinder.findView(R.id.ivLock, view) as ImageView? ?: return@run
            missingId = R.id.ivType
            val ivType = ViewFinder.findView(R.id.ivType, view) as ImageView? ?: return@run
            missingId = R.id.lockContainer
            val lockContainer = ViewFinder.findView(R.id.lockContainer, view) as FrameLayout? ?: return@run
            missingId = R.id.parametersLine
            val parametersLine = ViewFinder.findView(R.id.parametersLine, view) as FlexboxLayout? ?: return@run
            missingId = R.id.tvBadgeNumber
            val tvBadgeNumber = ViewFinder.findView(R.id.tvBadgeNumber, view) as TextView? ?: return@run
            missingId = R.id.tvLessonNumber
            val tvLessonNumber = ViewFinder.findView(R.id.tvLessonNumber, view) as TextView? ?: return@run
            missingId = R.id.tvTime
            val tvTime = ViewFinder.findView(R.id.tvTime, view) as TextView? ?: return@run
            missingId = R.id.tvTitle
            val tvTitle = ViewFinder.findView(R.id.tvTitle, view) as TextView? ?: return@run
            missingId = R.id.tvType
            val tvType = ViewFinder.findView(R.id.tvType, view) as TextView? ?: return@run
            missingId = R.id.typeContainer
            // typeContainer is only checked for presence; it is not passed to the binding.
            ViewFinder.findView(R.id.typeContainer, view) as LinearLayout? ?: return@run
            // The arguments follow LessonItemBinding's constructor order, with the inflated root
            // cast to LinearLayout first.
            val binding = LessonItemBinding(
                view as LinearLayout,
                badgeDone,
                card,
                connector,
                contentContainer,
                dot1,
                dot2,
                ivChevron,
                ivImage,
                ivLock,
                ivType,
                lockContainer,
                parametersLine,
                tvBadgeNumber,
                tvLessonNumber,
                tvTime,
                tvTitle,
                tvType,
            )
            return LessonViewHolder(binding)
        }
        // getResourceName gives the error message a readable name instead of the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
