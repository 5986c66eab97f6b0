package app.quizzes

import androidx.sqlite.SQLiteConnection
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesStartFragment

/**
 * _arity 0 takes a QuizzesStartFragment and an image URL. 1 takes a SolviNixFragment and a
 * new step. Any other value takes a workspec id and an SQLiteConnection.
 */
class ImageStepHandler(
    val _arity: Int,
    val receiver: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (_arity) {
            0 -> {
                val fragment = receiver as QuizzesStartFragment
                val url = p0 as String?
                val request = Glide.with(fragment.requireContext()).load(url)
                val context = fragment.requireContext()
                request.apply(AppUtils.imageRequestOptions(context)).into(fragment.binding.imgCongratulation)
                Unit
            }

            1 -> {
                val fragment = receiver as SolviNixFragment
                val item = p0 as StepItem?
                val adapter = fragment.stepAdapter!!
                val step = item!!
                val steps = adapter.steps
                // Appending leaves the old last step at lastIndex - 1. With 3 steps after the add,
                // item 1 is refreshed and item 2 is inserted.
                steps.add(step)
                if (steps.size > 1) {
                    // Lets the previous step redraw itself as no longer being the last one
                    adapter.notifyItemChanged(steps.lastIndex - 1, true)
                }
                adapter.notifyItemInserted(steps.lastIndex)
                // Scrolling happens only when the step's id is -1. Any other step leaves the scroll
                // position where it is.
                if (step.id == -1) {
                    fragment.linearSmoothScroller.targetPosition = fragment.stepAdapter!!.steps.size
                    val layoutManager = fragment.binding.content.layoutManager!!
                    layoutManager.startSmoothScroll(fragment.linearSmoothScroller)
                }
                Unit
            }

            else -> {
                val workSpecId = receiver as String
                val connection = p0 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    // The bind index is 1-based. The finally block closes the statement even when
                    // binding or step throws.
                    statement.bindText(1, workSpecId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
