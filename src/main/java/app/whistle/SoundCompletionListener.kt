package app.whistle

import android.media.MediaPlayer

/** Frees the player of one click once its sound has played. */
class SoundCompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        player.release()
    }
}
