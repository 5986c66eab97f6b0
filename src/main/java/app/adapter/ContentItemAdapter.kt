/*
 * Renders a mixed list of content items (titles, several text styles, a gray subtitle, a store
 * link, URL buttons and product rows) in a RecyclerView. getItemViewType turns each item's
 * ContentType, and for text its TextType, into an integer. onCreateViewHolder builds the holder
 * for that integer, and onBindViewHolder casts both holder and item by the same integer, so the
 * three mappings must stay in step. isPremium goes to the title, text and URL-button holders,
 * while spanCount and onProductClickListener go only to the product holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.lambdas.ProductClickListener
import app.binding.DualRecyclerBinding2
import app.binding.BulletItemBinding
import app.binding.LinkCardsBinding
import app.binding.SubtitleItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TitleTypeItemBinding
import app.binding.TwoTextAltBinding
import app.binding.UrlButtonItemBinding
import app.challenges.ProgramIntervalArgsProvider
import app.ui.holders.GenericBindingHolder
import app.ui.holders.HighlightTextViewHolder2
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ProductContentHolder
import app.ui.holders.ProgressItemHolder
import app.ui.holders.TextViewHolder
import app.ui.holders.TitleViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.ProductContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.TextType
import com.weldalio.android.models.domain.UrlButtonContentItem
import com.weldalio.android.presentation.view.adapter.viewholders.UrlButtonViewHolder
import productlist.UrlOpenHandler

class ContentItemAdapter(
    val list: List<ContentItem>,
    private val spanCount: Int,
    private val isPremium: Boolean,
    private val onProductClickListener: ProductClickListener,
    private val clickListener: ProgramIntervalArgsProvider? = null,
    private val listener: UrlOpenHandler? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids; they only need to be distinct from each other and from the literal 0 used for
     * titles. TYPE_PRODUCT is never matched by name: it reaches the else branches of create and
     * bind.
     */
    private val TYPE_TEXT_ALT = 1
    private val TYPE_TEXT_SMALL = 2
    private val TYPE_TEXT_BOLD = 3
    private val TYPE_PRODUCT = 4
    private val TYPE_GO_TO_STORE = 5
    private val TYPE_SUBTITLE_GRAY = 9
    private val TYPE_URL_BUTTON = 22

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on getItemViewType having chosen the holder for this position. For
        // example, a TEXT item with TextType.LIST gives 3, which was created as an
        // HtmlTextViewHolder.
        when (getItemViewType(position)) {
            0 -> (holder as TitleViewHolder).setTitle((list[position] as TextContentItem).text)
            TYPE_TEXT_ALT -> (holder as TextViewHolder).bindText((list[position] as TextContentItem).text)
            TYPE_TEXT_BOLD -> (holder as HtmlTextViewHolder).bindText((list[position] as TextContentItem).text)
            TYPE_TEXT_SMALL -> (holder as HighlightTextViewHolder2).bindText((list[position] as TextContentItem).text)
            TYPE_SUBTITLE_GRAY -> (holder as ProgressItemHolder).binding.let {
                it.secondText.text = (list[position] as TextContentItem).text
            }
            // The store row shows a fixed string resource and reads nothing from its item.
            TYPE_GO_TO_STORE -> (holder as GenericBindingHolder).binding.forumText.text =
                holder.itemView.context.getString(
                    R.string.go_to_store
                )
            TYPE_URL_BUTTON -> (holder as UrlButtonViewHolder).apply {
                val item = list[position] as UrlButtonContentItem
                bind(item)
                // Set again on every bind so that a recycled row reports the url and urlType of
                // its current item; with a null listener a tap does nothing.
                itemView.setOnClickListener {
                    listener?.invoke(item.url, item.urlType)
                }
            }
            else -> (holder as ProductContentHolder).bind(list[position] as ProductContentItem)
        }
        // With a null clickListener the row still takes clicks but does nothing. When present, it
        // opens the store.
        if (getItemViewType(position) == TYPE_GO_TO_STORE) holder.itemView.setOnClickListener {
            if (clickListener != null) {
                clickListener.invoke()
            }
        }
    }

    /**
     * The result is both the pool key RecyclerView uses to reuse holders and the switch that
     * create and bind branch on.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item.type) {
            // Every TEXT item is assumed to be a TextContentItem. Any TextType not listed here
            // falls back to the bold/HTML style.
            ContentType.TEXT -> when ((item as TextContentItem).textType) {
                TextType.TITLE -> 0
                TextType.SMALL_TEXT -> TYPE_TEXT_SMALL
                TextType.LIST, TextType.BOLD_TEXT -> TYPE_TEXT_BOLD
                TextType.ADDITIONAL -> TYPE_TEXT_ALT
                TextType.SUBTITLE -> TYPE_SUBTITLE_GRAY
                else -> TYPE_TEXT_BOLD
            }
            ContentType.GO_TO_STORE -> TYPE_GO_TO_STORE
            ContentType.URL_BUTTON -> TYPE_URL_BUTTON
            else -> TYPE_PRODUCT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // This chain must handle every value getItemViewType can return; an unknown value silently
        // becomes a product holder.
        return if (viewType == 0) {
            TitleViewHolder(
                TitleTypeItemBinding.inflate(
                    layoutInflater,
                    parent
                ), isPremium
            )
        } else if (viewType == TYPE_TEXT_SMALL) {
            HighlightTextViewHolder2(
                BulletItemBinding.inflate(
                    layoutInflater,
                    parent
                ), isPremium
            )
        } else if (viewType == TYPE_TEXT_ALT) {
            TextViewHolder(
                SubtitleItemBinding.inflate(
                    layoutInflater,
                    parent
                ), isPremium
            )
        } else if (viewType == TYPE_TEXT_BOLD) {
            HtmlTextViewHolder(
                TextTypeItemBinding.inflate(
                    layoutInflater,
                    parent
                ), isPremium
            )
        } else if (viewType == TYPE_GO_TO_STORE) {
            // Inflated with attachToRoot false and then bound, leaving RecyclerView to add the
            // view to the parent itself.
            GenericBindingHolder(
                LinkCardsBinding.bind(
                    layoutInflater.inflate(
                        R.layout.discussion_forum_details_item,
                        parent,
                        false
                    )
                )
            )
        } else if (viewType == TYPE_SUBTITLE_GRAY) {
            ProgressItemHolder(
                TwoTextAltBinding.bind(
                    layoutInflater
                        .inflate(
                            R.layout.subtitle_gray_type_item,
                            parent,
                            false
                        )
                )
            )
        } else if (viewType == TYPE_URL_BUTTON) {
            UrlButtonViewHolder(
                UrlButtonItemBinding.inflate(
                    layoutInflater,
                    parent
                ), isPremium
            )
        } else
            ProductContentHolder(
                DualRecyclerBinding2.bind(
                    layoutInflater.inflate(
                        R.layout.product_list_item, parent, false
                    )
                ), spanCount, onProductClickListener
            )
    }
}
