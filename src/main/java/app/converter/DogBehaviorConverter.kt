/*
 * Builds domain DogBehaviorItem lists from DogBehavior data, reading stored progress through the
 * two DAOs and the pet flag from the user preferences. convertBehaviors walks the behaviors in
 * input order and calls convertElements for each behavior's items. Both use the into_ overloads to
 * turn stored entities into a status. Each built entry also carries a flag taken from the previous
 * entry's completion, so the input order matters.
 */
package app.converter

import app.analytics.UserPreferences
import app.data.dao.DogBehaviorItemDao
import app.data.dao.DogBehaviorLevelDao
import entities.DogBehaviorItemEntity
import entities.DogBehaviorLevelEntity
import app.resources2.JsonResourceLoader
import com.weldalio.android.models.data.DogBehavior
import com.weldalio.android.models.data.DogBehaviorElement
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.DogBehaviorElementItem
import com.weldalio.android.models.domain.DogBehaviorItem
import com.weldalio.android.models.domain.ResultItem

class DogBehaviorConverter(
    private val from: List<DogBehavior>,
    private val dogBehaviorItemDao: DogBehaviorItemDao,
    private val dogBehaviorLevelDao: DogBehaviorLevelDao,
    private val preferenceManager: UserPreferences
) : JsonResourceLoader() {

    suspend fun convertBehaviors(): List<DogBehaviorItem> {
        val list = ArrayList<DogBehaviorItem>()
        // Starts false, so the first behavior never has a completed predecessor; for example,
        // stored statuses 1, 0 and none give the flags false, true, false.
        var previousCompleted = false
        for (behavior in from) {
            val levelStatus = into_(dogBehaviorLevelDao.findByKey(behavior.id))
            val lessonStatus = if (levelStatus == CourseLessonStatus.COMPLETED) {
                CourseLessonStatus.COMPLETED
            } else {
                CourseLessonStatus.NOT_STARTED
            }
            var isFree = behavior.isFree
            // A user with a pet unlocks every behavior; otherwise the behavior's own isFree value
            // stands.
            if (preferenceManager.hasPet() || isFree) {
                isFree = true
            }
            val elements = convertElements(behavior.items)
            list.add(
                DogBehaviorItem(
                    behavior.id,
                    behavior.image,
                    isFree,
                    elements,
                    lessonStatus,
                    previousCompleted
                )
            )
            // Set only after the item is added, so this value reaches the next behavior, not the
            // current one.
            previousCompleted = lessonStatus == CourseLessonStatus.COMPLETED
        }
        return list
    }

    // A stored status of 1 means completed; anything else counts as not started.
    private fun into_(lesson: DogBehaviorLevelEntity?): CourseLessonStatus {
        return when {
            lesson == null -> CourseLessonStatus.NOT_STARTED
            lesson.status == 1 -> CourseLessonStatus.COMPLETED
            else -> CourseLessonStatus.NOT_STARTED
        }
    }

    suspend fun convertElements(items: List<DogBehaviorElement>): List<DogBehaviorElementItem> {
        val list = ArrayList<DogBehaviorElementItem>()
        // Unlike the behavior loop, this starts true, so the first element of each behavior is
        // treated as having a completed predecessor.
        var previousCompleted = true
        for (item in items) {
            // Items are looked up by level id and item id together, so the same item id under
            // another level is a separate record.
            val lessonStatus = into_(dogBehaviorItemDao.findItem(item.levelId, item.id))
            val results = item.results.map { result ->
                ResultItem(result.id, result.answer, result.isCorrect, result.resultString)
            }
            val status = into_(dogBehaviorItemDao.findItem(item.levelId, item.id))
            list.add(
                DogBehaviorElementItem(
                    item.levelId,
                    item.id,
                    item.videoUrl,
                    item.question,
                    item.previewImage,
                    results,
                    item.isFree,
                    item.orientation,
                    status,
                    previousCompleted
                )
            )
            // The next element's flag comes from this element's own stored status, not from its
            // behavior's level status.
            previousCompleted = lessonStatus == CourseLessonStatus.COMPLETED
        }
        return list
    }

    // A stored status of 1 means completed; anything else counts as not started.
    fun into_(lesson: DogBehaviorItemEntity?): CourseLessonStatus {
        return when {
            lesson == null -> CourseLessonStatus.NOT_STARTED
            lesson.status == 1 -> CourseLessonStatus.COMPLETED
            else -> CourseLessonStatus.NOT_STARTED
        }
    }
}
