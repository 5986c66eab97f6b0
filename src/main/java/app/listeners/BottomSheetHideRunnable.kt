/*
 * When run, passes the stored fragment and binding to MyCoursesFragment2.hideSheet with a value of
 * 0f.
 */
package app.listeners

import android.widget.FrameLayout
import com.weldalio.android.databinding.NewMyCoursesBinding

class BottomSheetHideRunnable(layout: FrameLayout, private val host: MyCoursesFragment2, private val holder: NewMyCoursesBinding) : Runnable {
    override fun run() {
        MyCoursesFragment2.hideSheet(host, holder, 0f)
    }
}
