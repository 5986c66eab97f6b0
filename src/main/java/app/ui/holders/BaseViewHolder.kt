package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Because the class is final, only code inside it can call this protected constructor.
 */
class BaseViewHolder protected constructor() : RecyclerView.ViewHolder(nullItemView<View>())

// Supplies a null item view to the ViewHolder constructor.
@Suppress("UNCHECKED_CAST")
private fun <T> nullItemView(): T = null as T
