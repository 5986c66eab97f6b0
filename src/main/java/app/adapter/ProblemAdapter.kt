/*
 * Lists problem items in a RecyclerView with a single row type. Each row shows the item's titleV2
 * and loads a bundled webp preview through Glide, using a loading request from AppUtils. Clicks go
 * to a ProblemClickListener built from this adapter and the item. The picture path is the holder's
 * asset base URL, then the item's picture name, then ".webp".
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImageTextOtherBinding
import app.helpers.AppUtils
import app.listeners.LoginVisibilityHandler
import com.bumptech.glide.Glide
import com.weldalio.android.models.domain.ProblemItem

class ProblemAdapter(
    val items: List<ProblemItem>,
    val onItemClickListener: LoginVisibilityHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProblemViewHolder(ConstraintImageTextOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val problemViewHolder = holder as ProblemViewHolder
        val problemItem = items[position]
        val binding = problemViewHolder.binding
        val context = problemViewHolder.itemView.context
        binding.textView.text = problemItem.titleV2
        Glide.with(context)
            .load("${problemViewHolder.baseUrl}${problemItem.picture}.webp")
            .apply(AppUtils.createLoadingRequest(context))
            .into(binding.imageView)
        problemViewHolder.itemView.setOnClickListener(ProblemClickListener(this, problemItem))
    }

    class ProblemViewHolder(
        val binding: ConstraintImageTextOtherBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * An asset URL prefix that the item's picture name is appended to.
         */
        val baseUrl = "file:///android_asset/problems/preview_v2/"
    }
}
