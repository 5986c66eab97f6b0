/*
 * Row over TwoCardTextBinding2 rooted at firstCard, exposing its DispatchingCallback as a
 * Boolean-taking function.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.adapter.DispatchingCallback
import app.binding.TwoCardTextBinding2

class ProblemViewHolder(val binding: TwoCardTextBinding2,
                        onProblemClickListener: DispatchingCallback
) : RecyclerView.ViewHolder(binding.firstCard) {
    val onProblemClickListener: (Boolean) -> Unit = onProblemClickListener
}
