package com.weldalio.android.presentation.view.fragments.solvinix

import com.weldalio.android.models.domain.StepItem

/** One shown step of the narrative lesson, as the screen's list holds it. */
data class DiffUtilModel(val narrative: Narrative, val step: StepItem) {
    /** The answer chosen on the step: the id of the step it led to, null until answered. */
    data class Narrative(val selectedAnswerId: Int?)
}
