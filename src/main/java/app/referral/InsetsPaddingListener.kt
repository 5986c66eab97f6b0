/*
 * Insets listener that sets a view's top and bottom padding to zero, keeps left and right, and
 * returns the insets unchanged, plus a RecyclerView extension that snapshots its layout manager
 * state.
 */
package app.referral

import android.os.Parcelable
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

object InsetsPaddingListener : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(v.paddingLeft, 0, v.paddingRight, 0)
        return insets
    }

    // Snapshot of the list's scroll position, to be restored later.
    @JvmStatic
    fun RecyclerView.saveLayoutState(state: String): Parcelable {
        return layoutManager!!.onSaveInstanceState()!!
    }
}
