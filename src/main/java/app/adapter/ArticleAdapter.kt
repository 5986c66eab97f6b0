/*
 * Renders an article as a vertical list of mixed rows. Each ArticleString is mapped to a numeric
 * view type, onCreateViewHolder builds the holder and binding for that number, and
 * onBindViewHolder casts the holder back and fills it from the string's text. The problemItem
 * supplies a header row for any string with id -1, and that row's layout and image URL depend on
 * the holder's flagged state. isLocked is only handed to holders when they are created. The three
 * methods share one type mapping, so a new row kind has to be added to all of them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleHeaderTypeItemBinding
import app.binding.BulletItemBinding
import app.binding.DualImageBinding
import app.binding.ItalicTypeItemBinding
import app.binding.LinkCardsBinding
import app.binding.TextPairBinding
import app.binding.TextTypeItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weldalio.android.R
import com.weldalio.android.models.domain.ArticleString
import com.weldalio.android.models.domain.ArticleStringType
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.adapter.viewholders.FlaggedViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder
import app.helpers.AppUtils
import app.ui.holders.BulletTextViewHolder
import app.ui.holders.HighlightTextHolder
import app.ui.holders.HighlightTextViewHolder
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ItemViewHolder
import app.ui.holders.ProfileItemHolder
import app.ui.holders.RoundedOutlineProvider
import app.ui.holders.ToggleBindingHolder

open class ArticleAdapter(
    val problemItem: ProblemItem,
    val list: ArrayList<ArticleString>,
    val isLocked: Boolean,
    val onProductClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes for the rows; title rows use the literal 0 instead of a field. The values
     * only need to be distinct from each other.
     */
    val viewTypeText = 1
    val viewTypeItalic = 2
    val viewTypeBullet = 3
    val viewTypeImage = 4
    val viewTypePartTitle = 5
    val viewTypeProduct = 7
    val viewTypeProblem = 6

    /**
     * The id check comes first, so a string with id -1 becomes the problem header whatever its
     * type. Any type not listed falls through to viewTypeText.
     */
    final override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when {
            item.id == -1 -> viewTypeProblem
            item.type == ArticleStringType.TITLE -> 0
            item.type == ArticleStringType.ITALIC -> viewTypeItalic
            item.type == ArticleStringType.IMAGE -> viewTypeImage
            item.type == ArticleStringType.BULLET -> viewTypeBullet
            item.type == ArticleStringType.PART_TITLE -> viewTypePartTitle
            item.type == ArticleStringType.PRODUCT -> viewTypeProduct
            else -> viewTypeText
        }
    }

    final override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is recomputed from the position instead of being read from the holder. Each
        // cast below therefore holds only while getItemViewType and onCreateViewHolder pair the
        // same number with the same holder class, and a number with no branch here leaves the row
        // unbound.
        val itemType = getItemViewType(position)
        when (itemType) {
            viewTypeProblem -> {
                val itemViewHolder = holder as FlaggedViewHolder
                val binding = itemViewHolder.binding
                if (itemViewHolder.flagged) {
                    binding.oldFormatContainer.visibility = View.GONE
                    binding.newFormatContainer.visibility = View.VISIBLE
                    // orEmpty turns a null pictureSpace into an empty string, so the concatenated
                    // URL never contains the literal text null.
                    val folder = problemItem.pictureSpace.orEmpty()
                    binding.title.text = problemItem.header
                    // The size_20 dimension becomes the corner radius. clipToOutline must also be
                    // true, otherwise the rounded outline affects only the shadow and the image is
                    // still drawn square.
                    val radius = itemViewHolder.itemView.resources.getDimensionPixelSize(R.dimen.size_20).toFloat()
                    binding.image.outlineProvider = RoundedOutlineProvider(radius)
                    binding.image.clipToOutline = true
                    val context = itemViewHolder.itemView.context
                    // With folder f and picture p, this branch loads getBaseUrl(f) + "f/v2/p.jpg".
                    // The unflagged branch below drops the v2 segment and loads getBaseUrl(f) +
                    // "f/p.jpg".
                    Glide.with(context)
                        .load(VideoTypeViewHolder.getBaseUrl(folder) + folder + "/v2/" + problemItem.picture + ".jpg")
                        .apply(AppUtils.defaultImageOptions(context))
                        .into(binding.image)
                    // Returning here keeps the old-format setup below from running and overwriting
                    // the visibility just set.
                    return
                }
                // Both containers are set explicitly because a recycled holder may still show the
                // other layout.
                binding.newFormatContainer.visibility = View.GONE
                binding.oldFormatContainer.visibility = View.VISIBLE
                val context = itemViewHolder.itemView.context
                val folder = problemItem.pictureSpace.orEmpty()
                binding.subtitle.text = problemItem.header
                Glide.with(context)
                    .load(VideoTypeViewHolder.getBaseUrl(folder) + folder + "/" + problemItem.picture + ".jpg")
                    .apply(AppUtils.defaultImageOptions(context))
                    .into(binding.picture)
            }
            viewTypeBullet -> {
                val itemViewHolder = holder as BulletTextViewHolder
                val item = list[position]
                itemViewHolder.bind(item.text)
            }
            viewTypeItalic -> {
                val itemViewHolder = holder as HighlightTextHolder
                val item = list[position]
                itemViewHolder.bindText(item.text)
            }
            viewTypeText -> {
                val itemViewHolder = holder as HtmlTextViewHolder
                val item = list[position]
                itemViewHolder.bindText(item.text)
            }
            0 -> {
                val itemViewHolder = holder as ProfileItemHolder
                val item = list[position]
                itemViewHolder.binding.title.text = item.text
            }
            viewTypeImage -> {
                val itemViewHolder = holder as ItemViewHolder
                val item = list[position]
                Glide.with(itemViewHolder.itemView.context)
                    .load("file:///android_asset/common/" + item.text + ".webp")
                    .apply(RequestOptions().override(1600, 1200))
                    .into(itemViewHolder.binding.firstImage)
            }
            viewTypePartTitle -> {
                val itemViewHolder = holder as HighlightTextViewHolder
                val item = list[position]
                itemViewHolder.setHighlightedText(item.text)
            }
            viewTypeProduct -> {
                val itemViewHolder = holder as ToggleBindingHolder
                val binding = itemViewHolder.binding
                // Both cards are set on every bind because recycled holders keep their previous
                // visibility. Both texts get the same string, so whichever card is shown reads the
                // same.
                if (itemViewHolder.isChecked) {
                    binding.oldCard.visibility = View.GONE
                    binding.newCard.visibility = View.VISIBLE
                } else {
                    binding.oldCard.visibility = View.VISIBLE
                    binding.newCard.visibility = View.GONE
                }
                binding.forumText.text =
                    itemViewHolder.itemView.context.getString(R.string.recommended_products)
                binding.newText.text =
                    itemViewHolder.itemView.context.getString(R.string.recommended_products)
                // The listener captures this adapter and the position as it was at bind time.
                itemViewHolder.itemView.setOnClickListener(ProductClickListener(this, position))
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // isLocked goes to the italic, bullet, problem, product and plain-text holders; the image,
        // part-title and title holders are built without it.
        val inflater = LayoutInflater.from(parent.context)
        when {
            viewType == viewTypeItalic -> {
                val itemBinding = ItalicTypeItemBinding.inflate(inflater, parent)
                return HighlightTextHolder(itemBinding, isLocked)
            }
            viewType == viewTypeBullet -> {
                val itemBinding = BulletItemBinding.inflate(inflater, parent)
                return BulletTextViewHolder(itemBinding, isLocked)
            }
            viewType == viewTypeImage -> {
                // The root of image_type_item must itself be an ImageView. A null root throws the
                // named NullPointerException, and any other root type fails the cast. The same
                // view is passed as both binding arguments.
                val itemView = (inflater.inflate(R.layout.image_type_item, parent, false)
                    ?: throw NullPointerException("rootView")) as ImageView
                val itemBinding =
                    DualImageBinding(
                        itemView,
                        itemView
                    )
                return ItemViewHolder(itemBinding)
            }
            viewType == viewTypePartTitle -> {
                val itemBinding = TextTypeItemBinding.inflate(inflater, parent)
                return HighlightTextViewHolder(itemBinding)
            }
            viewType == viewTypeProblem -> {
                val itemBinding = ArticleHeaderTypeItemBinding.inflate(inflater, parent)
                return FlaggedViewHolder(itemBinding, isLocked)
            }
            viewType == viewTypeProduct -> {
                val itemView = inflater.inflate(R.layout.discussion_forum_details_item, parent, false)
                val itemBinding = LinkCardsBinding.bind(itemView)
                return ToggleBindingHolder(itemBinding, isLocked)
            }
            viewType == 0 -> {
                // Title rows reuse subtitle_type_item, whose root must be a TextView, and that
                // view is passed twice as in the image binding.
                val itemView = (inflater.inflate(R.layout.subtitle_type_item, parent, false)
                    ?: throw NullPointerException("rootView")) as TextView
                val itemBinding =
                    TextPairBinding(
                        itemView,
                        itemView
                    )
                return ProfileItemHolder(itemBinding)
            }
            else -> {
                val itemBinding = TextTypeItemBinding.inflate(inflater, parent)
                return HtmlTextViewHolder(itemBinding, isLocked)
            }
        }
    }
}
