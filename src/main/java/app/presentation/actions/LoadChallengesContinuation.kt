/*
 * Loads the challenges, picks this week's one by a stored index and publishes it, then clears
 * loading and asks for more pages if none is loading; errors post the response message.
 */
package app.presentation.actions

import app.resource.ResultStatus
import java.util.Calendar

internal suspend fun CurrentChallengeViewModel.loadChallenges() {
    val response = challengesInteractor.loadChallenges()
    when (response.status) {
        ResultStatus.ERROR -> {
            stringEvents.value = response.message
        }
        ResultStatus.SUCCESS -> {
            val challenges = response.data!!
            lessons = challenges
            val cal = Calendar.getInstance()
            val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
            // The target is always the next Monday at 01:00 local time: Wednesday (4) gives 5
            // days, Sunday (1) gives 1, and Monday (2) gives 0, which becomes 7.
            val daysUntilNextSunday = (9 - dayOfWeek) % 7
            cal.add(Calendar.DAY_OF_YEAR, if (daysUntilNextSunday == 0) 7 else daysUntilNextSunday)
            cal[Calendar.HOUR_OF_DAY] = 1
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val nextExp = cal.timeInMillis
            // When the stored expiry is before that Monday, the index moves on by one, wrapping to
            // 0 past the last challenge, and that Monday becomes the new expiry.
            if (preferenceManager.getExpiresAt() < nextExp) {
                val newIndex = preferenceManager.getSize() + 1
                preferenceManager.setMaxRetries(if (newIndex < challenges.size) newIndex else 0)
                preferenceManager.setInstalled(nextExp)
            }
            lessonItem = challenges[preferenceManager.getSize()]
            lessonOpened.value = lessonItem!!
            loadingState.value = false
            if (!loading)
                paginationListener.loadMore()
        }
        else -> {}
    }
}
