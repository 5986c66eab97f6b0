package app.lessondetail

import android.content.DialogInterface
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment

/** "Get my badge" on the badge popup: the badge is taken and the lesson screen closes. */
class BadgeClickListener(private val fragment: LessonDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.popScreenInteractor.popScreen()
    }
}
