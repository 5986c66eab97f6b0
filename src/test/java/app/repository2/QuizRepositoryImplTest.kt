package app.repository2

import androidx.room.Room
import app.analytics.ResourceProvider
import com.weldalio.android.data.database.WeldaLioDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.InputStream

/** The quizzes come from the bundled content; a result is kept once a quiz, with its latest score. */
@RunWith(RobolectricTestRunner::class)
class QuizRepositoryImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, WeldaLioDatabase::class.java).build()

    private val resources = object : ResourceProvider {
        override fun getString(id: Int) = app.getString(id)
        override fun getStringArray2(id: Int): Array<String> = app.resources.getStringArray(id)
        override fun getIdentifier2(name: String, defType: String?) = app.resources.getIdentifier(name, defType, app.packageName)
        override fun getSize() = 0L
        override fun getRawPath(id: String) = id
        override fun openStream(input: Int): InputStream = app.resources.openRawResource(input)
    }

    @After
    fun close() = database.close()

    @Test
    fun aRetakenQuizKeepsOneResultWithTheLatestScore() = runBlocking(Dispatchers.IO) {
        val repository = QuizRepositoryImpl(database.quizDao(), resources)
        val quiz = repository.getQuizItems().single()
        assertEquals("quiz_dog_signals", quiz.id)

        repository.syncRemote(quiz.id, 1)
        repository.syncRemote(quiz.id, 3)

        val stored = database.quizDao().findQuizByName(quiz.id)!!
        assertEquals(listOf(3, 1), listOf(stored.quizScore, stored.quizStatus))
        assertEquals(1, stored.id)
    }
}
