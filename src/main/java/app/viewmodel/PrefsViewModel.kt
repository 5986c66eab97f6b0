package app.viewmodel

import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent

class PrefsViewModel constructor(
    val prefs: UserPreferences
) : BaseViewModel() {

    /**
     * Three separate Int event streams; observers subscribe to each counter on its own.
     */
    val stepCounter = SingleLiveEvent<Int>()
    val retryCounter = SingleLiveEvent<Int>()
    val errorCounter = SingleLiveEvent<Int>()
}
