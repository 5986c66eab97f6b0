/*
 * A click handler that sends the workout-day content screen back through its view model's router,
 * once per click.
 */
package app.presentation.bindings

import android.view.View
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment

class ContinueClickListener(
  val fragment: WorkoutDayContentFragment
) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.viewModel.router.back()
  }
}
