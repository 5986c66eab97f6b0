/*
 * Wraps an image-and-text binding, with its root view as the item view.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintImageTextBinding3

class PlainBindingHolder(val binding: ConstraintImageTextBinding3) : RecyclerView.ViewHolder(binding.rootView)
