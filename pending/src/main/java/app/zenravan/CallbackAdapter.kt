/*
 * Runs the optional start lambda from c and the end lambda from b; a null lambda makes that call
 * do nothing.
 */
package app.zenravan

import android.graphics.drawable.Drawable
import e7.b_2

class CallbackAdapter(
    val onStartCallback: (() -> Unit)?,
    val onEndCallback: (() -> Unit)?,
) : b_2() {
    override fun c(drawable: Drawable?) {
        onStartCallback?.invoke()
    }

    override fun b(drawable: Drawable?) {
        onEndCallback?.invoke()
    }
}
