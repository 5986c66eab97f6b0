/*
 * Shows a lesson's content items in a RecyclerView, with one row layout and holder per item.
 * getItemViewType maps each item's ContentType to a private integer code, using the enum ordinal
 * of its style for text and buttons. onCreateViewHolder builds the holder for that code, and
 * onBindViewHolder casts holder and item back by the same code, so the three methods must stay in
 * step. Video rows get attach and detach hooks for playback and lifecycle observers. Two pieces of
 * state are shared across rows: the last tapped closed-video position and a flag handed to newly
 * created challenge rows.
 */
package app.challenges

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChallengeContentClickListener
import app.analytics.NetworkMonitor
import app.binding.ArticleHeaderTypeItemBinding
import app.binding.BulletItemBinding
import app.binding.CompleteTypeItemBinding
import app.binding.HiddenTextItemBinding
import app.binding.ItalicTypeItemBinding
import app.binding.LinkTypeItemBinding
import app.binding.PictureTypeItemBinding
import app.binding.RatingRowBinding
import app.binding.SubtitleItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TitleSubtitleBinding
import app.binding.TitleTypeItemBinding
import app.binding.UrlButtonItemBinding
import app.binding.VideoTypeItemBinding
import app.binding.ViewTextBinding
import app.listener.LessonContentListener
import app.ui.holders.ActionButtonHolder
import app.ui.holders.ChallengeViewHolder
import app.ui.holders.FloatValueHolder
import app.ui.holders.HighlightTextHolder
import app.ui.holders.HighlightTextViewHolder
import app.ui.holders.HighlightTextViewHolder2
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ImageHeaderHolder
import app.ui.holders.LinkContentHolder
import app.ui.holders.PlaceholderViewHolder2
import app.ui.holders.RatingChangeListener
import app.ui.holders.TextViewHolder
import app.ui.holders.TitleViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ButtonContentItem
import com.weldalio.android.models.domain.ChallengeContentItem
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageHeaderContentItem
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.presentation.view.adapter.viewholders.ImageViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.UrlButtonViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

/**
 * Items are read by position and some are changed in place (video state, open flag), so list must
 * be the same list whose indices RecyclerView reports. lifecycleOwner and connectionUtils go to
 * both video holders. clickListener goes to video, link and action button rows, progressListener
 * only to rating rows, and onChallengeItemClicked only to challenge rows.
 */
