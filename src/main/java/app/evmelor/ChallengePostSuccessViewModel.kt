package app.evmelor

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.SingleLiveEvent
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Comment

/**
 * The challenge-post success screen's state: the comment just posted, what the screen shows of it,
 * and its one-off events. Navigation stays with the fragment, which pops back on [closeClicked]
 * or [doneClicked] and launches the intents that [action] sends.
 *
 * @param comment the posted comment.
 * @param shareText the text the share chooser sends (the invite message with its link).
 */
class ChallengePostSuccessViewModel(
    val comment: Comment,
    private val shareText: String
) : BaseViewModel() {

    /** What [result] shows: the first image of the post (null when it has none) and its text. */
    data class PostResult(val image: String?, val comment: String)

    /** The comment currently shown; setting it again re-publishes [result]. */
    val uiState = MutableLiveData(comment)

    /** The state the screen re-publishes when it comes back to the foreground. */
    val lastUiState: Comment get() = uiState.value ?: comment

    /** The posted image and text, recomputed from [uiState]. */
    val result: LiveData<PostResult> =
        uiState.map { PostResult(it.images?.firstOrNull(), it.messageText) }

    /** Intents the fragment launches for a result (the share chooser). */
    val action = SingleLiveEvent<Intent>()

    /** The screen closes: "later", or a share that ended with RESULT_OK. */
    val closeClicked = SingleLiveEvent<Unit>()

    /** The screen's done action; closes it the same way as [closeClicked]. */
    val doneClicked = SingleLiveEvent<Unit>()

    /** Closes the screen (after a completed share). */
    fun goBack() {
        closeClicked.call()
    }

    fun onLaterClick() {
        closeClicked.call()
    }

    /** Opens the system share chooser with [shareText]; a null title leaves it to the system. */
    fun onShare() {
        val send = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }
        action.value = Intent.createChooser(send, null)
    }
}
