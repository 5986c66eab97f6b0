/*
 * Turns a flat list of ContentItem objects into the rows of a RecyclerView, one row per item.
 * getItemViewType sorts each item into an integer code from its ContentType and, for text, buttons
 * and images, its subtype. onCreateViewHolder builds a holder for that code and onBindViewHolder
 * fills it, both switching on the same codes, so all three must change together. The adapter state
 * shared across rows is selectedPosition (which closed video is revealed) and the items
 * themselves, whose video state setVideoPlaying changes in place. The attach and detach hooks
 * start and stop the video holders' players and lifecycle observers as rows enter and leave the
 * screen.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analytics.NetworkMonitor
import app.binding.ArticleHeaderTypeItemBinding
import app.binding.BulletItemBinding
import app.binding.ChipGroupBinding
import app.binding.ChipGroupBinding2
import app.binding.CompleteTypeItemBinding
import app.binding.ConstraintTextBinding3
import app.binding.ConstraintTextBinding4
import app.binding.DualTextBinding
import app.binding.FrameImageBinding
import app.binding.FrameImageViewBinding
import app.binding.HiddenTextItemBinding
import app.binding.ItalicTypeItemBinding
import app.binding.LessonCourseItemBinding
import app.binding.LessonItemBinding2
import app.binding.LinkTypeItemBinding
import app.binding.PawProgressBinding
import app.binding.PictureTypeItemBinding
import app.binding.SubtitleItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TitleTypeItemBinding
import app.binding.TitleYellowTypeItemBinding
import app.binding.UrlButtonItemBinding
import app.binding.VideoTypeItemBinding
import binding.ViewFinder
import app.helpers.AppUtils
import com.bumptech.glide.request.RequestOptions
import app.listener.LessonContentListener
import app.ui.holders.ActionButtonHolder
import app.ui.holders.CardViewHolder
import app.ui.holders.ClickableViewHolder
import app.ui.holders.CourseItemActionViewHolder
import app.ui.holders.CourseItemViewHolder2
import app.ui.holders.CourseLessonViewHolder
import app.ui.holders.CourseWebViewHolder
import app.ui.holders.ForumLessonViewHolder
import app.ui.holders.HeaderViewHolder
import app.ui.holders.HeaderViewHolder3
import app.ui.holders.HighlightTextHolder
import app.ui.holders.HighlightTextViewHolder
import app.ui.holders.HighlightTextViewHolder2
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ImageHeaderHolder
import app.ui.holders.LessonLockedClickListener
import app.ui.holders.LinkContentHolder
import app.ui.holders.TextViewHolder
import app.ui.holders.ThingChipClickListener
import app.ui.holders.ThingViewHolder
import app.ui.holders.TitleViewHolder
import app.ui.holders.TopicChipClickListener
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.core.customview.PawProgressView
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ButtonType
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.CourseContentItem
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DifficultyLevelContentItem
import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageHeaderContentItem
import com.weldalio.android.models.domain.ImageSize
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.models.domain.ThingContentItem
import com.weldalio.android.models.domain.ThingItem
import com.weldalio.android.models.domain.TopicsContentItem
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.presentation.view.adapter.viewholders.BindingViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.ImageViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.PictureShortViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.UrlButtonViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The item list and the flags isSubscribed, isOnline and lessonStatus are read-only vals, so they
 * stay the same for the adapter's lifetime. Showing a different value needs a new adapter. Each
 * optional callback is called with ?.invoke, so leaving it null makes the matching click do
 * nothing. compactLayout is passed to most holders at creation.
 */
