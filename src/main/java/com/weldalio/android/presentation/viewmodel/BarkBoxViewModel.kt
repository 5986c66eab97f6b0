/*
 * Keeps the selected Bark box option as LiveData plus a navigation event; the enum lists the three
 * box types that can be selected.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import app.base.SingleLiveEvent

class BarkBoxViewModel : BaseViewModel() {
    enum class BarkBoxType { BARK_BOX, BARK_SUPER_CHEWER, DENTAL_KIT}

    val selectedBox = MutableLiveData<BarkBoxType>()
    val navigation = SingleLiveEvent<Unit>()
}
