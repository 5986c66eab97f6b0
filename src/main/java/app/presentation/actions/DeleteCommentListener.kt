package app.presentation.actions

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import kotlinx.coroutines.launch

/** The delete dialog's positive button: deletes [comment] through the screen's view model. */
class DeleteCommentListener(
    val host: CurrentChallengeFragment,
    val comment: Comment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        host.viewModel.viewModelScope.launch { host.viewModel.deleteComment(comment) }
    }
}
