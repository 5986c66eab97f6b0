/*
 * Holds questions as LiveData, a one-off event carrying the tapped Question, and a nullable
 * listState that stays null until set.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Question
import app.base.SingleLiveEvent
import app.repository2.QuestionRepository

class QuestionsViewModel(
    val questionRepository: QuestionRepository
) : BaseViewModel() {

    val questionListLiveData = MutableLiveData<List<Question>>()
    val questionClickEvent = SingleLiveEvent<Question>()


    var listState: Parcelable? = null
}
