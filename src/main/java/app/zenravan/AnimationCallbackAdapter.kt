/*
 * Bridges the platform Animatable2 start and end callbacks to two optional lambdas; a null lambda
 * leaves that event ignored.
 */
package app.zenravan

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

class AnimationCallbackAdapter(
    private val onStartCallback: (() -> Unit)?,
    private val onEndCallback: (() -> Unit)?
) : Animatable2.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStartCallback?.invoke()

    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEndCallback?.invoke()
    }
}
