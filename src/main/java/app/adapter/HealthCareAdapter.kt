/*
 * Shows a fixed list of HealthCareItem entries as grid cells, each with the item's title, an icon
 * and a background tint, where the icon and tint both depend on the item's string ID.
 * onCreateViewHolder inflates health_care_grid_item, checks that its three required children exist
 * and builds the binding from them. onBindViewHolder then fills that binding for the row's
 * position. Taps go to a HealthCareItemClickListener made from this adapter and the bound item.
 */
package app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weldalio.android.R
import com.weldalio.android.models.domain.HealthCareItem

import app.binding.HealthCareGridItemBinding

class HealthCareAdapter(
    val list: List<HealthCareItem>,
    val onHealthCareClickListener: (HealthCareItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a HealthCareViewHolder; a
        // holder of any other type would throw ClassCastException here.
        holder as HealthCareViewHolder
        val item = list[position]
        holder.apply {
            binding.textView.text = item.title
            // Icon and tint are keyed on the string IDs "1" to "7". Any other ID gets 0, and the
            // image is then cleared, so a reused holder does not keep its previous icon.
            val imageRes = when (item.id) {
                "1" -> R.drawable.ic_health_care_vaccinations
                "2" -> R.drawable.ic_health_care_teeth
                "3" -> R.drawable.ic_health_care_ear
                "4" -> R.drawable.ic_health_care_nail
                "5" -> R.drawable.ic_health_care_eye
                "6" -> R.drawable.ic_health_care_checkup
                "7" -> R.drawable.ic_health_care_deworming
                else -> 0
            }
            if (imageRes != 0) {
                binding.imageView.setImageResource(imageRes)
            } else {
                binding.imageView.setImageDrawable(null)
            }
            val context = binding.root.context
            // Unlike the icon, the tint always gets a value: an ID outside "1" to "7", say "9",
            // shows no icon on the input_bg tint.
            val colorId = when (item.id) {
                "1" -> R.color.health_care_vaccinations_bg
                "2" -> R.color.health_care_teeth_bg
                "3" -> R.color.health_care_ear_bg
                "4" -> R.color.health_care_nail_bg
                "5" -> R.color.health_care_eye_bg
                "6" -> R.color.health_care_checkup_bg
                "7" -> R.color.health_care_deworming_bg
                else -> R.color.input_bg
            }
            binding.frameLayout.backgroundTintList =
                ColorStateList.valueOf(context.getColor(colorId))
        }
        // A new listener is set on every bind, so a recycled cell reports its current item, not
        // the one it showed before.
        holder.itemView.setOnClickListener(HealthCareItemClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val view = layoutInflater.inflate(R.layout.health_care_grid_item, parent, false)
        // missingId is set to each ID just before its lookup, so the exception names the first
        // child not found; with ivHealthCare absent, the message names ivHealthCare.
        var missingId = R.id.iconContainer
        val iconContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.iconContainer)
        if (iconContainer != null) {
            missingId = R.id.ivHealthCare
            val ivHealthCare = ViewBindings.findChildViewById<ImageView>(view, R.id.ivHealthCare)
            if (ivHealthCare != null) {
                missingId = R.id.tvHealthCare
                val tvHealthCare = ViewBindings.findChildViewById<TextView>(view, R.id.tvHealthCare)
                if (tvHealthCare != null) {
                    // The layout's root must be a ConstraintLayout, or the cast in this call
                    // throws.
                    val binding =
                        HealthCareGridItemBinding(iconContainer, ivHealthCare, tvHealthCare, view as ConstraintLayout)
                    return HealthCareViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class HealthCareViewHolder(val binding: HealthCareGridItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
