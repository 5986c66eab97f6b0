/*
 * Puts the image callback into a builder, registers no.i_2 for n_2, and prepares a TextView's
 * drawables again only when its text has changed. c stores the last text hash in a view tag. It
 * attaches a state listener at most once per view, tracked by a second tag.
 */
package markwon

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.weldalio.android.R
import no.e_2
import oq.n_2
import app.uri.l_2

class MarkwonCoilPlugin(
    imageLoader: l_2,
    coilStore: CoilStore,
    drawableCallback: CoilDrawableCallback
) : zn.a_2() {

    private val drawableCallback: CoilDrawableCallback = drawableCallback

    override fun b(builder: zn.i_2.a_2) {
        builder.a(n_2::class.java, no.i_2())
    }

    override fun c(textView: TextView) {
        // Null on the first call; after that, an unchanged text hash skips all the work.
        val lastTextHashCode = textView.getTag(R.id_2.markwon_drawables_scheduler_last_text_hashcode) as Int?
        val newHashCode = textView.text.hashCode()
        if (lastTextHashCode == null || lastTextHashCode != newHashCode) {
            textView.setTag(R.id_2.markwon_drawables_scheduler_last_text_hashcode, newHashCode)
            val drawables = e_2.a(textView)
            if (!drawables.isNullOrEmpty()) {
                // This tag stops later calls from adding a second listener.
                if (textView.getTag(R.id_2.markwon_drawables_scheduler) == null) {
                    val attachStateChangeListener = no.d_2(textView)
                    textView.addOnAttachStateChangeListener(attachStateChangeListener)
                    textView.setTag(R.id_2.markwon_drawables_scheduler, attachStateChangeListener)
                }
                val cache = e_2.b_2(textView)
                for (drawable in drawables) {
                    // Each drawable's c is called with a value built from the view, one shared
                    // cache and the drawable's current bounds.
                    val imageDrawable = drawable.e
                    imageDrawable.c(e_2.a_2(textView, cache, imageDrawable.bounds))
                }
            }
        }
    }

    override fun i(builder: zn.f_2.a_2) {
        builder.b = drawableCallback
    }

    override fun k(textView: TextView, markdown: SpannableStringBuilder) {
        e_2.b(textView)
    }

    /**
     * Lives in the companion object, so one map serves every plugin and callback instance in the
     * process.
     */
    companion object {
        // Running image loads per drawable, kept so they can be cancelled.
        val drawableCallbacks = HashMap<no.a_2, g9.d_2>(2)
    }
}
