/*
 * Shows problem previews in rows of a fixed width and reports taps through onProblemClickListener.
 * Each bind sets the row width, binds the problem and attaches a ProblemAnimClickListener that
 * holds this holder, this adapter, the problem and its position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearItemBinding
import app.ui.holders.ProblemPreviewViewHolder
import com.weldalio.android.R
import com.weldalio.android.models.domain.ProblemItem

class ProblemAdapter3(
    val itemWidth: Int,
    val problems: List<ProblemItem>,
    val onProblemClickListener: ((problem: ProblemItem, position: Int) -> Unit),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return problems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val problemHolder = holder as ProblemPreviewViewHolder
        val problem = problems[position]

        // Width is set from itemWidth on every bind, including for recycled views, while the
        // height set by the layout is kept.
        val params = problemHolder.itemView.layoutParams
        params.height = params.height
        params.width = itemWidth
        problemHolder.itemView.layoutParams = params
        problemHolder.bindData(
            problems[position], itemWidth
        )
        problemHolder.itemView.setOnClickListener(ProblemAnimClickListener(problemHolder, this, problem, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false, since RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.problem_item, parent, false)
        return ProblemPreviewViewHolder(LinearItemBinding.bind(view))
    }

}
