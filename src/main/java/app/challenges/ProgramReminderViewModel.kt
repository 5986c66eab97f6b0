/*
 * Holds the text, interval and one-shot events for the program reminder screen. The constructor's
 * screen data fills the title, description and interval LiveData. While the lifecycle runs, a
 * result listener lets a returned ReminderItem replace the interval and its label. Registration in
 * onCreate and removal in onDestroy use the same key, so each pair of calls leaves no listener
 * behind.
 */
package app.challenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.PurchaseStore
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.GlobalResultListener
import app.interactors.ReminderTask as ReminderNotificationSetup
import app.interactors.ReminderProgramNotifier
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.ResultCallback
import com.weldalio.android.models.domain.ReminderInterval
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The view model of the program reminder screen.
 */
class ProgramReminderViewModel(
  programReminderScreenData: ReminderScreenData,
  val popScreenInteractor: ScreenNavigator,
  val pushScreenInteractor: ScreenAnimationNavigator,
  val analyticsGateway: AnalyticsTracker,
  val globalResultInteractor: GlobalResultListener,
  val updateReminderProgramNotificationItem: ReminderProgramNotifier,
  val setUpReminderProgramNotificationIfNeeded: ReminderNotificationSetup,
  val notificationResolver: PurchaseStore,
) : BaseViewModel() {
  /**
   * Formatter for hours and minutes with an AM/PM marker.
   */
  val timeFormat = SimpleDateFormat("KK:mm a", Locale.ENGLISH)
  val titleLiveData = MutableLiveData<String>()
  val descriptionLiveData = MutableLiveData<String>()
  val intervalLiveData = MutableLiveData<String>()
  /**
   * Signals a time change event.
   */
  val timeEvents = SingleLiveEvent<TimeValue>()
  /**
   * Signals close screen event.
   */
  val closeEvents = SingleLiveEvent<Unit>()
  /**
   * Current program name.
   */
  var programName: String
  /**
   * Current program description.
   */
  var programDescription: String
  /**
   * Internal reminder interval value.
   */
  var reminderInterval: ReminderInterval
  /**
   * The handler keeps a reference to this view model and casts its target back to it. When a
   * result carries an interval, it updates reminderInterval and intervalLiveData.
   */
  override fun onCreate(
    owner: LifecycleOwner
  ) {
    // Subscribe to [ReminderItem] results.
    // Listen for interval changes.
    val callback: ResultCallback = ProgramReminderResultHandler(this)
    globalResultInteractor.registerResultListener(
      "program_reminder_key_result",
      "IntervalResult",
      callback
    )
  }

  /**
   * The key must match the one registered in onCreate.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // Unsubscribe to [ReminderItem] results.
    globalResultInteractor.unregisterResultListener(
      "program_reminder_key_result"
    )
  }
  /**
   * This block sits after the LiveData fields because Kotlin runs initializers in declaration
   * order. If it were moved above them, the LiveData objects would not exist yet when their values
   * are set.
   */
  init {
    this.programName = programReminderScreenData.startTimeString
    this.programDescription = programReminderScreenData.endTimeString
    this.reminderInterval = programReminderScreenData.interval

    titleLiveData.value = programName
    descriptionLiveData.value = programDescription
    intervalLiveData.value = reminderInterval.label
  }

}
