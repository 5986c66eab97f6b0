/*
 * Shows a discussion as one RecyclerView list: a header row at position 0, then comment rows, each
 * in a plain or an image layout with up to two of its latest replies. The comments list keeps a
 * null at index 0 as the header's slot. getItemViewType maps that null to the header type and each
 * comment to the plain or image type by whether it has images. onCreateViewHolder and
 * onBindViewHolder switch on the same three values, so the holder casts hold only while all three
 * agree. The header's flags (noConnection, filterEmpty, showContent, sortType) are read only when
 * position 0 is bound. setComments, addComments, setEmpty and removeComment change the list or a
 * flag and send the matching change notice.
 */
package app.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DiscussionForum
import com.weldalio.android.models.domain.ChatSortType
import com.weldalio.android.models.domain.LessonItem
import app.analytics.UserPreferences
import com.weldalio.android.databinding.ChallengeHeaderBinding
import com.weldalio.android.databinding.CommentImageItemBinding
import com.weldalio.android.databinding.CommentItemBinding
import app.challenges.ActionClickListener2
import app.helpers.AppUtils
import app.listener.CommentListener
import app.purchase.ActionClickListener
import app.purchase.PromoClickListener
import app.purchase.WelcomeOfferClickListener
import app.ui.holders.BackgroundColorResolver
import app.ui.holders.ChatClickListener
import app.ui.holders.ChatViewHolder
import app.ui.holders.ChallengesProfileClickListener
import app.ui.holders.ClickListener
import app.ui.holders.CommentClickListener
import app.ui.holders.CommentLikeClickListener
import app.ui.holders.CommentLikeClickListener2
import app.ui.holders.CommentLikeClickListener3
import app.ui.holders.CommentLikeClickListener4
import app.ui.holders.CommentLikeClickListener5
import app.ui.holders.CommentLikeListener
import app.ui.holders.CommentReplyClickListener
import app.ui.holders.CommentTouchListener2
import app.ui.holders.CommentViewHolder2
import app.ui.holders.CommentViewHolder3
import app.ui.holders.CommentNameClickListener
import app.ui.holders.EmptyViewHolder
import app.ui.holders.ShareClickListener
import app.ui.holders.ViewAllClickListener

/**
 * hideChallenge is read only in onCreateViewHolder, so changing it affects header holders created
 * afterwards. lessonItem is read on every header bind, so a new value shows once position 0 is
 * bound again.
 */
