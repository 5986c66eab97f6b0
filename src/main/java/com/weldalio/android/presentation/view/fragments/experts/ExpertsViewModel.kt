package com.weldalio.android.presentation.view.fragments.experts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.experts.ExpertsChatListCallback
import app.experts.ExpertsChatState
import app.experts.ExpertsUiState
import app.experts.RequestUpdatesCallback
import app.feedback.SubjectScreenData
import app.helpers.isClosedStatus
import kotlinx.coroutines.suspendCancellableCoroutine
import zendesk.support.Request
import zendesk.support.Support

/**
 * The experts tab: each time the screen starts, the support requests and their unread replies are
 * read again; a tap on an unlocked expert opens that expert's chat.
 */
class ExpertsViewModel(fragment: ExpertsFragment) : BaseViewModel() {
    private val prefs: UserPreferences = fragment.prefs

    val state = MutableLiveData<ExpertsUiState>()
    val openChatCommand = SingleLiveEvent<OpenChatCommand>()

    /** The chat to open: its subject, and the open request of that subject when there is one. */
    class OpenChatCommand(val isVet: Boolean, val requestId: String?, val subject: String) {
        fun toData() = SubjectScreenData(subject = subject, loadRequests = true)
    }

    override fun onStart(owner: LifecycleOwner) {
        doWork { state.value = load() }
    }

    private suspend fun load(): ExpertsUiState {
        val provider = Support.INSTANCE.provider().requestProvider()
        val requests = suspendCancellableCoroutine<List<Request>> { provider.getAllRequests(ExpertsChatListCallback(it)) }
        val updates = suspendCancellableCoroutine<Map<String, Int>> { provider.getUpdatesForDevice(RequestUpdatesCallback(it)) }
        fun chat(subject: String, unlocked: Boolean): ExpertsChatState {
            val request = requests.filter { it.subject == subject && !it.isClosedStatus }.maxByOrNull { it.updatedAt?.time ?: 0L }
            return ExpertsChatState(unlocked, request?.id?.let { updates[it] } ?: 0, request?.id)
        }
        return ExpertsUiState(
            chat(SubjectScreenData.COACH_SUBJECT, prefs.hasTrainerChatAccess()),
            chat(SubjectScreenData.VET_SUBJECT, prefs.isVetCareEnabled())
        )
    }

    fun onCoachClick() = open(false, state.value?.trainer, SubjectScreenData.COACH_SUBJECT)

    fun onVetClick() = open(true, state.value?.vet, SubjectScreenData.VET_SUBJECT)

    fun onTrainerClicked() = onCoachClick()

    fun onVetClicked() = onVetClick()

    private fun open(isVet: Boolean, chat: ExpertsChatState?, subject: String) {
        if (chat?.unlocked == true) openChatCommand.value = OpenChatCommand(isVet, chat.requestId, subject)
    }
}
