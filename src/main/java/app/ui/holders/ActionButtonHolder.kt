/*
 * Binds an action button row: it sets the label, gives the button either no shadow or a raised
 * one, sets its bottom margin and forwards clicks to the given callback. The two constructor flags
 * fix the look for the holder's whole life. In compact mode each bind also attaches a new pre-draw
 * listener to the root view. That listener is kept in preDrawListener so a later bind can detach
 * it first.
 */
package app.ui.holders

import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompleteTypeItemBinding

class ActionButtonHolder(
    val binding: CompleteTypeItemBinding,
    val isCompactMargin: Boolean,
    val isFlat: Boolean,
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Holds the listener from the last compact bind so that a recycled holder removes it before
     * adding another. It is null until the first compact bind.
     */
    var preDrawListener: FrameHeightPreDrawListener? = null

    fun bindText(title: String, onItemClickListener: (() -> Unit)) {
        val context = binding.rootView.context
        val button = binding.button
        button.text = title

        if (isFlat) {
            button.elevation = 0f
            button.translationZ = 0f
        } else {
            button.elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                context.resources.displayMetrics
            )
            button.translationZ = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                context.resources.displayMetrics
            )
        }

        // Compact gives 20dp and otherwise 40dp. The value is converted to pixels with the display
        // density and then truncated, so 20dp at density 2.75 gives 55px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isCompactMargin) {
                20f
            } else {
                40f
            },
            context.resources.displayMetrics
        ).toInt()

        // The cast requires the button's parent to use margin layout params. Assigning the params
        // back applies the new margin.
        val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = margin
        button.layoutParams = layoutParams

        if (isCompactMargin) {
            preDrawListener?.let { listener ->
                binding.rootView.viewTreeObserver.removeOnPreDrawListener(listener)
            }
            // Clears any minimum height left on the recycled root before the new listener is
            // attached.
            binding.rootView.minimumHeight = 0
            val preDrawListener = FrameHeightPreDrawListener(binding.rootView)
            this.preDrawListener = preDrawListener
            binding.rootView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        button.setOnClickListener { onItemClickListener() }
    }
}
