/*
 * Shows dog behavior elements in a single row style. Each row is bound by NoteViewHolder with its
 * item, its position and the adapter-wide isLocked flag. A fresh DogBehaviorClickListener wrapping
 * the selection handler and the item is installed on every bind.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintIconTextBinding
import app.ui.dogbehaviour.ItemSelectionHandler
import app.ui.holders.NoteViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.DogBehaviorElementItem

class DogBehaviorAdapter(
    val list: List<DogBehaviorElementItem>,
    private val onDogBehaviorClickListener: ItemSelectionHandler,
    val isLocked: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NoteViewHolder).bind(list[position], position, isLocked)
        // Replaced on each bind so that a recycled row always reports its current item.
        holder.itemView.setOnClickListener(DogBehaviorClickListener(onDogBehaviorClickListener, list[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoteViewHolder(
            ConstraintIconTextBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.dog_behavior_element_item, parent, false)
            )
        )
    }
}
