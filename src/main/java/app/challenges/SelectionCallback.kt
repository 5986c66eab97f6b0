/*
 * Handles a selection, chosen by kind. Kind 0 opens a reminder dialog for a
 * ProgramReminderFragment. Kind 1 stores a chosen dog breed and closes the breed picker. Other
 * kinds write the argument into a Compose MutableState.
 */
package app.challenges

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.weldalio.android.models.data.DogBreed
import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderDialog
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment

class SelectionCallback(val kind: Int, val target: Any?) :
    kotlin.Function1<Any?, Any?> {
  override operator fun invoke(p: Any?): Any? = when (kind) {
    0 -> {
      val fragment = target as ProgramReminderFragment
      // A null reminder throws NullPointerException at this assertion.
      val reminder = (p as ReminderData?)!!
      val marker = reminder.marker
      val dialog = ProgramReminderDialog()
      val bundle = Bundle()
      // Hours and minutes are zero-padded to two digits before going into the dialog arguments;
      // for example, 7 becomes "07" and 45 stays "45".
      val time = String.format("%02d", reminder.hours)
      val minutes = String.format("%02d", reminder.minutes)
      bundle.putString("marker", marker)
      bundle.putString("hours", time)
      bundle.putString("minutes", minutes)
      dialog.arguments = bundle
      // The listener receives both the fragment and the reminder being edited.
      dialog.listener = ReminderFragmentHolder(fragment, reminder)
      dialog.show(fragment.childFragmentManager, dialog.tag)
      Unit
    }
    1 -> {
      val fragment = target as SelectDogBreedsFragment
      val dogBreed = p as DogBreed
      // The breed id is stored in frequency and the breed name by setBreedName.
      fragment.prefs.setFrequency(dogBreed.id)
      fragment.prefs.setBreedName(dogBreed.breed)
      // Only breeds with a negative id log the new_breed event, with the breed name as its value.
      if (dogBreed.id < 0) {
        fragment.analytics.trackEvent(
            "new_breed",
            mapOf(Pair("new_breed", dogBreed.breed))
        )
      }
      fragment.popScreenInteractor.openScreen()
      Unit
    }
    else -> {
      @Suppress("UNCHECKED_CAST")
      (target as MutableState<Any?>).value = p
      Unit
    }
  }
}
