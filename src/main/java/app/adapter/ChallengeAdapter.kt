/*
 * Shows lessons as challenge cards, each with a title, a background colour and an icon derived
 * from the lesson's preview image path. The adapter owns its list and changes it in place through
 * challenges, which redraws every card. Each click goes to a ChallengeClickListener built from
 * this adapter and the bound lesson.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoCardTextBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.LessonItem
import app.ui.holders.BackgroundColorResolver
import app.ui.holders.SimpleViewHolder
import app.listeners.LessonSelectHandler

class ChallengeAdapter(
    val list: ArrayList<LessonItem>,
    val onChallengeClickListener: LessonSelectHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Replaces the cards with a new list. */
    var challenges: List<LessonItem>
        get() = list
        set(value) {
            // notifyDataSetChanged rebinds every row, because no finer change events are computed
            // for the replacement.
            list.clear()
            list.addAll(value)
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemViewHolder = holder as SimpleViewHolder
        val challenge = list[position]
        val context = itemViewHolder.itemView.context
        val binding = itemViewHolder.binding
        // A lesson without previewImage throws here, so every item in the list needs one.
        val image = challenge.previewImage!!
        binding.secondCard.setCardBackgroundColor(BackgroundColorResolver.colorForPreview(image))
        binding.titleText.text = challenge.lessonTitle
        // The drawable is named after the image path without its folder prefix.
        binding.iconImage.setImageDrawable(
            context.getDrawable(
                context.resources.getIdentifier(image.replace("challenges/", ""), "drawable", context.packageName)
            )
        )
        itemViewHolder.itemView.setOnClickListener(ChallengeClickListener(this, challenge))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.go_challenge_item, parent, false)
        // The go_challenge_item root must be a CardView; it fills both of the binding's first two
        // slots. Each child view missing from the layout fails with its resource name.
        val cardView = itemView as CardView
        val iconImage = itemView.findViewById<AppCompatImageView>(R.id.imageChallenge)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.imageChallenge))
        val titleText = itemView.findViewById<TextView>(R.id.tvChallenge)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvChallenge))
        val itemBinding =
            TwoCardTextBinding(
                cardView,
                cardView,
                iconImage,
                titleText
            )
        return SimpleViewHolder(itemBinding)
    }
}
