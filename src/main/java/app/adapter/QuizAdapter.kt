/*
 * Shows quizzes in a RecyclerView with rows of a fixed width. Each row is built from quiz_item by
 * looking up three required views and placing them in a TwoImageTextBinding held by a
 * ProblemPreviewHolder. Each bind sets the row's width, title and completion overlay, and loads a
 * rounded preview image with Glide. Taps go to an AnimClickListener built with the holder, this
 * adapter and the quiz.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoImageTextBinding
import app.quizzes.FragmentClickHandler
import app.ui.holders.ProblemPreviewHolder
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.QuizItem
import com.weldalio.android.models.domain.QuizStatus
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import binding.ViewFinder

/**
 * itemWidth is in pixels, because it is assigned directly to layout widths.
 */
class QuizAdapter(
    val quizzes: List<QuizItem>,
    val onQuizClick: FragmentClickHandler,
    val itemWidth: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return quizzes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quiz_item, parent, false)
        // The first missing required child is reported below
        val missingId = run {
            // A failed lookup returns its ID from run. On success, the return below leaves
            // onCreateViewHolder, so the throw only ever sees a missing ID.
            val firstImage = ViewFinder.findChild(R.id.ivQuizImage, view) as ImageView?
                ?: return@run R.id.ivQuizImage
            val secondImage = ViewFinder.findChild(R.id.ivQuizImageDone, view) as ImageView?
                ?: return@run R.id.ivQuizImageDone
            val titleText = ViewFinder.findChild(R.id.tvQuizTitle, view) as TextView?
                ?: return@run R.id.tvQuizTitle
            val binding = TwoImageTextBinding(
                view as ConstraintLayout,
                firstImage,
                secondImage,
                titleText
            )
            return ProblemPreviewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ProblemPreviewHolder
        val item = quizzes[position]

        // Each row takes itemWidth as its width, while the height stays as the layout gave it.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = layoutParams.height
        layoutParams.width = itemWidth
        holder.itemView.layoutParams = layoutParams

        val context = holder.itemView.context
        // The preview image is square, with itemWidth on each side.
        holder.binding.firstImage.layoutParams = holder.binding.firstImage.layoutParams.apply {
            height = itemWidth
            width = itemWidth
        }
        holder.binding.titleText.text = item.name
        // The second image shows only for a COMPLETED quiz and is hidden otherwise, so a recycled
        // row does not keep it.
        holder.binding.secondImage.isVisible = item.status == QuizStatus.COMPLETED
        // The URL is assetBasePath plus imageSmall plus .webp, and the corners are rounded by the
        // size_14 dimension.
        Glide.with(context)
            .load(holder.assetBasePath + item.imageSmall + ".webp")
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.size_14))
                )
            )
            .into(holder.binding.firstImage)
        holder.itemView.setOnClickListener(AnimClickListener(holder, this, item))
    }
}
