/*
 * Shows a fixed list of problems as image-and-title rows whose widths are set from the screen
 * size. Each row loads its preview picture from app assets through Glide, and a tap passes that
 * row's problem to the given handler.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImageTextBinding
import app.lanvolor.ProblemItemClickHandler
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.ProblemItem

class ProblemAdapter2(
    private val problems: List<ProblemItem>,
    private val onItemClickListener: ProblemItemClickHandler
) : RecyclerView.Adapter<ProblemAdapter2.ViewHolder>() {

    /**
     * Holds one row's binding and fills it from a ProblemItem. The preview path is the asset
     * folder, then picture, then ".webp", so picture "bark" loads preview_v2/bark.webp.
     */
    class ViewHolder(val binding: ConstraintImageTextBinding) : RecyclerView.ViewHolder(binding.root) {
        private val previewBaseUrl = "file:///android_asset/problems/preview_v2/"

        fun bind(problem: ProblemItem) {
            val context = itemView.context
            binding.textView.text = problem.titleV2
            // Glide is given the loading request options from AppUtils before the image goes into
            // imageView.
            Glide.with(context)
                .load(previewBaseUrl + problem.picture + ".webp")
                .apply(AppUtils.createLoadingRequest(context))
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dog_knowledge_behavior_item, parent, false)
        val binding = ConstraintImageTextBinding.bind(v)
        // Item spans the screen width minus 40dp
        val displayMetrics = parent.resources.displayMetrics
        // Density converts 40 dp to pixels; at density 2.75 this is 110 px, so a 1080 px wide
        // screen gives rows 970 px wide.
        val marginPx: Int = (40 * displayMetrics.density).toInt()
        binding.root.layoutParams = binding.root.layoutParams.apply {
            width = displayMetrics.widthPixels - marginPx
        }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = problems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val problem = problems[position]
        holder.bind(problem)
        // The listener is set on every bind and captures the problem at this position, so a
        // recycled view always reports its current item.
        holder.itemView.setOnClickListener { onItemClickListener(problem) }
    }
}
