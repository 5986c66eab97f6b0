/*
 * Callback taking one untyped value whose meaning depends on kind: 0 treats it as a Boolean that
 * shows or hides the quiz list's loading view, 1 ignores it, sets one pending request and opens
 * the become-influencer step, and any other kind treats it as a raw resource id and plays that
 * sound.
 */
package app.quizzes

import android.media.MediaPlayer
import androidx.core.view.isVisible
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.whistle.ClickerFragment
import app.whistle.SoundCompletionListener
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment

class FragmentResultHandler(
    val data: BaseScreenFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
            when (kind) {
                0 -> {
                    (data as QuizzesListFragment).viewBinding.loading.isVisible = value as Boolean
                }
                1 -> {
                    val fragment = data as ProfileFragment
                    fragment.viewModel.pendingRequests = 1
                    fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.BECOME_INFLUENCER)
                }
                else -> {
                    val fragment = data as ClickerFragment
                    // A value that is not an Int fails here with ClassCastException before any
                    // player is created.
                    val descriptor = fragment.resources.openRawResourceFd(value as Int)
                    val player = MediaPlayer()
                    player.setVolume(1.0f, 1.0f)
                    player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                    // setDataSource has already taken the descriptor's offset and length, so the
                    // asset descriptor can be closed once it returns.
                    descriptor.close()
                    // prepare is synchronous, so it blocks the calling thread until the sound is
                    // ready to start.
                    player.prepare()
                    player.start()
                    // Each call creates its own player, which is handed to SoundCompletionListener
                    // for when playback ends.
                    player.setOnCompletionListener(SoundCompletionListener(player))
                }
            }
    }
}
