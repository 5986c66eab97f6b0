package app.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LessonListApi
import com.weldalio.android.databinding.NewMyCoursesBinding

class ScrollProgressListener(
    val owner: MyCoursesFragment2,
    val overlay: NewMyCoursesBinding,
    val scrollRange: Float
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Any layout manager other than LinearLayoutManager cannot locate the active row, so
        // progress resets to 0.
        val lm = rv.layoutManager as? LinearLayoutManager ?: run { MyCoursesFragment2.applyScrollProgress(owner, overlay, 0f); return }
        val activePos = (owner.lessonAdapter as LessonListApi?)?.getActiveItemPosition() ?: -1
        // A negative position, including the -1 used when there is no adapter, means no active
        // item and zero progress.
        if (activePos < 0) { MyCoursesFragment2.applyScrollProgress(owner, overlay, 0f); return }
        val child: View? = lm.findViewByPosition(activePos)
        // How far the active item has moved under the top padding, clamped to 0..1;
        // an item already scrolled out past the top counts as fully done.
        val p = when {
            // With paddingTop 20, child.top -30 and scrollRange 100, progress is (20 - -30) / 100
            // = 0.5.
            child != null -> ((rv.paddingTop - child.top) / scrollRange).coerceIn(0f, 1f)
            lm.findFirstVisibleItemPosition() > activePos -> 1f
            else -> 0f
        }
        MyCoursesFragment2.applyScrollProgress(owner, overlay, p)
    }
}
