/*
 * Turns a stored list of five integers from FeedingScheduleSource into a FeedingSchedulePlan, and
 * passes schedule edits and clears straight through to that source. The class keeps no state of
 * its own. Every method is a suspend call that reads or writes the repository, so resolvePlan and
 * loadStatuses reflect whatever the last setMealWindow or sync left there. resolvePlan compares
 * the whole list, in order, against fixed lists, while loadStatuses hands back the same list
 * unmapped.
 */
package app.interactors

import com.weldalio.android.models.domain.FeedingSchedulePlan
import app.repository.FeedingScheduleSource

/**
 * The repository is the only collaborator and is a public val, so callers can reach the source
 * directly as well as through these methods.
 */
class FeedingScheduleResolver(val repository: FeedingScheduleSource) {

    /**
     * Empties the stored schedule through clearSchedule and does nothing more; a later resolvePlan
     * sees whatever the source returns once cleared.
     */
    suspend fun sync() {
        repository.clearSchedule()
    }

    // Maps the stored selection to a feeding plan; unknown combinations fall back to VARIANT_01.
    suspend fun resolvePlan(): FeedingSchedulePlan {
        // The same call backs loadStatuses, so a caller that wants both the raw list and the plan
        // reads the source twice, and each read is independent.
        val meals = repository.loadFeedingSchedule()
        // Matching uses List equality, so size, order and every element must agree: listOf(1, 2,
        // 5, 4, 12) gives VARIANT_02, while the same numbers reordered, a shorter or longer list,
        // or an empty list reach the else branch. Branches are tested top to bottom and the first
        // equal list wins.
        return when (meals) {
            // Lists starting with 1. Here the fourth and fifth values mostly pick the plan, and
            // the second and third change it only in some rows: (1, 14, 5, 10, 12) gives
            // VARIANT_04 but (1, 14, 11, 10, 12) gives VARIANT_07, and (1, 14, 11, 10, 6) gives
            // VARIANT_08 instead of VARIANT_05.
            listOf(1, 2, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_02
            listOf(1, 8, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_02
            listOf(1, 14, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_03
            // Every list of the form (1, x, y, 4, 6) in this group yields VARIANT_01, the same
            // plan the else branch returns, so these rows do not change the outcome for those
            // inputs.
            listOf(1, 2, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 8, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 14, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 2, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_04
            listOf(1, 8, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_04
            listOf(1, 14, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_04
            listOf(1, 2, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_05
            listOf(1, 8, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_05
            listOf(1, 14, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_05
            listOf(1, 2, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_02
            listOf(1, 8, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_02
            listOf(1, 14, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_03
            listOf(1, 2, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 8, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 14, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_01
            listOf(1, 2, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_04
            listOf(1, 8, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_04
            listOf(1, 14, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_07
            listOf(1, 2, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_05
            listOf(1, 8, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_05
            listOf(1, 14, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_08
            listOf(1, 2, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_09
            listOf(1, 8, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_09
            listOf(1, 14, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_10
            listOf(1, 2, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_11
            listOf(1, 8, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_11
            listOf(1, 14, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_11
            listOf(1, 2, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_09
            listOf(1, 8, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_09
            listOf(1, 14, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_09
            listOf(1, 2, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_12
            listOf(1, 8, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_12
            listOf(1, 14, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_12
            // Lists starting with 7. Here the second and third values matter more: (7, 2, 5, 4, 6)
            // gives VARIANT_15 but (7, 8, 5, 4, 6) gives VARIANT_16, and changing the third value
            // to 11 in (7, 8, 11, 4, 6) brings it back to VARIANT_15.
            listOf(7, 2, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_13
            listOf(7, 8, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_13
            listOf(7, 14, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_14
            listOf(7, 2, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_15
            listOf(7, 8, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_16
            listOf(7, 14, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_16
            listOf(7, 2, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 8, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 14, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 2, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 8, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 14, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 2, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_13
            listOf(7, 8, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_13
            listOf(7, 14, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_14
            listOf(7, 2, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_15
            listOf(7, 8, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_15
            listOf(7, 14, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_16
            listOf(7, 2, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 8, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 14, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_17
            listOf(7, 2, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 8, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 14, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_18
            listOf(7, 2, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_19
            listOf(7, 8, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_19
            listOf(7, 14, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_20
            listOf(7, 2, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_21
            listOf(7, 8, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_21
            listOf(7, 14, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_22
            listOf(7, 2, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_19
            listOf(7, 8, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_19
            listOf(7, 8, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_21
            listOf(7, 14, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_20
            listOf(7, 2, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_21
            listOf(7, 4, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_21
            listOf(7, 14, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_22
            // Lists starting with 13. In this group the second and third values never change the
            // result; the fourth and fifth alone decide it: (4, 12) gives VARIANT_23, (4, 6)
            // VARIANT_24, (10, 12) VARIANT_25, (10, 6) VARIANT_26, (16, 12) VARIANT_27 and (16, 6)
            // VARIANT_28.
            listOf(13, 2, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 8, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 14, 5, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 2, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 8, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 14, 5, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 2, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 8, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 14, 5, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 2, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 8, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 14, 5, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 2, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 8, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 14, 11, 4, 12) -> FeedingSchedulePlan.VARIANT_23
            listOf(13, 2, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 8, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 14, 11, 4, 6) -> FeedingSchedulePlan.VARIANT_24
            listOf(13, 2, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 8, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 14, 11, 10, 12) -> FeedingSchedulePlan.VARIANT_25
            listOf(13, 2, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 8, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 14, 11, 10, 6) -> FeedingSchedulePlan.VARIANT_26
            listOf(13, 2, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 8, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 8, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 14, 5, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 2, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 8, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 14, 5, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 2, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 8, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 8, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 14, 11, 16, 12) -> FeedingSchedulePlan.VARIANT_27
            listOf(13, 2, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 4, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            listOf(13, 14, 11, 16, 6) -> FeedingSchedulePlan.VARIANT_28
            else -> FeedingSchedulePlan.VARIANT_01
        }
    }

    /**
     * Returns the stored list unmapped. It is the same input that resolvePlan compares, so any
     * result here can be looked up in the table above to see which plan it yields.
     */
    suspend fun loadStatuses(): List<Int> = repository.loadFeedingSchedule()

    /**
     * Forwards straight to updateFeedingTime with no range check on mealIndex or hour in this
     * class. The next resolvePlan re-reads the source, so one changed value can move the result to
     * a different plan or to the VARIANT_01 fallback.
     */
    suspend fun setMealWindow(mealIndex: Int, hour: Int) {
        repository.updateFeedingTime(mealIndex, hour)
    }
}
