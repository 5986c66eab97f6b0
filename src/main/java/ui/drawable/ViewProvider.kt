/*
 * Drawable-change callback that also hands out its typed view.
 */
package ui.drawable

import android.view.View

interface ViewProvider<T: View> : DrawableCallback {
    fun getView(): T
}
