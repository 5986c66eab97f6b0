/*
 * Holds one-off events for a welcome screen: a title signal with no payload, plus two events that
 * each carry a DiscussionForum, one for a click and one for an open.
 */
package com.weldalio.android.presentation.viewmodel

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.DiscussionForum
import app.base.SingleLiveEvent
import app.interactors.PuppyFaqInteractor as ForumRepository

class WelcomeViewModel(
    val welcomeRepository: ForumRepository
) : BaseViewModel() {

    val titleEvent = SingleLiveEvent<Unit>()
    val forumClickEvent = SingleLiveEvent<DiscussionForum>()
    val forumOpenEvent = SingleLiveEvent<DiscussionForum>()
}
