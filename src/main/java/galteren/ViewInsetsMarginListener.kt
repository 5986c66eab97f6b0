/*
 * Keeps a view clear of system bars and display cutouts by setting its margins to the inset plus a
 * fixed extra amount.
 */
package galteren

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class ViewInsetsMarginListener(
    private val view: View,
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int,
) : OnApplyWindowInsetsListener {


    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top inset is read but never applied. Example: a bottom inset of 48 plus bottomMargin
        // 16 gives a bottom margin of 64.
        val systemGesturesInsets =
            insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )

        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemGesturesInsets.left + this@ViewInsetsMarginListener.leftMargin
            rightMargin = systemGesturesInsets.right + this@ViewInsetsMarginListener.rightMargin
            bottomMargin = systemGesturesInsets.bottom + this@ViewInsetsMarginListener.bottomMargin
        }

        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }

}