class CommentsAdapter(
    private val commentItemClickListener: CommentListener,
    var lessonItem: LessonItem,
    private val preferenceManager: UserPreferences,
    var hideChallenge: Boolean
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned for any null entry, and index 0 holds the only null. Plain comments use 0 and image
     * comments use imageViewType, and anything not 0 or imageViewType gets a header holder.
     */
    private val headerViewType = 1
    /**
     * Setting this or the other header flags directly rebinds nothing; the header shows them only
     * on its next bind, as setEmpty arranges with notifyItemChanged(0). In bindHeader,
     * noConnection wins over filterEmpty and showContent.
     */
    var noConnection: Boolean = false
    var filterEmpty: Boolean = false
    /**
     * The single null reserves position 0 for the header, so comment n sits at position n + 1. Two
     * comments give size 3, and the header counts as a row.
     */
    val comments: ArrayList<Comment?> = arrayListOf(null)

    /**
     * Stays true until setComments runs, so the header shows its loading view and fade-ins before
     * the first page arrives.
     */
    var showContent = true
    var sortType: ChatSortType = ChatSortType.NEWEST
    // Значение по умолчанию


    private val imageViewType = 2 // Тип для комментариев с изображениями

    /**
     * Includes the header slot, so an empty discussion still has one row.
     */
    override fun getItemCount() = comments.size

    override fun getItemViewType(position: Int): Int {
        // A non-null, non-empty images list selects the image layout. Null or empty images fall
        // back to the plain layout.
        val comment = comments[position] ?: return headerViewType

        // Если есть изображение, используем отдельный ViewHolder для изображения
        return if (!comment.images.isNullOrEmpty()) imageViewType else 0 // Обычный комментарий
    }

    /**
     * Reads the view type from the current list instead of holder.itemViewType. The casts below
     * rely on the entry at this position still having the type its holder was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> { // Обычный комментарий
                val commentHolder = holder as CommentViewHolder3
                // Non-null here because only null entries map to the header type.
                val comment = comments[position]!!

                val context = holder.itemView.context
                val viewBinding: CommentItemBinding = commentHolder.binding

                // Visibility is set in both directions on every bind, because a recycled holder
                // would otherwise keep the state of the row it showed before.
                val shouldHide = context.resources.getString(R.string.language) == "ru" ||
                        context.resources.getString(R.string.language) == "uk"

                viewBinding.tvShare.visibility = if (shouldHide) View.GONE else View.VISIBLE


                viewBinding.tvName.text = comment.username
                viewBinding.tvComment.text = comment.messageText
                CommentViewHolder3.bindLikes(context, viewBinding.tvLikes, comment.userLiked, comment.likes)
                viewBinding.likeContainer.setOnClickListener(CommentLikeClickListener3(commentHolder, comment, context))
                viewBinding.tvReply.setOnClickListener(CommentClickListener(commentHolder, comment))

                viewBinding.tvWriteReply.setOnClickListener(CommentWriteReplyClickListener( commentHolder, comment, 1))
                viewBinding.replyContainer1.setOnClickListener(TypedPayloadClickListener( commentHolder, comment, 1))
                viewBinding.replyContainer2.setOnClickListener(CommentReplyClickListener(commentHolder, comment))
                // A null replies list throws here. The row shows at most the last two replies, so
                // "view all" appears only past two. With 5 replies, indices 3 and 4 are shown and
                // the label gets "5".
                val replies = comment.replies!!
                val size = replies.size
                viewBinding.tvViewAll.isVisible = size > 2
                viewBinding.tvViewAll.text = context.getString(R.string.view_all_reply, size.toString())
                viewBinding.tvViewAll.setOnClickListener(CommentLikeClickListener4(commentHolder, comment))
                viewBinding.tvShare.setOnClickListener(ShareClickListener(0, commentHolder))
                // Slot 1 takes the second-to-last reply. With one reply, lastIndex - 1 is -1 and
                // getOrNull gives null, so slot 1 hides and slot 2 shows the only reply. With no
                // replies, both slots hide.
                val reply = replies.getOrNull(replies.lastIndex - 1)
                // Each view of a slot is hidden or shown on every bind, so a reused holder cannot
                // keep replies from another comment.
                if (reply == null) {
                    viewBinding.replyContainer1.isGone = true
                    viewBinding.helper1.isGone = true
                    viewBinding.likeContainer1.isGone = true
                } else {
                    viewBinding.replyContainer1.isVisible = true
                    viewBinding.helper1.isVisible = true
                    viewBinding.likeContainer1.isVisible = true

                    viewBinding.tvName1.text = reply.username
                    viewBinding.tvComment1.text = reply.messageText
                    CommentViewHolder3.bindLikes(holder.itemView.context, viewBinding.tvLikes1, reply.userLiked,
                            reply.likes)
                    viewBinding.likeContainer1.setOnClickListener(CommentLikeClickListener5(commentHolder, reply))
                }
                // Slot 2 takes the last reply and is null only when there are no replies.
                val reply2 = replies.getOrNull(replies.lastIndex)
                if (reply2 == null) {
                    viewBinding.replyContainer2.isGone = true
                    viewBinding.helper2.isGone = true
                    viewBinding.likeContainer2.isGone = true
                } else {
                    viewBinding.replyContainer2.isVisible = true
                    viewBinding.helper2.isVisible = true
                    viewBinding.likeContainer2.isVisible = true
                    viewBinding.tvName2.text = reply2.username
                    viewBinding.tvComment2.text = reply2.messageText
                    CommentViewHolder3.bindLikes(holder.itemView.context, viewBinding.tvLikes2, reply2.userLiked,
                            reply2.likes)
                    viewBinding.likeContainer2.setOnClickListener(ItemClickListener(1, commentHolder, reply2))
                }
                // The write-reply link appears only when at least one reply exists.
                if (replies.isNotEmpty()) viewBinding.tvWriteReply.isVisible = true
                else viewBinding.tvWriteReply.isGone = true
                // position is captured at bind time and kept by the listener until this row is
                // bound again.
                viewBinding.commentContainer.setOnClickListener(CommentEditClickListener(this, comment, position))
            }

            imageViewType -> { // Комментарий с изображением
                val imageHolder = holder as CommentViewHolder2
                // The image type is chosen only for non-null comments, so the elvis return does
                // not run in practice.
                val comment = comments[position] ?: return

                // The three backgrounds are assigned again on every bind, each as a fresh drawable
                // loaded from the context.
                imageHolder.binding.commentContainer.background =
                    imageHolder.itemView.context.getDrawable(R.drawable.round_gray_bottom)
                imageHolder.binding.replyContainer1.background =
                    imageHolder.itemView.context.getDrawable(R.drawable.round_gray)
                imageHolder.binding.replyContainer2.background =
                    imageHolder.itemView.context.getDrawable(R.drawable.round_gray)

                val context = imageHolder.itemView.context
                val viewBinding: CommentImageItemBinding = imageHolder.binding

                // Same rule as the plain row: the share action is hidden when the language
                // resource is "ru" or "uk".
                val shouldHide = viewBinding.root.context.resources.getString(R.string.language) == "ru" ||
                        viewBinding.root.context.resources.getString(R.string.language) == "uk"

                viewBinding.tvShare.visibility = if (shouldHide) View.GONE else View.VISIBLE

                viewBinding.tvName0.text = comment.username
                // An image-only comment collapses the text bubble. The image load below then uses
                // the fully rounded request instead of the corner-rounded one.
                if (comment.messageText.isNotEmpty()) {
                    // Текст есть, делаем контейнер видимым и заполняем данные
                    viewBinding.commentContainer.visibility = View.VISIBLE
                    viewBinding.tvComment.text = comment.messageText
                } else {
                    // Текст отсутствует, скрываем контейнер
                    viewBinding.commentContainer.visibility = View.GONE
                }
                CommentViewHolder2.bindLikeCount(
                    context,
                    viewBinding.tvLikes,
                    comment.userLiked,
                    comment.likes
                )
                viewBinding.likeContainer.setOnClickListener(CommentLikeClickListener(imageHolder, comment, context))

                viewBinding.tvReply.setOnClickListener(SettingCommentReplyClickListener(imageHolder, comment, 1))
                viewBinding.tvWriteReply.setOnClickListener(SettingCommentClickListener(imageHolder, comment, 1))
                viewBinding.replyContainer1.setOnClickListener(ReplyOneClickListener(1, imageHolder, comment))
                viewBinding.replyContainer2.setOnClickListener(ReplyTwoClickListener(1, imageHolder, comment))
                viewBinding.tvShare.setOnClickListener(ShareClickListener(0, imageHolder))
                // Only the image row wires the name, passing the bind-time position.
                viewBinding.tvName0.setOnClickListener(CommentNameClickListener(imageHolder, comment, position))
                // Логика обработки replies
                val replies = comment.replies!!
                val size = replies.size
                viewBinding.tvViewAll.isVisible = size > 2
                viewBinding.tvViewAll.text = context.getString(R.string.view_all_reply, size.toString())
                viewBinding.tvViewAll.setOnClickListener(ViewAllClickListener(imageHolder, comment))

                // Загрузка изображения
                comment.images?.get(0)?.let {

                    if (comment.messageText.isEmpty()) {
                        Glide.with(context).load(it).apply(AppUtils.createRoundedLoadingRequest(context)).into(
                            viewBinding.image
                        )
                    } else {
                        Glide.with(context).load(it)
                            .apply(AppUtils.createCornerRoundedRequest(context)).into(
                                viewBinding.image
                            )
                    }

                }

                // The touch listener keeps the position from this bind.
                viewBinding.image.setOnTouchListener(CommentTouchListener2(position, context, comment, imageHolder))

                // Same last-two layout as the plain row: slot 1 takes the second-to-last reply,
                // and it is null when there are fewer than two replies.
                val reply = replies.getOrNull(replies.lastIndex - 1)
                if (reply == null) {
                    viewBinding.replyContainer1.isGone = true
                    viewBinding.helper1.isGone = true
                    viewBinding.likeContainer1.isGone = true
                } else {
                    viewBinding.replyContainer1.isVisible = true
                    viewBinding.helper1.isVisible = true
                    viewBinding.likeContainer1.isVisible = true
                    viewBinding.tvName1.text = reply.username
                    viewBinding.tvComment1.text = reply.messageText
                    CommentViewHolder2.bindLikeCount(
                        holder.itemView.context,
                        viewBinding.tvLikes1,
                        reply.userLiked,
                        reply.likes
                    )
                    viewBinding.likeContainer1.setOnClickListener(CommentLikeListener(imageHolder, reply))
                }
                // Slot 2 takes the last reply and is null only when the list is empty.
                val reply2 = replies.getOrNull(replies.lastIndex)
                if (reply2 == null) {
                    viewBinding.replyContainer2.isGone = true
                    viewBinding.helper2.isGone = true
                    viewBinding.likeContainer2.isGone = true
                } else {
                    viewBinding.replyContainer2.isVisible = true
                    viewBinding.helper2.isVisible = true
                    viewBinding.likeContainer2.isVisible = true
                    viewBinding.tvName2.text = reply2.username
                    viewBinding.tvComment2.text = reply2.messageText
                    CommentViewHolder2.bindLikeCount(
                        holder.itemView.context,
                        viewBinding.tvLikes2,
                        reply2.userLiked,
                        reply2.likes
                    )
                    viewBinding.likeContainer2.setOnClickListener(CommentLikeClickListener2(imageHolder, reply2))
                }
                // The write-reply link appears only when replies exist.
                if (replies.isNotEmpty()) viewBinding.tvWriteReply.isVisible = true
                else viewBinding.tvWriteReply.isGone = true
                // Unlike the plain row, which gets CommentEditClickListener, this container gets
                // CommentDeleteClickListener, again with the bind-time position.
                viewBinding.commentContainer.setOnClickListener(CommentDeleteClickListener(this, comment, position))
            }


            else -> { // Заголовок
                // Any other view type is the header. The adapter's current flags are passed in, so
                // one bind works from one set of values.
                val chatHolder = holder as ChatViewHolder

                bindHeader(chatHolder, lessonItem, showContent,
                        noConnection,
                        filterEmpty, sortType)
            }
        }
    }

    /**
     * Fills the header from the state flags, lessonItem and the holder's own enabled flag and
     * preferences. It runs on every header bind, so each view it touches is set again in full.
     */
    private fun bindHeader(
        chatHolder: ChatViewHolder,
        lessonItem: LessonItem,
        showContent: Boolean,
        noConnection: Boolean,
        filterEmpty: Boolean,
        sortType: ChatSortType
    ) {
        // Runs on every bind so that a recycled header reflects the current sortType.
        chatHolder.updateSortFilter(sortType) // Обновляем состояние фильтров при переработке

        val viewBinding = chatHolder.binding
        // Only one branch applies, checked in this order: no connection, empty filter, loading,
        // then nothing. If noConnection and filterEmpty are both true, the no-connection text
        // shows.
        if (noConnection) {
            viewBinding.tvInfo.isVisible = true
            viewBinding.tvInfo.text = chatHolder.itemView.context.getString(R.string.no_connection)
            viewBinding.loading.isGone = true
        } else if (filterEmpty) {
            viewBinding.tvInfo.isVisible = true
            viewBinding.tvInfo.text = chatHolder.itemView.context.getString(R.string.filter_my_empty)
            viewBinding.loading.isGone = true
        } else if (showContent) {
            viewBinding.tvInfo.isGone = true
            viewBinding.loading.isVisible = true
            chatHolder.fadeInFirst(0f, 1f)
            chatHolder.fadeInSecond(0f, 1f)
            chatHolder.fadeInThird(0f, 1f)
        } else {
            viewBinding.tvInfo.isGone = true
            viewBinding.loading.isGone = true
        }

        val tvDescription = viewBinding.tvDescription
        val cardCurrentChallenge = viewBinding.cardCurrentChallenge
        val tvRefreshDescription = viewBinding.tvRefreshDescription
        val lessonDescription: String? = lessonItem.lessonDescription
        // previewImage must be non-null, and this bind throws otherwise. It chooses both the card
        // color and the background image file.
        val preview: String = lessonItem.previewImage!!

        tvDescription.text = lessonDescription

        cardCurrentChallenge.setOnClickListener(ClickListener(0, chatHolder))
        cardCurrentChallenge.setCardBackgroundColor(BackgroundColorResolver.colorForPreview(preview))

        tvRefreshDescription.setOnClickListener(PromoClickListener(1, chatHolder))
        viewBinding.addPost.setOnClickListener(ActionClickListener(1, chatHolder))

        val preferenceManager = chatHolder.preferenceManager
        // When chatHolder.enabled is true, the refresh prompt hides. Otherwise it shows with one
        // of two title and suffix pairs.
        if (chatHolder.enabled) {
            tvRefreshDescription.isVisible = false
        } else {
            tvRefreshDescription.isVisible = true

            val context = chatHolder.itemView.context
            // The upgrade wording is used only when isDebug() is true and getDuration(), read as a
            // millisecond timestamp, falls on the current day in the device's time zone.
            val isLite = preferenceManager.isDebug() && DateUtils.isToday(preferenceManager.getDuration())
            if (isLite) {
                val title = context.getString(R.string.challenges_upgrade_1)
                val suffix = context.getString(R.string.challenges_upgrade_2)
                chatHolder.setTitleWithSuffix(title, suffix)
            } else {
                val title = context.getString(R.string.challenges_refresh_description_1)
                val suffix = context.getString(R.string.challenges_refresh_description_2)
                chatHolder.setTitleWithSuffix(title, suffix)
            }
        }

        // The URL is assetBaseUrl, a slash, preview and ".webp". A preview of "abc" loads
        // "<assetBaseUrl>/abc.webp".
        Glide.with(chatHolder.itemView.context)
            .load("${chatHolder.assetBaseUrl}/$preview.webp")
            .apply(AppUtils.createLoadingRequest(chatHolder.itemView.context))
            .into(viewBinding.ivBackground)

        // Настраиваем фильтры
        viewBinding.filterMy.setOnClickListener(ChatClickListener(0, chatHolder))
        viewBinding.filterNewest.setOnClickListener(ActionClickListener2(2, chatHolder))
        viewBinding.filterTop.setOnClickListener(WelcomeOfferClickListener(1, chatHolder))
    }

    /**
     * Must mirror getItemViewType: 0 is plain, imageViewType is image, and anything else is the
     * header. Every holder gets the same CommentListener, and the header also gets the preferences
     * and the current hideChallenge.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                CommentViewHolder3(CommentItemBinding.inflate(inflater, parent, false), commentItemClickListener)
            }

            imageViewType -> {
                CommentViewHolder2(CommentImageItemBinding.inflate(inflater, parent, false), commentItemClickListener)
            }

            else -> {
                ChatViewHolder(ChallengeHeaderBinding.inflate(inflater, parent, false), commentItemClickListener, preferenceManager, hideChallenge)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (holder is EmptyViewHolder && payloads.isNotEmpty()) throw NullPointerException()
        else super.onBindViewHolder(holder, position, payloads)
    }

    /** The screen's listener, as the Java row listeners read it. */
    @JvmField
    val listener: CommentListener = commentItemClickListener

    /** A forum's comment list (the discussion screen): the header shows the forum, without the challenge card. */
    constructor(listener: CommentListener, forum: DiscussionForum, preferences: UserPreferences) :
        this(listener, forum.toHeaderItem(), preferences, true)

    /** Replaces the comments below the header with the first page and ends the header's loading state. */
    fun setComments(list: List<Comment>) {
        // Clears from index 1 so the header's null stays at 0. This needs a non-empty list, which
        // holds because removeComment never removes index 0.
        comments.subList(1, comments.size).clear()
        comments.addAll(list)
        // Ends the header's loading state. notifyDataSetChanged rebinds the header as well, so the
        // change shows at once.
        showContent = false
        notifyDataSetChanged()
    }

    /** Appends a later page. */
    fun addComments(list: List<Comment>) {
        // The size before the append is the first new position. A header plus 10 comments gives
        // start 11, so a 20-comment page inserts positions 11 to 30.
        val start = comments.size
        comments.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** The header tells that the chosen filter has no comments. */
    fun setEmpty(empty: Boolean) {
        // Position 0 is the header, the only row that reads filterEmpty.
        filterEmpty = empty
        notifyItemChanged(0)
    }

    fun removeComment(comment: Comment) {
        // indexOf finds the first entry equal to comment, so only one matching entry is removed.
        val index = comments.indexOf(comment)
        // index > 0 excludes both the -1 that indexOf returns when nothing matches and the header
        // slot at 0.
        if (index > 0) {
            comments.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
