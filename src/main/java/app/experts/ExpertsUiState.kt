package app.experts

/** What the experts tab shows: the behaviour coach's chat and the vet's, each with its access and unread replies. */
data class ExpertsUiState(
    val trainer: ExpertsChatState,
    val vet: ExpertsChatState
)
