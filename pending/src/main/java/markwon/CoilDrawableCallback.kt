/*
 * Starts an image request for each drawable passed to b and stores the handle it returns in
 * MarkwonCoilPlugin.drawableCallbacks, keyed by that drawable. Calling a removes that handle and
 * disposes of it. The nested CoilTarget receives the results, converts each with o_2.a and passes
 * it to the same drawable through its d method. An AtomicBoolean shared by b and its target
 * handles one race: if the target's a runs before imageLoader.a returns, it sets the flag and b
 * then skips storing a handle that nothing would remove.
 */
package markwon

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Animatable
import app.availability.f_2
import no.a_2
import no.b_2
import app.uri.j_2
import app.uri.l_2
import app.uri.o_2
import java.util.concurrent.atomic.AtomicBoolean

class CoilDrawableCallback(
    private val resources: Resources,
    private val coilStore: CoilStore,
    private val imageLoader: l_2
) : b_2() {
    /**
     * Removes this drawable's stored handle, if there is one, and calls d on it; a drawable with
     * no entry is ignored.
     */
    override fun a(drawable: a_2) {
        MarkwonCoilPlugin.drawableCallbacks
            .remove(drawable)
            ?.run {
                d()
            }
    }

    override fun b(drawable: a_2) {
        // Shared with the target so both sides know whether a result has already arrived.
        val loaded = AtomicBoolean(false)
        val coilTarget: CoilTarget = CoilTarget(drawable, loaded, resources)
        val request = f_2.a_2(coilStore.context)
            .apply { c = drawable.a }
            .a()
            .let {
                f_2.a_2(it, it.a_5)
            }
            .apply { d = coilTarget }
            .a()
        // This block runs on whatever imageLoader.a returns, after the call; if the target has
        // already fired, loaded is true and nothing is stored.
        imageLoader.a(request)
            .apply {
                if (!loaded.get()) {
                    loaded.set(true)
                    MarkwonCoilPlugin.drawableCallbacks[drawable] = this
                }
            }
    }

    override fun c(drawable: a_2) {
    }

    /**
     * Receives the results for one drawable; each path converts the result with o_2.a and hands it
     * over only while drawable.getCallback() is non-null.
     */
    private class CoilTarget(
        private val drawable: a_2,
        private val loaded: AtomicBoolean,
        private val resources: Resources
    ) : i9.a_2 {
        override fun a(result: j_2) {
            val androidDrawable = o_2.a(result, resources)
            val disposable = MarkwonCoilPlugin.drawableCallbacks
                .remove(drawable)
            // Goes ahead when a stored handle was still present or no handle has been stored yet;
            // once a has removed the handle and loaded is true, the result is dropped.
            if (disposable != null || !loaded.get()) {
                loaded.set(true)
                if (drawable.getCallback() != null) {
                    // An empty bounds rect gets the intrinsic size, so an intrinsic size of 120 by
                    // 80 becomes Rect(0, 0, 120, 80).
                    if (androidDrawable.bounds.isEmpty) {
                        androidDrawable.bounds =
                            Rect(0, 0, androidDrawable.intrinsicWidth, androidDrawable.intrinsicHeight)
                    }
                    drawable.d(androidDrawable)
                    // Animatable results are started right after they are handed over.
                    if (androidDrawable is Animatable) {
                        androidDrawable.start()
                    }
                }
            }
        }

        /**
         * Acts only while a handle is still stored, removing it, and skips a null result.
         */
        override fun c(result: j_2?) {
            MarkwonCoilPlugin.drawableCallbacks
                .remove(drawable)
                ?.run {
                    if (result != null) {
                        if (drawable.getCallback() != null) {
                            val androidDrawable = o_2.a(result, resources)
                            if (androidDrawable.bounds.isEmpty) {
                                androidDrawable.bounds =
                                    Rect(
                                        0,
                                        0,
                                        androidDrawable.intrinsicWidth,
                                        androidDrawable.intrinsicHeight
                                    )
                            }
                            drawable.d(androidDrawable)
                        }
                    }
                }
        }

        /**
         * Unlike c, this neither reads nor changes the stored handles, and it hands over any
         * non-null result.
         */
        override fun d(result: j_2?) {
            result
                ?.run {
                    if (drawable.callback != null) {
                        val androidDrawable = o_2.a(this, resources)
                        if (androidDrawable.bounds.isEmpty) {
                            androidDrawable.bounds = Rect(
                                0,
                                0,
                                androidDrawable.intrinsicWidth,
                                androidDrawable.intrinsicHeight
                            )
                        }
                        drawable.d(androidDrawable)
                    }
                }
        }
    }
}
