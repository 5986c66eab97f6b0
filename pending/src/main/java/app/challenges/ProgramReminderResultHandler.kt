package app.challenges

import app.navigation.Identifiable
import app.navigation.ResultCallback
import zendesk.core.MediaFileResolver

// Holds either the reminder view model (result callback) or the module
// that provides the media file resolver (provider).
class ProgramReminderResultHandler(
  val target: Any
) : ResultCallback, so.a_2<MediaFileResolver> {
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
        viewModel.intervalLiveData.value = interval.title
      }
    }
  }

  /**
   * This works only when the target is a vq.a0_2.
   */
  override fun get(): MediaFileResolver {
    val resolver = (target as vq.a0_2).f()
    un.c_2.b(resolver)
    return resolver
  }
}
