/*
 * Ties a video holder's player to a lifecycle: it is released on pause, rebuilt on resume if
 * absent, and on destroy the holder's playerListener is removed from its lifecycle owner.
 */
package app.ui.holders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class VideoLifecycleObserver2(
    val owner: VideoViewHolder
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val holder = owner
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The null check keeps a resume from binding a second player over one still held.
                if (holder.player == null) {
                    val videoView = holder.binding.playerView
                    holder.bindPlayer(videoView)
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                with(holder) {
                    lifecycleOwner.lifecycle.removeObserver(playerListener)
                }
            }

            // Pausing frees the player; ON_RESUME recreates it from binding.playerView.
            Lifecycle.Event.ON_PAUSE -> {
                with(holder) { releasePlayer() }
            }

            else -> {}
        }
    }
}
