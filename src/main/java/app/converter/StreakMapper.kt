package app.converter

import com.weldalio.android.models.data.CurrentStreakInfo
import com.weldalio.android.models.domain.CurrentStreakItem
import com.weldalio.android.models.domain.WorkoutType

/** Maps the stored streak (workout type by index) to its domain item and back. */
class StreakMapper {
    fun toCurrentStreakItem(info: CurrentStreakInfo) = CurrentStreakItem(
        info.lastSaveStreakTimeInMillis,
        info.workoutTypeIndex?.let { WorkoutType.entries.getOrNull(it) },
        info.currentStreak
    )

    fun toCurrentStreakInfo(item: CurrentStreakItem) =
        CurrentStreakInfo(item.lastSaveStreakTimeInMillis, item.workoutType?.ordinal, item.currentStreak)
}
