package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent

class PrefsViewModel constructor(
    val prefs: UserPreferences
) : BaseViewModel() {

    /**
     * Three separate Int event streams; observers subscribe to each counter on its own.
     * The referral screen observes retryCounter twice (its tier and its count), so that one keeps
     * its value for every observer.
     */
    val stepCounter = SingleLiveEvent<Int>()
    val retryCounter = MutableLiveData<Int>()
    val errorCounter = SingleLiveEvent<Int>()
}
