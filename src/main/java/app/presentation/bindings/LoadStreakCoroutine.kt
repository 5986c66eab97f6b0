/*
 * Suspending body that CompleteWorkoutDayViewModel passes to doWork. It reads the workout count
 * and the current streak from the two holders' repositories, and publishes them as the longest and
 * current streaks. It then hands the current streak, as text, to a_2.a along with the tracker and
 * an event name.
 */
package app.presentation.bindings

import kotlinx.coroutines.CoroutineScope

@Suppress(
    "UNUSED_PARAMETER",
    "ClassName",
    "PropertyName",
    "ArrayInDataClass",
    "EnumEntryName",
    "REDUNDANT_CALL_OF_CONVERSION_METHOD",
    "UNUSED_ANONYMOUS_PARAMETER",
    "NestedLambdaShadowedImplicitParameter",
    "RemoveRedundantQualifierName",
    "ObjectPropertyName",
    "UNUSED_VARIABLE",
    "UnusedImport",
    "unused"
)
class LoadStreakCoroutine(val viewModel: CompleteWorkoutDayViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val longest = viewModel.getLongestDaysWorkoutStreakInteractor.workoutRepository.getWorkoutCount()
        val current = viewModel.getCurrentDaysWorkoutStreakInteractor.workoutRepository.getCurrentStreak()
        // postValue hands the value to the main thread, so this works whichever thread doWork runs
        // on. Both values are read before either is posted.
        viewModel.longestStreak.postValue(longest)
        viewModel.currentStreak.postValue(current.currentStreak)
        com.google.android.exoplayer2.source.ads.a_2.a(
            "streak",
            current.currentStreak.toString(),
            viewModel.analyticsGateway,
            "event_workout_streak"
        )
    }
}
