/*
 * Builds RecyclerView cards for a list of challenge levels, each with a title, an image loaded
 * through Glide and a colored status subtitle. onCreateViewHolder inflates the card layout, wraps
 * it in a ProfileCardBinding and gives the click callback to a ChallengeViewHolder4.
 * onBindViewHolder casts each holder back to that type, picks the subtitle from the level's status
 * ordinal and challenge type, and sets a root click that passes the bound level to the holder's
 * callback. The cast holds only because onCreateViewHolder is where this adapter gets its holders.
 */
package app.challenges

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding
import app.ui.holders.ChallengeViewHolder4
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeType

/**
 * levels gives both the item count and the item bound at each position. onChallengeClickListener
 * is never called here; it is handed to every holder the adapter creates.
 */
class ChallengeLevelAdapter2(
    val levels: List<ChallengeLevel>,
    val onChallengeClickListener: (ChallengeLevel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An empty list shows no cards.
     */
    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type would throw ClassCastException here.
        val vh = holder as ChallengeViewHolder4
        val level = levels[position]
        vh.binding.apply {
            titleText.text = level.title
            // The subtitle is a SpannableString whose whole length is colored by status: green
            // when completed, purple when in progress, red when not started.
            subtitleText.text = run {
                val items = level.items
                val type = level.challengeType
                // With the card's context as receiver, getString below resolves against that
                // context.
                root.context.run {
                    // 0 = not started, 1 = in progress, 2 = completed
                    when (level.challengeLevelStatus.ordinal) {
                        2 -> {
                            // Rendatia training and stop biting are worded as programs. Every other
                            // type is worded as a challenge.
                            SpannableString(
                                if (type == ChallengeType.RENDATIA_TRAINING || type == ChallengeType.STOP_BITING)
                                    getString(R.string.program_completed)
                                else
                                    getString(R.string.challenge_completed)
                            ).apply {
                                // The span runs from 0 to length, so it covers the full text; with
                                // exclusive flags, text inserted at either edge would not take the
                                // color.
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#24C63E")),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // Programs get a fixed string. Other types fill challenge_period with two
                        // counts passed as strings. For items on days 0, 1, 2 and 3 where only
                        // days 1 and 2 are COMPLETED, the counts are "2" and "3": day-0 items are
                        // dropped from the second count but not from the first.
                        1 -> {

                            SpannableString(
                                if (type == ChallengeType.RENDATIA_TRAINING || type == ChallengeType.STOP_BITING)
                                    getString(R.string.in_progress_program)
                                else
                                    getString(
                                        R.string.challenge_period,
                                        items.filter {
                                            it.status == ChallengeItemStatus.COMPLETED
                                        }.size.toString(),
                                        items.filter { it.day != 0 }.size.toString()
                                    )
                            ).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        Color.parseColor("#AE66F6")
                                    ),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // The not-started text is the same for every challenge type.
                        0 -> SpannableString(
                            root.context.getString(R.string.challenge_not_started)
                        ).apply {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#EB3B3B")),
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        else -> error("No subtitle for ${level.challengeLevelStatus}")
                    }
                }
            }

            // Glide.with(root.context) ties the image request to that context, and centerCrop
            // fills the image view.
            Glide.with(root.context)
                .load(level.imagePath)
                .centerCrop()
                .into(image)
            // The listener is set again on every bind, so a recycled view reports the level it now
            // shows and not one bound earlier.
            root.setOnClickListener { vh.onChallengeClickListener(level) }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     * purchase_challenge_item must contain the titleText, subtitleText and image views that
     * binding reads.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChallengeViewHolder4(
            ProfileCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.purchase_challenge_item,
                    parent,
                    false
                )
            ),
            onChallengeClickListener
        )

}
