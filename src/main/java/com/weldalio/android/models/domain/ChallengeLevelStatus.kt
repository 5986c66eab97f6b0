/*
 * Progress of a challenge level, with values 0 to 2.
 */
package com.weldalio.android.models.domain

enum class ChallengeLevelStatus(val value: Int) {
    NOT_STARTED(0),
    IN_PROGRESS(1),
    COMPLETED(2)
}
