/*
 * Routes one click to one of four unrelated actions, chosen by the integer kind and applied to an
 * untyped target that is cast when used. Each kind must therefore be paired with its matching
 * target when the listener is created. The video branch reads the holder's control flags, network
 * state and player, and then starts playback, builds a new player or releases the player. The
 * other branches fire a finish event, clear an edit field or pop the screen.
 */
package app.ui.holders

import android.view.View
import app.binding.RecyclerEditBinding
import com.weldalio.android.presentation.view.adapter.viewholders.VideoViewHolder
import com.weldalio.android.presentation.view.fragments.EarnMoneyWeldaLioFragment
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment

// kind selects which type of target this listener acts on
class ActionClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * kind 0 expects a VideoViewHolder, 1 an EarnMoneyWeldaLioFragment, 2 a RecyclerEditBinding,
     * and any other value a ChallengeDetailFragment; a mismatched target makes the cast throw
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as VideoViewHolder
                // The pause callback fires first on every video click, even when the same click
                // then starts playback.
                target.clickListener.onContentPaused()
                val videoViewHolder = target
                with(videoViewHolder.binding) {
                    // When controls are shown and fullscreen is not allowed, the block is skipped
                    // and the click only reports onContentPlayed below.
                    if (!videoViewHolder.showControls || videoViewHolder.allowFullscreen) {
                        if (videoViewHolder.connectionUtils.isNetworkAvailable()) {
                            previewImage.visibility = View.GONE
                            playIcon.visibility = View.GONE
                            videoView.visibility = View.VISIBLE
                            if (videoViewHolder.player != null) {
                                videoViewHolder.playWhenReady = true
                                videoViewHolder.player!!.playWhenReady = true
                            } else {
                                videoViewHolder.playWhenReady = true
                                videoViewHolder.buildPlayer(videoView)
                                return
                            }
                        } else {
                            videoViewHolder.releasePlayer()
                        }
                        // Every path inside this block returns, so onContentPlayed is reached only
                        // when the condition above is false.
                        return
                    }
                    videoViewHolder.clickListener.onContentPlayed()
                }
            }
            1 -> {
                target as EarnMoneyWeldaLioFragment
                target.viewModel.finishEvent.call()
            }
            2 -> {
                target as RecyclerEditBinding
                target.editText.text?.clear()
            }
            else -> {
                target as ChallengeDetailFragment
                target.popScreenInteractor.popScreen()
            }
        }
    }
}
