/*
 * RecyclerView adapter that shows each ChallengeLevel as a row with its title and a Glide-loaded
 * image. onCreateViewHolder inflates the row layout, checks its child views by hand and wraps them
 * in a binding inside a LevelListViewHolder, which also receives the click callback and a lambda
 * that forwards to the unbind delegate. onBindViewHolder fills that binding for the level at the
 * given position.
 */
package app.challenges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextRowBinding2
import app.ui.holders.DelegateFunction0
import app.ui.holders.LevelItemClickListener
import app.ui.holders.LevelListViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeLevel

class ChallengeLevelAdapter(val levels: List<ChallengeLevel>, val onChallengeClickListener: (ChallengeLevel) -> Unit, val unBindHolderStateListener: DelegateFunction0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val levelHolder = holder as LevelListViewHolder
        val level = levels[position]
        levelHolder.binding.apply {
            this.tvName.text = level.title
            // A fresh listener is set on every bind, so a recycled row never keeps the level it
            // showed before.
            this.rootLayout.setOnClickListener(LevelItemClickListener(levelHolder, level))

            // Both source and transformed images are cached on disk, memory caching stays on, and
            // the result is center-cropped into ivChallenge.
            Glide.with(rootLayout.context)
                .load(level.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .centerCrop()
                .into(ivChallenge)

        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.no_purchase_challenge_item, group, false)
        // missingId always names the view being checked, so the exception reports the first one
        // not found, in the order ivArrow, ivChallenge, tvName. Only ivChallenge and tvName go
        // into the binding.
        var missingId = R.id.ivArrow
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivArrow) != null) {
            missingId = R.id.ivChallenge
            val ivChallenge = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivChallenge)
            if (ivChallenge != null) {
                missingId = R.id.tvName
                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                if (tvName != null) {
                    // The third argument is a lambda that invokes the unbind delegate on demand
                    // rather than passing the delegate itself.
                    return LevelListViewHolder(
                        ImageTextRowBinding2(
                            view as ConstraintLayout,
                            ivChallenge,
                            tvName
                        ), onChallengeClickListener, { unBindHolderStateListener() }
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
