package app.animation

import app.ui.holders.LoadingDotsViewHolder

/**
 * A delayed step of an animation; kind 1, the only one the app posts, starts the typing dots of
 * a narrative lesson's holder.
 */
class AnimateDotsRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as LoadingDotsViewHolder).animateDots()
    }
}
