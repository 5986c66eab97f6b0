/*
 * Shows the reminder settings for one program. init copies the program title, reminder text and
 * interval from screenData into mutable fields and posts them, with the interval shown by its
 * label. While the screen is resumed, an IntervalResultListener is registered under a result key
 * that onPause clears, so interval results arrive only between those two calls.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.ProgramSettingsStore
import f5.ProgressStore
import f5.ResultManager
import f5.Router
import app.base.SingleLiveEvent
import r6.IntervalEvent
import r6.IntervalResultListener
import app.challenges.ProgramReminderScreenData
import app.analytics.AnalyticsTracker
import s4.NotificationHelper
import java.text.SimpleDateFormat
import java.util.Locale

class ProgramReminderViewModel(
    screenData: ProgramReminderScreenData,
    private val preferences: Router,
    private val programRepository: ContentRepository,
    private val analytics: AnalyticsTracker,
    private val resultManager: ResultManager,
    private val reminderScheduler: ProgressStore,
    private val reminderStore: ProgramSettingsStore,
    private val notificationHelper: NotificationHelper
    ) : BaseViewModel() {

    /**
     * K in the pattern is the hour from 0 to 11, so half past noon formats as "00:30 PM" and a
     * quarter to eleven at night as "10:45 PM". Locale.ENGLISH keeps the AM/PM marker in English
     * on every device.
     */
    val timeFormat = SimpleDateFormat("KK:mm a", Locale.ENGLISH)
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val timeText = MutableLiveData<String>()

    val intervalEvent = SingleLiveEvent<IntervalEvent>()
    val closeEvent = SingleLiveEvent<Unit>()

    /**
     * These are mutable copies of the screen data, and changing them later does not update the
     * LiveData values posted in init.
     */
    var programTitle = screenData.programTitle
    var reminderText = screenData.reminderText
    var reminderInterval = screenData.reminderInterval

    init {
        val title = programTitle
        val subtitle = reminderText
        val time = reminderInterval
        titleText.postValue(title)
        subtitleText.postValue(subtitle)
        // timeText shows the interval's label, not a formatted clock time.
        timeText.postValue(time.label)
    }

    override fun onResume(owner: LifecycleOwner) {
        val resultListener = IntervalResultListener(this)
        resultManager.setResultListener("program_reminder_key_result", "IntervalResult", resultListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        resultManager.clearResult("program_reminder_key_result")
    }
}
