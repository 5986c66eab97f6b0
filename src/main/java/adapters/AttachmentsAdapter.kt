package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The images attached to a comment before it is sent: one thumbnail each. A tap removes the image,
 * and onCountChanged gets the number left.
 */
class AttachmentsAdapter(
    private val paths: MutableList<String>,
    private val onCountChanged: (Int) -> Unit,
) : RecyclerView.Adapter<AttachmentsAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount() = paths.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = (64 * parent.resources.displayMetrics.density).toInt()
        return Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(paths[position]).into(holder.image)
        holder.image.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                paths.removeAt(index)
                notifyItemRemoved(index)
                onCountChanged(paths.size)
            }
        }
    }
}
