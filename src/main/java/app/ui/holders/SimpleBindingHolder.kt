package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerConstraintBinding

/**
 * Plain holder; the binding's root view is the RecyclerView item view.
 */
class SimpleBindingHolder(val binding: RecyclerConstraintBinding) : RecyclerView.ViewHolder(binding.rootView)
