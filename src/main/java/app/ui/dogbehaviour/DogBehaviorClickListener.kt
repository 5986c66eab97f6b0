/*
 * Click handler that, for kind 0, opens the current dog behavior video full screen through the
 * owner's permissionLauncher, handing over the player's current position; every other kind ignores
 * the click.
 */
package app.ui.dogbehaviour

import android.view.View
import androidx.fragment.app.Fragment
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment

/**
 * kind 0 casts owner to DogBehaviorContentFragment, so a mismatched owner throws ClassCastException.
 */
internal class DogBehaviorClickListener(
    val owner: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View): Unit {
        when (kind) {
            0 -> {
                val fragment = owner as DogBehaviorContentFragment
                // The item passed on has a fixed id of "1", no autoplay, looping on and state
                // PLAY. Its preview URL is cdnBaseUrl plus previewImage plus ".jpg". lastPosition
                // reads player!!, so a click while the fragment has no player throws.
                fragment.permissionLauncher.launch(
                    VideoFullScreenActivity.createIntent(
                        fragment.requireContext(),
                        VideoContentItem(
                            id = "1",
                            type = ContentType.VIDEO,
                            videoUrl = fragment.screenData.item.videoUrl,
                            previewImage = fragment.cdnBaseUrl + fragment.screenData.item.previewImage + ".jpg",
                            autoPlay = false,
                            looped = true,
                            lastPosition = fragment.player!!.currentPosition,
                            videoState = VideoState.PLAY
                        )
                    ),
                    null
                )
            }
            else -> Unit
        }
    }
}