class ChallengeDetailsAdapter(
    private val list: List<ContentItem>,
    private val lifecycleOwner: LifecycleOwner,
    private val connectionUtils: NetworkMonitor,
    private val clickListener: LessonContentListener,
    private val progressListener: PositionChangeListener?,
    private val onChallengeItemClicked: (challengeItem: ChallengeItem) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes used by all three dispatch methods, and they must stay distinct. The title
     * style uses the literal 0 and has no named constant.
     */
    private val viewTypeTextPlain = 1
    private val viewTypeTextBold = 2
    private val viewTypeTextStyled = 3
    private val viewTypeVideo = 4
    /**
     * No branch in onCreateViewHolder or onBindViewHolder names this code, so it reaches their
     * final fallback, the action button row.
     */
    private val viewTypeUnknown = 5
    private val viewTypeImage = 6
    private val viewTypeClosedVideo = 7
    private val viewTypeTextIndent = 9
    private val viewTypeLink = 11
    private val viewTypeUrlButton = 19
    private val viewTypeQuote = 20
    private val viewTypeRating = 21
    private val viewTypeSubtitleLink = 22
    private val viewTypeChallenge = 23
    private val viewTypeImageHeader = 24

    /**
     * Position of the closed-video row whose hidden text was tapped last, or NO_POSITION before
     * any tap; each closed-video bind is told whether its row equals it.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Read when a challenge holder is created and cleared once a challenge row is bound. Challenge
     * holders created before that first bind get true, and any created later get false.
     */
    private var challengeEnabled = true

    /**
     * Marks the video at position as playing, copies the playback position from contentItem and
     * rebinds the row. For a closed video, the nested videoContentItem is the one changed. For any
     * other row type the item is left as it is, but the row is still redrawn.
     */
    fun updateVideoState(contentItem: VideoContentItem, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == viewTypeVideo) {
            (list[position] as VideoContentItem).apply {
                videoState = VideoState.PLAY
                lastPosition = contentItem.lastPosition
            }
        } else if (viewType == viewTypeClosedVideo) {
            (list[position] as ClosedVideoContentItem).videoContentItem.apply {
                videoState = VideoState.PLAY
                lastPosition = contentItem.lastPosition
            }
        }
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Example: a text item whose textType has ordinal 4 gives viewTypeTextBold (2), which becomes
     * HighlightTextViewHolder2 over a BulletItemBinding. Ordinals 2, 6 to 9 and above 10 fall to
     * viewTypeTextStyled. Reordering either enum changes which layout a style gets.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return if (ContentType.TEXT == item.type) {
            // Text styles are matched by their declaration order
            when ((item as TextContentItem).textType.ordinal) {
                // Ordinal 0 returns the bare code 0, the title row, which the other two methods
                // also match only by value.
                0 -> {
                    0
                }
                1 -> {
                    viewTypeTextPlain
                }
                3 -> {
                    viewTypeTextIndent
                }
                4 -> {
                    viewTypeTextBold
                }
                5 -> {
                    viewTypeQuote
                }
                10 -> {
                    viewTypeSubtitleLink
                }
                else -> {
                    viewTypeTextStyled
                }
            }
        } else if (ContentType.BUTTON == item.type) {
            // Button kinds are matched by their declaration order
            when ((item as ButtonContentItem).buttonType.ordinal) {
                // Ordinals 0 and 1 give the same code as the else branch; only ordinal 6 gets its
                // own row, the star rating.
                0, 1 -> {
                    viewTypeUnknown
                }
                6 -> {
                    viewTypeRating
                }
                else -> {
                    viewTypeUnknown
                }
            }
        } else {
            // The remaining content types map directly to one code each, and anything not listed
            // falls to viewTypeUnknown.
            if (ContentType.VIDEO == item.type)
                viewTypeVideo
            else if (ContentType.IMAGE == item.type)
                viewTypeImage
            else if (ContentType.CLOSED_VIDEO == item.type)
                viewTypeClosedVideo
            else if (ContentType.LINK == item.type)
                viewTypeLink
            else if (ContentType.URL_BUTTON == item.type)
                viewTypeUrlButton
            else if (ContentType.LESSON == item.type) {
                viewTypeChallenge
            } else if (ContentType.IMAGE_HEADER == item.type) {
                viewTypeImageHeader
            } else
                viewTypeUnknown
        }
    }


    /**
     * A VideoViewHolder observes its lifecycle owner only while on screen, paired with the removal
     * in onViewDetachedFromWindow.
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
     * Detaching releases the closed-video player, so off-screen rows hold none. It also removes
     * the observer added on attach, so the lifecycle no longer calls into a holder that is off
     * screen.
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

    /**
     * Recomputes the code from position, then casts holder and item to the types that
     * onCreateViewHolder and getItemViewType pair with that code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typePopup = getItemViewType(position)
        when (typePopup) {
            0 -> (holder as TitleViewHolder).setTitle((list[position] as TextContentItem).text)
            viewTypeTextPlain -> (holder as TextViewHolder).bindText((list[position] as TextContentItem).text)
            viewTypeTextBold -> (holder as HighlightTextViewHolder2).bindText((list[position] as TextContentItem).text)
            viewTypeTextStyled -> (holder as HtmlTextViewHolder).bindText((list[position] as TextContentItem).text)
            viewTypeVideo -> {
                val item = holder as VideoTypeViewHolder
                val data = list[position] as VideoContentItem
                item.bind(data, position)
            }
            viewTypeImage -> {
                val item = holder as ImageViewHolder
                val data = list[position] as ImageContentItem
                // The path is folder and imageName joined by a slash, so folder "dogs" with name
                // "sit.png" gives "dogs/sit.png". The flag is true only for ImageType.WEB.
                item.bind(
                    "${data.folder}/${data.imageName}",
                    if (data.imageType == ImageType.WEB) true else false
                )
            }
            viewTypeClosedVideo -> {
                val item = holder as VideoViewHolder
                val data = list[position] as ClosedVideoContentItem
                item.bind(data, position, position == selectedPosition)
                // The listener keeps the position from bind time. Example: with row 3 selected,
                // tapping row 5 sets selectedPosition to 5 and rebinds row 3 as not selected. It
                // then rebinds row 5 as selected, with its open flag flipped.
                item.binding.hiddenText.setOnClickListener {
                    val previousPosition = selectedPosition
                    selectedPosition = position
                    if (previousPosition != RecyclerView.NO_POSITION && previousPosition != position) {
                        notifyItemChanged(previousPosition)
                    }
                    // The open state lives on the list item, so it survives rebinding and
                    // recycling.
                    data.open = !data.open
                    notifyItemChanged(position)
                }
            }
            viewTypeTextIndent -> (holder as HighlightTextViewHolder).setHighlightedText(
                (list[position] as TextContentItem).text
            )
            viewTypeLink -> (holder as LinkContentHolder).bind(
                list[position] as LinkContentItem,
                false
            )
            viewTypeQuote -> (holder as HighlightTextHolder).bindText(
                (list[position] as TextContentItem).text
            )
            viewTypeRating -> {
                val viewHolder = holder as FloatValueHolder
                viewHolder.binding.titleText.text = (list[position] as ButtonContentItem).title
                // Each bind installs a fresh RatingChangeListener around the holder, replacing the
                // one from the holder's previous row.
                viewHolder.binding.ratingBar.setOnRatingBarChangeListener(
                    RatingChangeListener(
                        viewHolder
                    )
                )

            }
            viewTypeSubtitleLink -> {
                val viewHolder = holder as PlaceholderViewHolder2
                val data = (list[position] as TextContentItem).text
                viewHolder.binding.subtitle.apply {
                    // LinkMovementMethod makes links in the HTML-parsed subtitle respond to taps,
                    // drawn in the fixed link colour set next.
                    movementMethod = LinkMovementMethod.getInstance()
                    setLinkTextColor(Color.parseColor("#AE66F6"))
                }.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY))
            }
            viewTypeChallenge -> {
                val viewHolder = holder as ChallengeViewHolder
                val data = list[position] as ChallengeContentItem
                viewHolder.binding.apply {
                    // The divider shows only when the holder reports itself highlighted; otherwise
                    // it is GONE and takes no space.
                    if (viewHolder.highlighted) {
                        dividerView.visibility = View.VISIBLE
                    } else {
                        dividerView.visibility = View.GONE
                    }
                    titleText.text = data.challengeItem.challengeTitle
                    titleText.setTypeface(null, Typeface.BOLD)
                    // Every bind installs a ChallengeContentClickListener for this row's item, so
                    // taps always refer to the currently bound challenge.
                    rootLayout.setOnClickListener(
                        ChallengeContentClickListener(
                            viewHolder,
                            data,
                            1
                        )
                    )
                }
                // Set after the first challenge bind; from then on, onCreateViewHolder passes
                // false to any new ChallengeViewHolder.
                challengeEnabled = false
            }
            viewTypeImageHeader -> {
                val cViewHolder = holder as ImageHeaderHolder
                val data = list[position] as ImageHeaderContentItem
                cViewHolder.bind(data.text, data.imageName, data.folder)
            }
            viewTypeUrlButton -> (holder as UrlButtonViewHolder).bind(list[position] as UrlButtonContentItem)
            else -> {
                // This is the fallback for every other code, including viewTypeUnknown. Its click
                // completes the day: the screen's onContentLoaded saves it with the stars given.
                val cViewHolder = holder as ActionButtonHolder
                val data = list[position] as ButtonContentItem
                cViewHolder.bindText(data.title, {
                    clickListener.onContentLoaded()
                })
            }
        }
    }

    /**
     * Compares the code with each constant in turn and returns the first match. Any code without a
     * branch, including viewTypeUnknown, gets an ActionButtonHolder. The rating, subtitle-link and
     * challenge rows inflate a layout resource with attachToRoot false and bind it; the rest
     * inflate through their binding classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) return TitleViewHolder(
            TitleTypeItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        if (viewType == viewTypeTextPlain) return TextViewHolder(
            SubtitleItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        if (viewType == viewTypeTextBold) return HighlightTextViewHolder2(
            BulletItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        if (viewType == viewTypeTextStyled) return HtmlTextViewHolder(
            TextTypeItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        // clickListener is passed here as resetLessonFlag, alongside the shared lifecycleOwner and
        // connectionUtils.
        if (viewType == viewTypeVideo) return VideoTypeViewHolder(
            VideoTypeItemBinding.inflate(
                inflater,
                parent
            ), lifecycleOwner,
            long = false,
            repeat = true,
            resetLessonFlag = clickListener,
            connectionUtils = connectionUtils
        )
        if (viewType == viewTypeImage) return ImageViewHolder(
            PictureTypeItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        if (viewType == viewTypeClosedVideo) return VideoViewHolder(
            HiddenTextItemBinding.inflate(
                inflater,
                parent
            ), lifecycleOwner,
            allowFullscreen = false,
            showControls = true,
            clickListener = clickListener,
            connectionUtils = connectionUtils
        )
        if (viewType == viewTypeTextIndent) return HighlightTextViewHolder(
            TextTypeItemBinding.inflate(
                inflater,
                parent
            )
        )
        if (viewType == viewTypeLink) return LinkContentHolder(
            LinkTypeItemBinding.inflate(
                inflater,
                parent
            ), clickListener, false
        )
        if (viewType == viewTypeUrlButton) return UrlButtonViewHolder(
            UrlButtonItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        if (viewType == viewTypeQuote) return HighlightTextHolder(
            ItalicTypeItemBinding.inflate(
                inflater,
                parent
            ), false
        )
        // progressListener may be null and is passed through unchanged to the rating holder.
        if (viewType == viewTypeRating) return FloatValueHolder(
            RatingRowBinding.bind(
                inflater.inflate(
                    R.layout.stars_type_item,
                    parent,
                    false
                )
            ), progressListener
        )
        if (viewType == viewTypeSubtitleLink) return PlaceholderViewHolder2(
            TitleSubtitleBinding.bind(
                inflater.inflate(
                    R.layout.subtitle_link_type_item,
                    parent,
                    false
                )
            )
        )
        // challengeEnabled is read at creation, not at bind, so a recycled challenge holder keeps
        // the value it was created with.
        if (viewType == viewTypeChallenge) return ChallengeViewHolder(
            ViewTextBinding.bind(
                inflater.inflate(
                    R.layout.challenge_row_type,
                    parent,
                    false
                )
            ), onChallengeItemClicked, challengeEnabled
        )
        if (viewType == viewTypeImageHeader) return ImageHeaderHolder(
            ArticleHeaderTypeItemBinding.inflate(inflater, parent), false
        )
        return ActionButtonHolder(
            CompleteTypeItemBinding.inflate(
                inflater,
                parent
            ), false, false
        )
    }

}
