/*
 * Click handler for two screens picked by kind. Kind 0 sends the clicked ResultItem to the
 * DogBehaviorContentFragment view model's onItemClickCoroutine through doWork. Any other kind, on
 * an EvmeLorSuccessFragment, records the share click and opens a share chooser.
 */
package app.ui.dogbehaviour

import android.content.Intent
import app.listeners.BaseScreenFragment
import com.weldalio.android.R
import com.weldalio.android.models.domain.ResultItem
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorContentFragment

class ResultActionHandler(
    val owner: BaseScreenFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = owner as DogBehaviorContentFragment
                val resultItem = arg as ResultItem
                fragment.viewModel.doWork { fragment.viewModel.onItemClickCoroutine(resultItem) }
            }
            else -> {
                val fragment = owner as EvmeLorSuccessFragment
                fragment.analytics.trackAction("click_challenge_postShare")
                // A plain-text SEND intent whose text is the challenges_share string formatted
                // with a fixed invite link; the chooser has no title and is launched through
                // resultLauncher with no options.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.getString(R.string.challenges_share, "https://invite.example/friends")
                    )
                    type = "text/plain"
                }
                fragment.resultLauncher.launch(Intent.createChooser(intent, null), null)
            }
        }
    }
}
