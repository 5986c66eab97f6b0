/*
 * Wraps a text binding, using its root view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding2

class SingleBindingHolder(val binding: ConstraintTextBinding2) : RecyclerView.ViewHolder(binding.rootView)
