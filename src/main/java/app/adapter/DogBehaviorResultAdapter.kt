/*
 * Shows result items as rows with a checkbox and a label, where the checkbox drawable marks each
 * answer as correct or incorrect. Binding resolves the answer's label from a string resource name
 * and sets two listeners: one on the checkbox built from the holder, and one on the whole row
 * built from the holder, the result item and this adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckboxItemBinding
import com.weldalio.android.R
import com.weldalio.android.models.domain.ResultItem
import app.ui.dogbehaviour.ResultActionHandler
import app.ui.holders.ToggleViewHolder2 as ToggleViewHolder

class DogBehaviorResultAdapter(
    val list: List<ResultItem>,
    val onDogBehaviorClickListener: ResultActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemViewHolder = holder as ToggleViewHolder
        val resultItem = list[position]
        val context = itemViewHolder.itemView.context
        val binding = itemViewHolder.binding
        // isCorrect picks between the two selector drawables, so every checkbox state takes the
        // correct or the incorrect look.
        binding.checkbox.setButtonDrawable(
            if (resultItem.isCorrect) R.drawable.selector_checkbox_correct else R.drawable.selector_checkbox_incorrect
        )
        // resultItem.answer is a string resource name, not display text. An unknown name gives
        // identifier 0, and getString throws for it.
        binding.label.text =
            context.getString(context.resources.getIdentifier(resultItem.answer, "string", context.packageName))
        binding.checkbox.setOnClickListener(HolderClickAction(0, itemViewHolder))
        itemViewHolder.itemView.setOnClickListener(ResultClickListener(itemViewHolder, resultItem, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dog_behavior_result_item, parent, false)
        // The root of dog_behavior_result_item must be a LinearLayout for the cast below. A
        // missing checkbox or tvAnswer view throws with its resource name.
        val checkbox = itemView.findViewById<AppCompatCheckBox>(R.id.checkbox)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.checkbox))
        val label = itemView.findViewById<TextView>(R.id.tvAnswer)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvAnswer))
        val itemBinding =
            CheckboxItemBinding(
                itemView as LinearLayout,
                checkbox,
                label
            )
        return ToggleViewHolder(itemBinding)
    }
}
