/*
 * Carries a title, a message and a share value for a referral details screen, each as an Int
 * one-off event.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
class ReferralDetailsViewModel(
    val referralRepository: UserPreferences
) : BaseViewModel() {

    val titleEvent = SingleLiveEvent<Int>()
    val messageEvent = SingleLiveEvent<Int>()
    val shareEvent = SingleLiveEvent<Int>()
}
