/*
 * A single function object whose behavior depends on kind. Kind 0 binds a course to the lesson
 * list of CurrentCoursesDetailsFragment, kind 1 shows an error snackbar, and kind 2 stores the
 * argument in a Compose MutableState. Any other kind forwards a Long to a wrapped function. The
 * casts are not checked against kind, so a mismatched target or argument throws
 * ClassCastException.
 */
package app.listeners

import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LessonAdapter4
import app.helpers.showSnackbar
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment

public class TaggedFunction1(public val kind: Int, public val target: kotlin.Any) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any> {
  public override operator fun invoke(p1: kotlin.Any?): kotlin.Any {
    when {
      this.kind == 0 -> {
        val fragment: CurrentCoursesDetailsFragment = this@TaggedFunction1.target as CurrentCoursesDetailsFragment
        val courseContainer: CourseContainer? = p1 as CourseContainer?
        fragment.courseContainer = courseContainer
        // The fragment already holds the value set above, so a null is stored there before this
        // line throws.
        courseContainer!!
        fragment.viewBinding.currentCourses.layoutManager = LinearLayoutManager(fragment.context)
        if (fragment.viewModel.savedState != null)
          // The state is restored onto the new layout manager before the adapter is set, so the
          // saved scroll position applies when the list first lays out.
          fragment.viewBinding.currentCourses.layoutManager!!.onRestoreInstanceState(fragment.viewModel.savedState)

        fragment.viewBinding.currentCourses.setHasFixedSize(true)
        val adapter: LessonAdapter4 = LessonAdapter4(courseContainer.countOfCompleteLesson, courseContainer.countOfLesson, fragment, fragment.prefs, null)
        fragment.viewBinding.currentCourses.adapter = adapter
        adapter.updateItems(courseContainer.lessons)
        return Unit
      }

      this.kind == 1 -> {
        val fragment: SpecialOfferHFragment = this@TaggedFunction1.target as SpecialOfferHFragment
        showSnackbar(fragment.requireView(), fragment.getString(R.string.selnodex_error))
        // The argument is ignored.
        return Unit
      }

      this.kind == 2 -> {
        (this@TaggedFunction1.target as MutableState<kotlin.Any?>).value = p1
        return Unit
      }

      else -> {
        return (this@TaggedFunction1.target as kotlin.jvm.functions.Function1<kotlin.Long, kotlin.Any>).invoke(p1 as kotlin.Long)
      }
    }
  }
}
