package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CurrentStreakItem
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutDataContainer
import com.weldalio.android.models.domain.WorkoutType

interface WorkoutRepository {
    fun getWorkoutCount(): Int
    fun getCurrentStreak(): CurrentStreakItem
    fun saveWorkoutComplete(item: WorkoutCompleteItem): Unit
    fun saveCurrentStreak(item: CurrentStreakItem): Unit
    fun setWorkoutCount(count: Int): Unit
    fun getWorkoutContent(type: WorkoutType?, day: Int): Pair<WorkoutType?, List<ContentItem>>
    fun observeWorkoutData(type: WorkoutType, day: Int): Resource<WorkoutDataContainer>
    fun getWorkoutComplete(): WorkoutCompleteItem
    fun loadCourses(): Unit
}
