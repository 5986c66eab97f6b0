package app.ui.holders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder

/* is a LifecycleEventObserver that manages the video playback based on the lifecycle events. */
class VideoLifecycleObserver(private val videoViewHolder: VideoViewHolder) : LifecycleEventObserver {

    // This method is called whenever the lifecycle owner's state changes.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // It releases the player when the lifecycle owner is in ON_PAUSE state.
            Lifecycle.Event.ON_PAUSE -> videoViewHolder.releasePlayer()
            // It builds the player if it hasn't been built yet and controls are hidden or fullscreen is allowed when the lifecycle owner is in ON_RESUME state.
            Lifecycle.Event.ON_RESUME -> {
                // Without this check, a resume with a live player would build a second one.
                if (videoViewHolder.player == null) {
                    val shouldSkip = videoViewHolder.showControls
                    if (shouldSkip.not() || videoViewHolder.allowFullscreen) {
                        videoViewHolder.binding.videoView.let { videoViewHolder.buildPlayer(it) }
                    }
                }
            }
            // It removes the observer when the lifecycle owner is in ON_DESTROY state.
            Lifecycle.Event.ON_DESTROY -> {
                // Removes the observer the holder registered, so it stops getting events after
                // destroy.
                videoViewHolder.lifecycleOwner.lifecycle.removeObserver(videoViewHolder.lifecycleObserver)
            }

            else -> {}
        }
    }
}
