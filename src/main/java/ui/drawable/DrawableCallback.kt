/*
 * Contract with an optional hook, a no-op by default, for a changed and possibly null drawable.
 */
package ui.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onDrawableChanged(drawable: Drawable?) {}
}
