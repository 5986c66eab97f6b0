/*
 * Shows a lesson list in a RecyclerView with several kinds of row. getItemViewType picks each
 * row's kind from a negative course id, a missing lesson id or the lesson type. onCreateViewHolder
 * builds the holder and binding for each type code, and onBindViewHolder casts the holder back by
 * the same code, so all three must keep one mapping. updateItems replaces the backing list and
 * lets DiffUtil send the changes. Taps go to the completion listener, to the optional header
 * listener, or to click-listener helpers that get the adapter, the item and its position.
 */
package app.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserPreferences
import app.binding.BlankViewBinding
import app.binding.CourseLessonItemBinding
import app.binding.EmptyItemBinding
import app.binding.IncludedLayoutBinding
import app.binding.LinearButtonTitleBinding
import app.binding.LinearTextBinding
import app.binding.PawProgressBinding2
import app.binding.TextPanelBinding
import app.binding.TextTypeItemBinding
import app.diff.LessonItemDiffCallback
import app.listener.ContentActionListener
import app.listener.LessonCompletionListener
import app.ui.holders.ClickableBindingHolder
import app.ui.holders.EmptyStateViewHolder
import app.ui.holders.EmptyViewHolder3
import app.ui.holders.FooterViewHolder
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ItemBindingViewHolder
import app.ui.holders.LessonClickListener
import app.ui.holders.LessonStartClickListener
import app.ui.holders.CourseViewHolder2
import app.ui.holders.PlaceholderViewHolderAlt
import app.ui.holders.SubtitleViewHolder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * completedItemsCount and totalItemsCount are fixed for the adapter's lifetime and drive only the
 * progress header row. headerClickListener may be null, and then the invite-friends and
 * text-section taps do nothing.
 */
