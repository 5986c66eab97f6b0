package app.challenges

import app.navigation.Identifiable
import app.navigation.ResultCallback

// Holds the reminder view model, whose interval the result updates. (It also stood for an
// obfuscated support-library provider of a media file resolver, which nothing here asks for.)
class ProgramReminderResultHandler(
  val target: Any
) : ResultCallback {
  /**
   * Results that aren't a ReminderItem, or that have no interval, are ignored.
   */
  override fun onResult(result: Identifiable) {
    val reminderItem = result as? ReminderItem
    if (reminderItem != null) {
      val interval = reminderItem.interval
      if (interval != null) {
        // Here the target must be a ProgramReminderViewModel, or the cast throws.
        val viewModel = target as ProgramReminderViewModel
        viewModel.reminderInterval = interval
        viewModel.intervalLiveData.value = interval.label
      }
    }
  }
}