class ContentAdapter(
    private val list: List<ContentItem>,
    val clickListener: LessonContentListener,
    private val lifecycleOwner: LifecycleOwner,
    private val isSubscribed: Boolean,
    private val isOnline: Boolean,
    private val lessonStatus: CourseLessonStatus,
    private val connectionUtils: NetworkMonitor,
    private val courseClickListener: ((CourseItem, Boolean) -> Unit)? = null,
    private val lessonClickListener: ((LessonItem) -> Unit)? = null,
    private val thingClickListener: ((ThingItem) -> Unit)? = null,
    private val urlClickListener: ((String, String) -> Unit)? = null,
    private val compactLayout: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. They must stay distinct, and none may be 0, because 0 is used as a literal
     * code for the first text type in all three switches. TYPE_UNKNOWN has no branch of its own in
     * the create and bind switches, so it lands in their else branches: an ActionButtonHolder
     * bound from a ButtonContentItem.
     */
    private val TYPE_SHORT_TEXT = 1
    private val TYPE_SUBTITLE_TEXT = 2
    private val TYPE_BODY_TEXT = 3
    private val TYPE_VIDEO = 4
    private val TYPE_UNKNOWN = 5
    private val TYPE_IMAGE = 6
    private val TYPE_CLOSED_VIDEO = 7
    private val TYPE_LESSON_ROW = 8
    private val TYPE_TEXT_HEADER = 9
    private val TYPE_TRICK_PROGRESS = 10
    private val TYPE_LINK = 11
    private val TYPE_FORUM = 12
    private val TYPE_LINK_BUTTON = 13
    private val TYPE_LESSON = 14
    private val TYPE_COURSE = 15
    private val TYPE_DIFFICULTY = 16
    private val TYPE_TOPICS = 17
    private val TYPE_THINGS = 18
    private val TYPE_URL_BUTTON = 19
    private val TYPE_TEXT_CAPTION = 20
    private val TYPE_TEXT_NOTE = 21
    private val TYPE_IMAGE_SHORT = 22
    private val TYPE_IMAGE_DEFAULT = 23
    private val TYPE_IMAGE_HEADER = 24

    /**
     * Position of the closed video row whose hidden text was last tapped, or -1 when none has been
     * tapped. Only that row is bound with its selected flag set to true.
     */
    var selectedPosition: Int = -1

    /**
     * Changes the item already stored at position, not the contentItem argument; only lastPosition
     * is copied over from the argument. For a closed video, the wrapped videoContentItem is the
     * one marked PLAY. The row is rebound in every case, even when the type matches neither video
     * code. A position outside the list throws in getItemViewType before anything changes.
     */
    fun setVideoPlaying(contentItem: VideoContentItem, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == TYPE_VIDEO) {
            (list[position] as VideoContentItem).run {
                this.videoState = VideoState.PLAY
                lastPosition = contentItem.lastPosition
            }
        } else if (itemViewType == TYPE_CLOSED_VIDEO) {
            (list[position] as ClosedVideoContentItem).videoContentItem.run {
                this.videoState = VideoState.PLAY
                lastPosition = contentItem.lastPosition
            }
        }
        notifyItemChanged(position)
    }

    override fun getItemCount() = list.size

    /**
     * Each ContentType branch casts the item to the matching class, so an item whose type says
     * TEXT must be a TextContentItem, and so on, or the cast throws. Example: a TEXT item with
     * textType BULLET returns 20, which is created as HighlightTextHolder over
     * ItalicTypeItemBinding and bound through bindText.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        if (ContentType.TEXT == item.type) {
            item as TextContentItem
            return when (item.textType) {
                TextType.SUBTITLE -> TYPE_SUBTITLE_TEXT
                TextType.TITLE -> TYPE_SHORT_TEXT
                TextType.TEXT -> TYPE_BODY_TEXT
                TextType.ATTRIBUTED -> TYPE_TEXT_HEADER
                TextType.BULLET -> TYPE_TEXT_CAPTION
                TextType.SUBTITLE_YELLOW -> TYPE_TEXT_NOTE
                // the first text type has its own layout, any other falls back to body text
                else -> return if (item.textType.ordinal == 0) 0 else TYPE_BODY_TEXT
            }
        }
        // Any button type other than LINK and TRICK_PROGRESS returns TYPE_UNKNOWN and is shown as
        // an ActionButtonHolder.
        if (ContentType.BUTTON == item.type) {
            item as ButtonContentItem
            return when (item.buttonType) {
                ButtonType.LINK -> TYPE_LINK_BUTTON
                ButtonType.TRICK_PROGRESS -> TYPE_TRICK_PROGRESS
                else -> return TYPE_UNKNOWN
            }
        }
        if (ContentType.VIDEO == item.type) {
            return TYPE_VIDEO
        }
        // An IMAGE item with a size other than the three listed is shown like a BIG one, with
        // ImageViewHolder.
        if (ContentType.IMAGE == item.type) {
            item as ImageContentItem
            return when (item.imageSize) {
                ImageSize.BIG -> TYPE_IMAGE
                ImageSize.SMALL -> TYPE_IMAGE_SHORT
                ImageSize.DEFAULT -> TYPE_IMAGE_DEFAULT
                else -> return TYPE_IMAGE
            }
        }
        if (ContentType.CLOSED_VIDEO == item.type) {
            return TYPE_CLOSED_VIDEO
        }
        if (ContentType.LESSON_ROW == item.type) {
            return TYPE_LESSON_ROW
        }
        if (ContentType.LINK == item.type) {
            return TYPE_LINK
        }
        if (ContentType.FORUM == item.type) {
            return TYPE_FORUM
        }
        if (ContentType.COURSE == item.type) {
            return TYPE_COURSE
        }
        if (ContentType.LESSON == item.type) {
            return TYPE_LESSON
        }
        if (ContentType.THINGS == item.type) {
            return TYPE_THINGS
        }
        if (ContentType.DIFFICULTY_LEVEL == item.type) {
            return TYPE_DIFFICULTY
        }
        if (ContentType.TOPICS == item.type) {
            return TYPE_TOPICS
        }
        if (ContentType.URL_BUTTON == item.type) {
            return TYPE_URL_BUTTON
        }
        if (ContentType.IMAGE_HEADER == item.type) {
            return TYPE_IMAGE_HEADER
        }

        // Any content type not checked above ends here and is handled by the else branches of the
        // create and bind switches.
        return TYPE_UNKNOWN
    }

    /**
     * The view type is worked out again here, so each cast matches the holder that
     * onCreateViewHolder made for the same code. Holders are reused only within the same view
     * type. Because of that, each branch must set every piece of view state it changes, or a
     * recycled row keeps the values of the item it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val viewHolder = holder as HighlightTextViewHolder2
                val textContentItem = (list[position] as TextContentItem)
                viewHolder.bindText(textContentItem.text)
            }
            TYPE_SHORT_TEXT -> {
                val viewHolder = holder as TitleViewHolder
                val textContentItem = (list[position] as TextContentItem)
                viewHolder.setTitle(textContentItem.text)
            }
            TYPE_SUBTITLE_TEXT -> {
                val viewHolder = holder as TextViewHolder
                val textContentItem = (list[position] as TextContentItem)
                viewHolder.bindText(textContentItem.text)
            }
            TYPE_BODY_TEXT -> {
                val viewHolder = holder as HtmlTextViewHolder
                val textContentItem = (list[position] as TextContentItem)
                viewHolder.bindText(textContentItem.text)
            }
            TYPE_VIDEO -> {
                val viewHolder = holder as VideoTypeViewHolder
                val videoContentItem = (list[position] as VideoContentItem)
                viewHolder.bind(videoContentItem, position)
            }
            TYPE_CLOSED_VIDEO -> {
                val viewHolder = holder as VideoViewHolder
                val closedContentItem = list[position] as ClosedVideoContentItem
                // A tap stores the bind-time position and refreshes every row. The previously
                // revealed row is then rebound with false and the tapped one with true, so at most
                // one closed video is revealed at a time.
                viewHolder.bind(closedContentItem, position, position == selectedPosition)
                viewHolder.binding.hiddenText.setOnClickListener {
                    selectedPosition = position; notifyDataSetChanged()
                }
            }
            TYPE_IMAGE -> {
                val viewHolder = holder as ImageViewHolder
                val imageContentItem = (list[position] as ImageContentItem)
                // The image path is folder/imageName. The flag tells the holder whether the path
                // points to the web or to the bundled assets.
                viewHolder.bind("${imageContentItem.folder}/${imageContentItem.imageName}",
                    imageContentItem.imageType == ImageType.WEB)
            }
            TYPE_IMAGE_SHORT -> {
                val viewHolder = holder as PictureShortViewHolder
                val imageContentItem = (list[position] as ImageContentItem)

                val fileUrl = "${imageContentItem.folder}/${imageContentItem.imageName}"
                val isWeb: Boolean = imageContentItem.imageType == ImageType.WEB
                val context = viewHolder.itemView.context
                Glide.with(context)
                    .load(if (isWeb) VideoTypeViewHolder.mapToReference(fileUrl)
                        .let { "$it$fileUrl.jpg" } else "file:///android_asset/${fileUrl}.webp")
                    .apply(AppUtils.createLoadingRequest(context))
                    .into(viewHolder.binding.image)

            }
            TYPE_IMAGE_DEFAULT -> {
                val viewHolder = holder as BindingViewHolder
                val imageContentItem = (list[position] as ImageContentItem)

                // Loads exactly as TYPE_IMAGE_SHORT does; only the holder class and the layout
                // behind it differ.
                val fileUrl = "${imageContentItem.folder}/${imageContentItem.imageName}"
                val isWeb: Boolean = imageContentItem.imageType == ImageType.WEB
                val context = viewHolder.itemView.context
                Glide.with(context)
                    .load(if (isWeb) VideoTypeViewHolder.mapToReference(fileUrl)
                        .let { "$it$fileUrl.jpg" } else "file:///android_asset/${fileUrl}.webp")
                    .apply(AppUtils.createLoadingRequest(context))
                    .into(viewHolder.binding.image)

            }
            // The icon goes in the end slot of setCompoundDrawablesRelativeWithIntrinsicBounds
            // (start, top, end, bottom, where 0 means none), so it follows the layout direction. A
            // lesson that is not free shows the lock when isSubscribed is true; every other
            // combination shows the arrow.
            TYPE_LESSON_ROW -> {
                (holder as ClickableViewHolder).apply {
                    val lessonItem = (list[position] as LessonContentItem).lessonItem

                    binding.textView.apply {
                        if (!lessonItem.isFree && isSubscribed) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_lock,
                                0
                            )
                        } else {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_arrow_right_violet,
                                0
                            )
                        }
                        text = lessonItem.lessonDescription
                    }
                    // A new listener is set on each bind, so a recycled row never keeps the
                    // previous lesson's click target.
                    itemView.setOnClickListener(
                        LessonLockedClickListener(lessonItem, isSubscribed,this as ClickableViewHolder)
                    )
                }
            }
            TYPE_TEXT_HEADER -> {
                val viewHolder = holder as HighlightTextViewHolder
                val textContentItem = (list[position] as TextContentItem)

                viewHolder.setHighlightedText(textContentItem.text)
            }
            // The item's own fields are not read here. The row shows the adapter-wide
            // lessonStatus, and tapping its text calls onContentRetried on the listener the holder
            // got when it was created.
            TYPE_TRICK_PROGRESS -> {
                val viewHolder = holder as CourseLessonViewHolder
                viewHolder.bindStatus(lessonStatus)
                viewHolder.binding.text.setOnClickListener {
                    viewHolder.clickListener.onContentRetried()
                }
            }
            TYPE_LINK -> {
                val viewHolder = holder as LinkContentHolder
                val linkContentItem = list[position] as LinkContentItem
                // The flag is true when the previous item is not a LINK, including at position 0,
                // where getOrNull gives null. Example: text at 3 and links at 4, 5 and 6 give true
                // only for position 4, the first link of the run.
                val hasNextLink = list.getOrNull(position - 1)?.type != ContentType.LINK
                viewHolder.bind(linkContentItem, hasNextLink)
            }
            TYPE_FORUM -> {
                val viewHolder = holder as ForumLessonViewHolder
                val linkContentItem = list[position] as ForumLessonContentItem
                // Same rule as for links, applied to runs of consecutive FORUM items.
                val hasNextLink = list.getOrNull(position - 1)?.type != ContentType.FORUM
                viewHolder.bind(linkContentItem, hasNextLink)
            }
            TYPE_LINK_BUTTON -> {
                val viewHolder = holder as HeaderViewHolder3
                val text = (list[position] as ButtonContentItem).title
                // The binding was built with the root TextView in both slots, so secondText is the
                // whole row.
                viewHolder.binding.secondText.text = AppUtils.underlineText(text)
                viewHolder.itemView.setOnClickListener {
                    clickListener.onContentLoaded()
                }
            }
            TYPE_LESSON -> {
                // This local holder shadows the method parameter for the rest of the branch.
                val holder = (holder as CourseWebViewHolder)
                val lessonItem = (list[position] as LessonContentItem).lessonItem

                val context = holder.itemView.context
                val titleView = holder.binding.title
                val freeLabel = holder.binding.freeLabel
                // The label's text from the layout is kept in its tag on the first bind and put
                // back on each later bind, so a recycled row does not keep another lesson's status.
                if (freeLabel.tag == null) freeLabel.tag = freeLabel.text
                freeLabel.text = freeLabel.tag as CharSequence
                val title = lessonItem.lessonTitle
                val isFree = lessonItem.isFree
                titleView.text = title
                val description = holder.binding.description
                description.text = lessonItem.lessonDescription

                // lessonType must not be null here; the !! throws if it is. TRICK and SKILLS
                // lessons never show the complete icon and always use black description text.
                if (lessonItem.lessonType!! == LessonType.TRICK || lessonItem.lessonType == LessonType.SKILLS) {
                    holder.binding.completeIcon.isVisible = false
                    description.setTextColor(context.getColor(R.color.text_color_black))
                    // A free, not yet started lesson for a subscribed user shows the label with
                    // the text it had in the layout; the in-progress and completed cases set
                    // their own text.
                    if (isFree && isSubscribed && lessonItem.courseLessonStatus == CourseLessonStatus.NOT_STARTED) {
                        freeLabel.isVisible = true
                    } else {
                        when (lessonItem.courseLessonStatus) {
                            CourseLessonStatus.IN_PROGRESS -> {
                                freeLabel.text = context.getString(R.string.in_progress)
                                freeLabel.isVisible = true
                            }
                            CourseLessonStatus.COMPLETED -> {
                                freeLabel.text = context.getString(R.string.mastered)
                                freeLabel.isVisible = true
                            }
                            else -> {
                                freeLabel.isVisible = false
                            }
                        }
                    }
                } else {
                    // For other lesson types, the label keeps its layout text. It is visible only
                    // when the lesson is free, the user is subscribed and the lesson is not
                    // completed. A completed lesson instead shows the complete icon and a grey
                    // description. Example: a free, subscribed, IN_PROGRESS lesson shows the
                    // label, no icon and black text.
                    freeLabel.isVisible =
                        isFree && lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED && isSubscribed
                    holder.binding.completeIcon.isVisible =
                        lessonItem.courseLessonStatus == CourseLessonStatus.COMPLETED
                    description.setTextColor(
                        if (lessonItem.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                            context.getColor(
                                R.color.grey4
                            )
                        } else context.getColor(R.color.text_color_black)
                    )
                }
                // The preview address is the holder's assetBaseUrl, then previewImage, then
                // ".webp". The corners are rounded by the pixel size of the size_14 dimension.
                Glide.with(context)
                    .load(holder.assetBaseUrl + lessonItem.previewImage + ".webp")
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                context.resources.getDimensionPixelSize(
                                    R.dimen.size_14
                                )
                            )
                        )
                    )
                    .into(holder.binding.image)
                holder.itemView.setOnClickListener {
                    lessonClickListener?.invoke(lessonItem)
                }
            }
            TYPE_COURSE -> {
                val holder = (holder as CourseItemViewHolder2)
                val courseItem = (list[position] as CourseContentItem).courseItem

                holder.bind(courseItem)
                // The second argument is always false for clicks on a course row.
                holder.itemView.setOnClickListener {
                    courseClickListener?.invoke(courseItem, false)
                }
            }
            TYPE_DIFFICULTY -> {
                val holder = (holder as CardViewHolder)
                val difficultyLevelContentItem = (list[position] as DifficultyLevelContentItem)
                val msg = holder.binding
                // The paw view is set to three paws, with the item's level as the completed count.
                // requestLayout makes it measure and draw again with the new counts.
                msg.progressView.setDefaultCountOfPaw(3f)
                msg.progressView.countOfCompletedItems = difficultyLevelContentItem.level
                msg.progressView.countOfItems = 3
                msg.progressView.requestLayout()
            }
            TYPE_TOPICS -> {
                val holder = (holder as CourseItemActionViewHolder)
                val topics = (list[position] as TopicsContentItem)


                // Chips added by an earlier bind of this recycled holder are removed first;
                // without this, each rebind would add another full set.
                holder.binding.chipGroup.removeAllViews()
                topics.courseItems.forEach { message ->
                    val chip = Chip(holder.itemView.context, null)
                    chip.apply {
                        isCheckable = false
                        // Each chip's view id is its courseId, so two topics with the same id give
                        // two chips with the same id in the group.
                        id = message.courseId
                        text = message.courseName
                        // Turning off the minimum touch target lets the chip keep the fixed
                        // size_36 height set next instead of being padded larger.
                        setEnsureMinTouchTargetSize(false)
                        height =
                            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.size_36)
                        setTextAppearanceResource(R.style.TextAppearance_WeldaLio_Subtitle3)
                        setOnClickListener(TopicChipClickListener(holder, message))
                    }
                    holder.binding.chipGroup.addView(chip)
                }
            }
            TYPE_THINGS -> {
                val holder = (holder as ThingViewHolder)
                val things = (list[position] as ThingContentItem)

                // Same clearing as for topics, so a recycled group does not keep chips from a
                // previous bind. These chips get no id.
                holder.binding.chipGroup.removeAllViews()
                things.things.forEach { message ->
                    val chip = Chip(holder.itemView.context, null)
                    chip.apply {
                        isCheckable = false
                        text = message.name
                        setEnsureMinTouchTargetSize(false)
                        height =
                            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.size_36)
                        setTextAppearanceResource(R.style.TextAppearance_WeldaLio_Subtitle3)
                        setOnClickListener(ThingChipClickListener(holder, message))
                    }
                    holder.binding.chipGroup.addView(chip)
                }
            }
            TYPE_URL_BUTTON -> {
                val holder = (holder as UrlButtonViewHolder)
                val urlButton = (list[position] as UrlButtonContentItem)
                holder.bind(urlButton)
                holder.itemView.setOnClickListener {
                    // The url is passed first and the title second.
                    urlClickListener?.invoke(urlButton.url, urlButton.title)
                }
            }
            TYPE_TEXT_CAPTION -> {
                val viewHolder = holder as HighlightTextHolder
                val textContentItem = (list[position] as TextContentItem)

                viewHolder.bindText(textContentItem.text)
            }
            TYPE_TEXT_NOTE -> {
                val viewHolder = holder as HeaderViewHolder
                val textContentItem = (list[position] as TextContentItem)

                viewHolder.setTitle(textContentItem.text)
            }
            TYPE_IMAGE_HEADER -> {
                val viewHolder = holder as ImageHeaderHolder
                val contentItem = (list[position] as ImageHeaderContentItem)
                viewHolder.bind(contentItem.text, contentItem.imageName, contentItem.folder)
            }
            else -> {
                holder as ActionButtonHolder
                val lessonItem = (list[position] as ButtonContentItem)
                holder.bindText(
                    lessonItem.title,
                    ButtonActionListener(this)
                )
            }
        }
    }

    /**
     * Most rows are inflated through a binding's inflate(layoutInflater, parent). Several are
     * inflated by layout id instead: their child views are looked up with ViewFinder, and a
     * missing view throws a NullPointerException that names the resource. Those layouts are
     * inflated with attachToRoot false, because RecyclerView adds each row view to the list
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                HighlightTextViewHolder2(BulletItemBinding.inflate(layoutInflater, parent),
                    compactLayout)
            }
            TYPE_SHORT_TEXT -> {
                TitleViewHolder(
                    TitleTypeItemBinding.inflate(
                        layoutInflater,
                        parent
                    ),
                    compactLayout
                )
            }
            TYPE_SUBTITLE_TEXT -> {
                TextViewHolder(SubtitleItemBinding.inflate(layoutInflater, parent),
                    compactLayout)
            }
            TYPE_BODY_TEXT -> {
                HtmlTextViewHolder(TextTypeItemBinding.inflate(layoutInflater, parent),
                    compactLayout)
            }
            TYPE_VIDEO -> {
                VideoTypeViewHolder(
                    VideoTypeItemBinding.inflate(
                        layoutInflater,
                        parent
                    ),
                    lifecycleOwner = lifecycleOwner,
                    isSubscribed,
                    isOnline,
                    clickListener,
                    connectionUtils,
                    compactLayout
                )
            }
            TYPE_IMAGE -> {
                ImageViewHolder(PictureTypeItemBinding.inflate(
                    layoutInflater,
                    parent
                ), compactLayout)
            }
            TYPE_IMAGE_SHORT -> {
                // The root cast to FrameLayout and the ImageView cast both throw if the layout's
                // views are of other classes.
                val view = layoutInflater.inflate(R.layout.picture_short_type_item, parent, false)
                val image = ViewFinder.findChildView(R.id.ivPicture, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ivPicture)
                    )
                PictureShortViewHolder(FrameImageViewBinding(view as FrameLayout, image), compactLayout)
            }
            TYPE_IMAGE_DEFAULT -> {
                val view = layoutInflater.inflate(R.layout.picture_default_size_item, parent, false)
                val image = ViewFinder.findChildView(R.id.ivPicture, view) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.ivPicture)
                    )
                BindingViewHolder(FrameImageBinding(view as FrameLayout, image))
            }
            TYPE_CLOSED_VIDEO -> {
                VideoViewHolder(
                    binding = HiddenTextItemBinding.inflate(layoutInflater, parent),
                    lifecycleOwner = lifecycleOwner,
                    isSubscribed,
                    isOnline,
                    clickListener,
                    connectionUtils
                )
            }
            TYPE_LESSON_ROW -> {
                // The row keeps the adapter's clickListener, while the lock-aware click handling
                // is set again on each bind.
                val view = layoutInflater.inflate(R.layout.lesson_row_type_item, parent, false)
                val textView = ViewFinder.findChildView(R.id.tvText, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvText)
                    )
                ClickableViewHolder(
                    ConstraintTextBinding4(view as ConstraintLayout, textView),
                    clickListener
                )
            }
            TYPE_TEXT_HEADER -> {
                HighlightTextViewHolder(TextTypeItemBinding.inflate(layoutInflater, parent))
            }
            TYPE_TRICK_PROGRESS -> {
                val view = layoutInflater.inflate(R.layout.trick_progress_type_item, parent, false)
                val progressText = ViewFinder.findChildView(R.id.tvProgress, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvProgress)
                    )
                CourseLessonViewHolder(
                    ConstraintTextBinding3(view as ConstraintLayout, progressText),
                    clickListener,
                    compactLayout
                )
            }
            TYPE_LINK -> {
                LinkContentHolder(LinkTypeItemBinding.inflate(layoutInflater, parent),
                    clickListener,
                    compactLayout)
            }
            TYPE_FORUM -> {
                ForumLessonViewHolder(LinkTypeItemBinding.inflate(layoutInflater, parent),
                    clickListener,
                    compactLayout)
            }
            TYPE_LINK_BUTTON -> {
                val view = layoutInflater.inflate(R.layout.link_btn_type_item, parent, false)
                    ?: throw NullPointerException("rootView")
                // the layout root is the text view itself
                val textView = view as TextView
                // The one TextView fills both slots of the binding, which is why bind writes to
                // secondText.
                HeaderViewHolder3(DualTextBinding(textView, textView))
            }
            TYPE_LESSON -> {
                CourseWebViewHolder(LessonItemBinding2.inflate(layoutInflater, parent))
            }
            TYPE_COURSE -> {
                CourseItemViewHolder2(LessonCourseItemBinding.inflate(layoutInflater, parent))
            }
            TYPE_DIFFICULTY -> {
                val view = layoutInflater.inflate(R.layout.difficulty_type_item, parent, false)
                // The progress view is looked up as PawProgressView, so the layout must use that
                // class for pawProgress or the cast throws.
                val pawProgress = ViewFinder.findChildView(R.id.pawProgress, view) as PawProgressView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.pawProgress)
                    )
                CardViewHolder(
                    PawProgressBinding(view as ConstraintLayout, pawProgress),
                )
            }
            TYPE_THINGS -> {
                val view = layoutInflater.inflate(R.layout.things_type_item, parent, false)
                val chipGroup = ViewFinder.findChildView(R.id.chipGroup, view) as ChipGroup?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.chipGroup)
                    )
                // the title is required by the layout but not kept in the binding
                ViewFinder.findChildView(R.id.title, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                // thingClickListener may be null. The holder receives it as it is, and the chips
                // get their ThingChipClickListener at bind time.
                ThingViewHolder(
                    ChipGroupBinding2(view as ConstraintLayout, chipGroup),
                    thingClickListener
                )
            }
            TYPE_TOPICS -> {
                val view = layoutInflater.inflate(R.layout.topics_type_item, parent, false)
                val chipGroup = ViewFinder.findChildView(R.id.chipGroup, view) as ChipGroup?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.chipGroup)
                    )
                // the title is required by the layout but not kept in the binding
                ViewFinder.findChildView(R.id.title, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
                    )
                // The topics holder receives courseClickListener, the same callback the course
                // rows call with false.
                CourseItemActionViewHolder(
                    ChipGroupBinding(view as ConstraintLayout, chipGroup),
                    courseClickListener
                )
            }
            TYPE_URL_BUTTON -> {
                UrlButtonViewHolder(
                    UrlButtonItemBinding.inflate(layoutInflater, parent), compactLayout
                )
            }
            TYPE_TEXT_CAPTION -> {
                HighlightTextHolder(ItalicTypeItemBinding.inflate(layoutInflater, parent),
                    compactLayout)
            }
            TYPE_TEXT_NOTE -> {
                HeaderViewHolder(TitleYellowTypeItemBinding.inflate(layoutInflater, parent))
            }
            TYPE_IMAGE_HEADER -> {
                ImageHeaderHolder(ArticleHeaderTypeItemBinding.inflate(layoutInflater, parent),
                    compactLayout)
            }
            else -> ActionButtonHolder(
                CompleteTypeItemBinding.inflate(layoutInflater, parent),
                compactLayout,
                compactLayout
            )
        }
    }

    /**
     * A VideoTypeViewHolder is told it is attached. A VideoViewHolder has its observer added to
     * its owner's lifecycle, so it follows lifecycle events only while its row is on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoTypeViewHolder) {
            holder.onAttached()
        } else if (holder is VideoViewHolder) {
            holder.lifecycleOwner.lifecycle.addObserver(holder.lifecycleObserver)
        }
    }

    /**
     * Undoes the attach step for the same holder. The closed video holder also releases its player
     * before its observer is removed, so a row that leaves the screen no longer holds a player or
     * receives lifecycle events.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoTypeViewHolder) {
            holder.onDetached()
        } else if (holder is VideoViewHolder) {
            holder.releasePlayer()
            holder.lifecycleOwner.lifecycle.removeObserver(holder.lifecycleObserver)
        }
    }
}
