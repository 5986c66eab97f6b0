/*
 * Backs a FAQ screen with two LiveData lists of ProblemItem, problemListLiveData and
 * problemListSource. It also has one-off events for a tapped problem or DiscussionForum, and
 * selectedIndex, which starts at 0.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.DiscussionForum
import com.weldalio.android.models.domain.ProblemItem
import app.base.SingleLiveEvent
import app.interactors.PuppyFaqInteractor as ForumRepository
import app.analytics.ResourceProvider
class PuppyFAQViewModel(
    val faqRepository: ForumRepository,
    val forumRepository: ResourceProvider
) : BaseViewModel() {

    val problemListLiveData = MutableLiveData<List<ProblemItem>>()
    val problemListSource = MutableLiveData<List<ProblemItem>>()
    val problemClickEvent = SingleLiveEvent<ProblemItem>()
    val forumClickEvent = SingleLiveEvent<DiscussionForum>()

    var selectedIndex = 0
}
