package app.repository2

import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.bridge.PreferencesSettingsStore
import app.resource.ResourceErrorHandler
import com.weldalio.android.data.database.WeldaLioDatabase
import com.weldalio.android.models.domain.CourseLessonStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream

/** Seen items and finished levels go through the Room database and unlock the next level. */
@RunWith(RobolectricTestRunner::class)
class DogBehaviorRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, WeldaLioDatabase::class.java).build()
    private val events = mutableListOf<String>()

    private val resources = object : ResourceProvider {
        override fun getString(id: Int) = app.getString(id)
        override fun getStringArray2(id: Int): Array<String> = app.resources.getStringArray(id)
        override fun getIdentifier2(name: String, defType: String?) = app.resources.getIdentifier(name, defType, app.packageName)
        override fun getSize() = 0L
        override fun getRawPath(id: String) = id
        override fun openStream(input: Int): InputStream = app.resources.openRawResource(input)
    }

    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenName: String, bundle: Map<String, Any>) {}
        override fun trackEvent(event: String, bundle: Map<String, Any>) { events += event }
        override fun trackError(event: String, bundle: Map<String, Any>?) {}
        override fun trackAction(action: String) {}
        override fun setUserProperty(name: String, value: String) {}
        override fun setTrackingEnabled(enabled: Boolean) {}
        override fun setUserProperties(properties: Map<String, String>) {}
    }

    private fun repository() =
        DogBehaviorRepositoryImpl(ResourceErrorHandler(resources), database, analytics, PreferencesSettingsStore(app))

    @After
    fun close() = database.close()

    @Test
    fun seeingEveryItemOfALevelFinishesItAndOpensTheNext() = runBlocking(Dispatchers.IO) {
        val repository = repository()
        val (first, second) = repository.loadDogBehavior(false).data!!
        repository.saveBehaviorElement(first.items[0])
        assertEquals(CourseLessonStatus.NOT_STARTED, first.courseLessonStatus)

        first.items.drop(1).forEach { repository.saveBehaviorElement(it) }
        assertEquals(CourseLessonStatus.COMPLETED, first.courseLessonStatus)
        assertEquals(true, second.isPrevLevelCompleted)
        assertEquals(listOf("event_decode_level_completed"), events)

        // A new repository reads the same state back from the database.
        val (storedFirst, storedSecond) = repository().loadDogBehavior(true).data!!
        assertEquals(CourseLessonStatus.COMPLETED, storedFirst.courseLessonStatus)
        assertEquals(true, storedSecond.isPrevLevelCompleted)
    }
}
