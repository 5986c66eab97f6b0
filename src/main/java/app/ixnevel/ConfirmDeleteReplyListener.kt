/*
 * Dialog button handler that passes deletion of the given reply to the view model's doWork block
 * and then dismisses the dialog; which button was pressed is ignored.
 */
package app.ixnevel

import android.content.DialogInterface
import com.weldalio.android.models.data.Comment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

class ConfirmDeleteReplyListener(
    val fragment:IxneVelFragment,
    val comment: Comment,
):DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface, which: Int) {
        with(fragment.viewModel) {
            doWork {
                deleteReply(this@ConfirmDeleteReplyListener.comment)
            }
        }
        d.dismiss()
    }

}
