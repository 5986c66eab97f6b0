/*
 * Extends ArticleAdapter with a header card for a problem item. A position whose view type equals
 * viewTypeProblem gets its own card showing the header text and a picture loaded by Glide, and a
 * tap on it calls the chat-trainer listener. Every other position is created and bound by
 * ArticleAdapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextCardBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ArticleString
import app.article2.ArticleFragmentHandler as ArticleProductClickListener
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.adapter.viewholders.BasicViewHolder
import com.weldalio.android.presentation.view.adapter.viewholders.VideoTypeViewHolder

class ProblemHeaderAdapter(
    problemItem: ProblemItem,
    val onGoToChatTrainerClickListener: GoToChatTrainerClickListener,
    list: ArrayList<ArticleString>, onProductClickListener: ArticleProductClickListener
) :
    ArticleAdapter(problemItem, list, false, { name -> onProductClickListener(name) }) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both this check and the one in onCreateViewHolder compare against viewTypeProblem, which
        // keeps the BasicViewHolder cast valid.
        if (viewTypeProblem == getItemViewType(position)) {
            (holder as BasicViewHolder).apply {
                val context = itemView.context
                binding.apply {
                    text.text = problemItem.header
                    Glide.with(context)
                        .load(
                            VideoTypeViewHolder.getBaseUrl(problemItem.pictureSpace) +
                                    problemItem.pictureSpace + "/" + problemItem.picture + ".jpg"
                        )
                        .apply(AppUtils.createLoadingRequest(context))
                        .into(image)
                }
                itemView.setOnClickListener {
                    onGoToChatTrainerClickListener.onChatTrainerClickListener()
                }
            }
        } else
            super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeProblem) {
            BasicViewHolder(
                ImageTextCardBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.article_faq_header_type_item, parent, false)
                )
            )

        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
