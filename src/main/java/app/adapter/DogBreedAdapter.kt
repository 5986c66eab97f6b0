/*
 * Shows a breed list in a RecyclerView where entries with id -1 become spacer rows and all others
 * become text rows with an optional bottom divider. A text row is bolded when the breed is a
 * favorite. It reads "create" text when its id is negative, and clicks on it go to a
 * BreedClickListener holding this adapter and the breed. setItems replaces the whole list and
 * redraws every row.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.DividerTextBinding
import app.challenges.SelectionCallback
import app.ui.holders.PlainViewHolder3
import app.ui.holders.SpacerViewHolderAlt
import com.weldalio.android.R
import com.weldalio.android.models.data.DogBreed

class DogBreedAdapter(
    var list: List<DogBreed>,
    val onSettingClickListener: SelectionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type for breed rows, while spacers use 0.
     */
    val itemViewType = 1

    override fun getItemCount(): Int {
        return list.size
    }

    // Breeds with id -1 are section headers
    override fun getItemViewType(position: Int): Int {
        return if (list[position].id == -1) {
            0
        } else {
            itemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            SpacerViewHolderAlt(layoutInflater.inflate(R.layout.dog_breed_spacer, parent, false))
        } else {
            layoutInflater.inflate(R.layout.dog_breed_item, parent, false).let {
                // The inflated layout must have a ConstraintLayout root with divider and textView
                // children, or the cast or the !! throws.
                PlainViewHolder3(DividerTextBinding(it as ConstraintLayout, it.findViewById<android.view.View>(R.id.divider)!!, it.findViewById<android.widget.TextView>(R.id.textView)!!))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer rows need no binding, so only breed rows are filled.
        if (getItemViewType(position) == itemViewType) {
            val breedHolder = holder as PlainViewHolder3
            val breed = list[position]
            val nextItem = list.getOrNull(position + 1)
            // For [A, B, spacer, C], A shows a divider because B follows it, B hides it because a
            // spacer follows, and C hides it because nothing follows.
            val isSeparatorNext = nextItem == null || nextItem.id == -1
            val showBottomDivider = position != list.lastIndex && !isSeparatorNext
            val binding = breedHolder.binding
            // Id -1 is routed to spacers, so only other negative ids reach this branch. Such an
            // entry is shown through the dog_breed_create format with its name.
            if (breed.id < 0) {
                binding.textView.text = breedHolder.itemView.context.getString(R.string.dog_breed_create, breed.breed)
            } else {
                binding.textView.text = breed.breed
            }
            // Both the bold and normal styles are set explicitly, so recycled rows drop a stale
            // bold style.
            binding.textView.setTypeface(null, if (breed.isFavorite) Typeface.BOLD else Typeface.NORMAL)
            binding.divider.isVisible = showBottomDivider
            breedHolder.itemView.setOnClickListener(BreedClickListener(this, breed))
        }
    }

    /** Shows a new list of breeds (a search result or the whole list). */
    fun setItems(items: List<DogBreed>) {
        list = items
        // The whole dataset is reported as changed, so every visible row rebinds with no diffing.
        notifyDataSetChanged()
    }
}
