/*
 * Builds the level list for a dog behavior screen as a RecyclerView with two view types. Position
 * 0 is always a header holder showing fixed HTML text. Every later position is a LevelViewHolder
 * whose tint, end icon and info text come from the item's lessons, completion status, free flag
 * and the preview mode. Binding also resolves the level picture by drawable name and attaches a
 * DogBehaviorClickListener carrying this adapter and the item.
 */
package app.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.weldalio.android.databinding.LevelBinding
import app.binding.TextTypeItemBinding
import app.ui.dogbehaviour.SettingsItemHandler
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.LevelViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorItem

class DogBehaviorAdapter2(
    val list: List<DogBehaviorItem>,
    val isPreview: Boolean,
    val onDogBehaviorClickListener: SettingsItemHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The first position shows the header, all others are levels
    val itemViewType = 1

    /**
     * The header takes slot 0 and list[0] is never bound, so the row count equals list.size rather
     * than list.size + 1.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            itemViewType
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            LevelViewHolder(LevelBinding.inflate(layoutInflater, parent, false))
        } else {
            HtmlTextViewHolder(TextTypeItemBinding.inflate(layoutInflater, parent), false)
        }
    }

    /**
     * Each level branch sets the color, both visibilities and the texts, because recycled holders
     * keep whatever the previous binding left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val levelViewHolder = holder as LevelViewHolder
            val item = list[position]
            val binding = levelViewHolder.binding
            val context = levelViewHolder.itemView.context
            // This check runs first, so a level with no items shows "coming soon" even if it is
            // marked completed.
            if (item.items.isEmpty()) {
                binding.tvLevel.setTextColor(context.getColor(R.color.text_color_black))
                binding.tvInfo.isVisible = true
                binding.ivEnd.isVisible = false
                binding.tvInfo.text = context.getString(R.string.coming_soon)
            } else if (item.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                binding.tvLevel.setTextColor(context.getColor(R.color.text_color_67))
                binding.ivEnd.isVisible = true
                binding.tvInfo.isVisible = true
                binding.ivEnd.setImageResource(R.drawable.ic_tick)
                binding.tvInfo.text = context.getString(R.string.level_completed)
            } else if (item.isFree || !isPreview && item.isPrevLevelCompleted) {
                binding.tvLevel.setTextColor(context.getColor(R.color.text_color_black))
                binding.ivEnd.isVisible = true
                binding.tvInfo.isVisible = false
                // The info view is hidden here, but its text is still reset so that a recycled
                // holder does not carry over "level completed".
                binding.tvInfo.text = context.getString(R.string.coming_soon)
                binding.ivEnd.setImageResource(R.drawable.ic_arrow_right)
            } else {
                binding.tvLevel.setTextColor(context.getColor(R.color.text_color_black))
                binding.ivEnd.isVisible = true
                binding.tvInfo.isVisible = false
                binding.tvInfo.text = context.getString(R.string.coming_soon)
                binding.ivEnd.setImageResource(R.drawable.ic_lock)
            }
            // item.image is a drawable resource name that is looked up at runtime in this app's
            // package.
            binding.ivDogBehavior.setImageResource(context.resources.getIdentifier(item.image, "drawable", context.packageName))
            binding.tvLevel.text = context.getString(R.string.level, item.id)
            // A new listener is attached on every bind, so a recycled row never fires for its old
            // item.
            levelViewHolder.itemView.setOnClickListener(DogBehaviorClickListener(this, item))
        } else {
            val textViewHolder = holder as HtmlTextViewHolder
            textViewHolder.bindText(textViewHolder.itemView.context.getString(R.string.dog_behavior_header))
        }
    }
}