class LessonAdapter4(
    val completedItemsCount: Int,
    val totalItemsCount: Int,
    val clickListener: LessonCompletionListener,
    val userPreferences: UserPreferences,
    val headerClickListener: ContentActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The backing list starts empty and is refilled by updateItems, so the DiffUtil notifications
     * it sends match the rows getItemCount and onBindViewHolder read.
     */
    val items = ArrayList<LessonItem>()
    /**
     * These are the type codes returned by getItemViewType. The progress header uses the bare
     * literal 0 rather than a named code, so none of these values may be 0.
     */
    val viewTypeLesson = 1
    val viewTypeCourseCard = 2
    val viewTypeTrainingHeader = 3
    val viewTypeInternal = 4
    val viewTypeVpn = 5
    val viewTypeWelcome = 6
    val viewTypeInviteFriends = 7
    val viewTypeTextSection = 8

    /**
     * calculateDiff runs the callback to completion before also, so the old rows are read before
     * items is cleared. The updates are dispatched only after the list holds the new rows, so the
     * notified positions match the new contents.
     */
    fun updateItems(lessons: List<LessonItem>) {
        DiffUtil.calculateDiff(LessonItemDiffCallback(items, lessons)).also {
            items.clear()
            items.addAll(lessons)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Negative course ids mark the special rows that are not lessons
        return when {
            item.courseId == -1 -> viewTypeCourseCard
            item.courseId == -2 -> viewTypeTrainingHeader
            item.courseId == -4 -> viewTypeVpn
            item.courseId == -5 -> viewTypeWelcome
            item.courseId == -6 -> viewTypeInviteFriends
            item.courseId == -7 -> viewTypeTextSection
            item.lessonId == null -> 0
            item.lessonType == LessonType.INTERNAL_LESSON -> viewTypeInternal
            else -> viewTypeLesson
        }
    }

    /**
     * Dispatches on the same type code used at creation and casts the holder to the class
     * onCreateViewHolder built for it. Click listeners are set anew on every bind, replacing those
     * left by the item a recycled view showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                with(holder as ItemBindingViewHolder) {
                    val item = items.get(position)
                    val hint = userPreferences.hint
                    val bind = binding

                    // Progress is shown while items remain. With 10 total and 4 completed the
                    // difference is 6, so the paw progress gets both counts and is redrawn. With
                    // 10 and 10 the row switches to the completed state with the action button. A
                    // completed count above the total also gives a non-zero difference and takes
                    // the progress branch.
                    if (totalItemsCount - completedItemsCount != 0) {
                        bind.pawProgress.isVisible = true
                        bind.subtitleText.isVisible = true
                        bind.actionButton.isVisible = false
                        bind.pawProgress.countOfItems = totalItemsCount
                        bind.pawProgress.countOfCompletedItems = completedItemsCount
                        bind.pawProgress.invalidate()
                        bind.titleText.text = item.lessonTitle
                    } else {
                        bind.pawProgress.isVisible = false
                        bind.subtitleText.isVisible = false
                        bind.actionButton.isVisible = true
                        bind.actionButton.setOnClickListener {
                            // The tap builds a LessonClickListener from the completion listener,
                            // the completed count and this row's item, then hands it the button.
                            LessonClickListener(
                                clickListener,
                                completedItemsCount,
                                item
                            ).onClick(bind.actionButton)
                        }
                        // The title must not be null here, or the !! throws. The text is the
                        // title, a line break and the completed string, with only the last part
                        // coloured violet. For a title of length 3, start is 4 and the span runs
                        // from 4 to the end of the built text.
                        val title = item.lessonTitle!!
                        val context = itemView.context
                        bind.titleText.text = SpannableStringBuilder().apply {
                            append(title)
                            append('\n')
                            val start = length
                            append(context.getString(R.string.completed))
                            setSpan(
                                ForegroundColorSpan(context.getColor(R.color.violet)),
                                start,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    // The image reports onLessonError and the included header reports
                    // onLessonCompleteShown, both to the completion listener.
                    bind.imageView.setOnClickListener {
                        clickListener.onLessonError()
                    }
                    bind.headerInclude.rootView.setOnClickListener {
                        clickListener.onLessonCompleteShown()
                    }

                    // When a hint is set, Glide loads it with disk caching of all data, skips the
                    // memory cache and centre-crops it. When there is none, the empty profile
                    // drawable is shown instead.
                    if (hint != null) {
                        Glide
                            .with(itemView.context)
                            .load(hint)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .centerCrop()
                            .into(bind.imageView)
                    } else {
                        bind.imageView.setImageResource(R.drawable.ill_profile_empty)
                    }
                }
            }
            // Nothing is bound for course card rows; their holder only shows its inflated layout.
            viewTypeCourseCard -> {
            }
            viewTypeTrainingHeader -> {
                (holder as ClickableBindingHolder)?.apply {
                    val item = items.get(position)
                    binding.titleText.text = item.lessonDescription
                    // The start button is hidden once the lesson is in progress or completed. Each
                    // listOf check is an equality test against the single status, so a null status
                    // keeps the button visible.
                    binding.actionButton.isGone =
                        CourseLessonStatus.IN_PROGRESS in listOf(item.courseLessonStatus) || CourseLessonStatus.COMPLETED in listOf(
                            item.courseLessonStatus
                        )
                    binding.actionButton.setOnClickListener {
                        // this@apply is the holder itself, passed with the item to
                        // LessonStartClickListener.
                        LessonStartClickListener(item, this@apply).onClick(binding.actionButton)
                    }
                }
            }
            viewTypeInternal -> {
                (holder as SubtitleViewHolder).apply {
                    val item = items.get(position)
                    // An internal lesson must have a title, or the !! throws. The tap passes the
                    // adapter, the item and the position as of this bind to
                    // LessonLoadClickListener.
                    bind(item.lessonTitle!!)
                    itemView.setOnClickListener {
                        LessonLoadClickListener(this@LessonAdapter4, item, position).onClick(it)
                    }
                }
            }
            viewTypeVpn -> {
                (holder as EmptyStateViewHolder).apply {
                    // Restricted users get black text with the grey error icon, others get red
                    // text with the other error icon. The icon sits on the left only; the zeros
                    // leave the other three sides without a drawable.
                    val isRestricted = userPreferences.isRestricted
                    binding.text.setTextColor(itemView.context.getColor(if (isRestricted) R.color.black else R.color.red))
                    binding.text.setCompoundDrawablesWithIntrinsicBounds(
                        if (isRestricted) R.drawable.ic_error_grey else R.drawable.ic_error, 0, 0, 0
                    )
                    binding.text.setOnClickListener {
                        clickListener.onLessonNext()
                    }
                }
            }
            viewTypeWelcome -> {
                (holder as PlaceholderViewHolderAlt).apply {
                    // A tap anywhere on the welcome row asks the completion listener to retry.
                    itemView.setOnClickListener {
                        clickListener.onLessonRetry()
                    }
                }
            }
            viewTypeInviteFriends -> {
                (holder as FooterViewHolder)?.apply {
                    with(binding) {
                        // The panel is hidden again on every bind. Tapping the image shows it and
                        // tells the header listener (onContentSaved).
                        constraintLayout.isVisible = false
                        with(includedBinding) {
                            // The recommended-products panel appears only when the resolved
                            // language string equals en; for any other value it is hidden on this
                            // bind.
                            if (itemView.context.getString(R.string.language) == "en") {
                                rootLayout.isVisible = true
                                forumText.text =
                                    itemView.context.getString(R.string.recommended_products_toys)
                            } else {
                                rootLayout.isVisible = false
                            }
                        }
                        imageView.setOnClickListener {
                            binding.constraintLayout.isVisible = true
                            headerClickListener?.onContentSaved()
                        }
                        // These taps go through the nullable header listener, so they do nothing
                        // when none was given.
                        textView.setOnClickListener {
                            headerClickListener?.onContentDownloaded()
                        }
                        binding.includedBinding.rootLayout.setOnClickListener {
                            headerClickListener?.onContentShared()
                        }
                    }
                }
            }
            viewTypeTextSection -> {
                (holder as HtmlTextViewHolder)?.apply {
                    // Text-section rows must carry a description, or the !! throws; a tap opens
                    // the content through the header listener.
                    bindText(items.get(position).lessonDescription!!)
                    itemView.setOnClickListener {
                        headerClickListener?.openContent()
                    }
                }
            }
            viewTypeLesson -> {
                (holder as CourseViewHolder2).apply {
                    val item = items.get(position)
                    // item and lesson are the same element: lesson feeds the displayed fields and
                    // item is handed to the click listener.
                    val lesson = items.get(position)
                    val isDebug = userPreferences.isDebug()
                    val context = itemView.context
                    with(binding) {
                        lessonTitle.text = lesson.lessonTitle
                        lessonDescription.text = lesson.lessonDescription
                        // The label's layout text is kept in its tag and put back on each bind, so
                        // a recycled row does not keep another lesson's status.
                        if (freeText.tag == null) freeText.tag = freeText.text
                        freeText.text = freeText.tag as CharSequence
                        // A null lesson type throws here. Skills and tricks show their progress in
                        // the label text, while other types show a completion image and grey out a
                        // completed description.
                        when (lesson.lessonType!!) {
                            LessonType.SKILLS, LessonType.TRICK -> {
                                lessonCompleteImage.isVisible = false
                                lessonDescription.setTextColor(context.getColor(R.color.text_color_black))
                                // When isDebug is true, a free lesson that is not started shows
                                // the label with its restored layout text. Otherwise the label
                                // reads in progress or mastered for those statuses and is hidden
                                // for the rest, for example NOT_STARTED outside debug.
                                if (lesson.isFree && isDebug && lesson.courseLessonStatus == CourseLessonStatus.NOT_STARTED) {
                                    freeText.isVisible = true
                                } else {
                                    when (lesson.courseLessonStatus) {
                                        CourseLessonStatus.IN_PROGRESS -> {
                                            freeText.isVisible = true
                                            freeText.text = context.getString(R.string.in_progress)
                                        }
                                        CourseLessonStatus.COMPLETED -> {
                                            freeText.isVisible = true
                                            freeText.text = context.getString(R.string.mastered)
                                        }
                                        else -> freeText.isVisible = false
                                    }
                                }
                            }
                            else -> {
                                // For other types the label shows only for a free lesson that is
                                // not completed while isDebug is true. A completed lesson shows
                                // the completion image, and its description turns grey4.
                                freeText.isVisible = lesson.isFree && lesson.courseLessonStatus != CourseLessonStatus.COMPLETED && isDebug
                                lessonCompleteImage.isVisible =
                                    lesson.courseLessonStatus == CourseLessonStatus.COMPLETED
                                lessonDescription.setTextColor(
                                    if (lesson.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                                        context.getColor(R.color.grey4)
                                    } else {
                                        context.getColor(R.color.text_color_black)
                                    }
                                )
                            }
                        }
                    }

                    // The image URL is assetBaseUrl, then the preview name, then .webp, so a
                    // preview named sit loads assetBaseUrl + sit.webp. The corners are rounded by
                    // the size_14 dimension converted to pixels.
                    Glide
                        .with(context)
                        .load(assetBaseUrl + lesson.previewImage + ".webp")
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.lessonImage)

                    // The click hands the adapter, the item and the position as of this bind to
                    // LessonBindClickListener.
                    itemView.setOnClickListener {
                        LessonBindClickListener(this@LessonAdapter4, item, position).onClick(it)
                    }
                }
            }
        }
    }

    /**
     * Builds one holder per type code, matching the casts in onBindViewHolder. Code 0 is the
     * progress header, and the else branch covers viewTypeLesson as well as any unlisted code.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = with(parent) {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> ItemBindingViewHolder(
                PawProgressBinding2.inflate(inflater, parent, false)
            )
            viewTypeCourseCard -> EmptyViewHolder3(
                EmptyItemBinding.inflate(inflater, parent)
            )
            // This is the only holder given the completion listener when it is created.
            viewTypeTrainingHeader -> ClickableBindingHolder(
                LinearButtonTitleBinding.inflate(inflater, parent, false),
                clickListener
            )
            viewTypeInternal -> {
                SubtitleViewHolder(
                    TextPanelBinding.inflate(inflater, parent, false)
                )
            }
            viewTypeVpn -> {
                EmptyStateViewHolder(
                    LinearTextBinding.inflate(inflater, parent, false)
                )
            }
            viewTypeWelcome -> {
                PlaceholderViewHolderAlt(
                    BlankViewBinding.inflate(inflater, parent, false)
                )
            }
            viewTypeInviteFriends -> {
                FooterViewHolder(
                    IncludedLayoutBinding.inflate(inflater, parent, false)
                )
            }
            viewTypeTextSection -> {
                HtmlTextViewHolder(
                    TextTypeItemBinding.inflate(inflater, parent),
                    false
                )
            }
            else -> CourseViewHolder2(
                CourseLessonItemBinding.inflate(inflater, parent)
            )
        }
    }
}
