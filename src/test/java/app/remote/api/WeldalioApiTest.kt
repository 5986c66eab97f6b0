package app.remote.api

import app.di2.RetrofitClientProvider
import backend.BackendRedirect
import backend.BackendServer
import com.weldalio.android.models.data.CommentDeleteInfo
import com.weldalio.android.models.data.CommentInfo
import com.weldalio.android.models.data.CommentSendInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The app's comment calls, through the app's own HTTP client and its setting, reach the backend replacement. */
class WeldalioApiTest {
    private val server = BackendServer()
    private lateinit var api: WeldalioApi

    @Before
    fun setUp() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        api = RetrofitClientProvider.Holder.INSTANCE.get() as WeldalioApi
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    @Test
    fun postedCommentComesBackInItsListWithReplyAndLike() = runBlocking {
        val posted = api.postChatComment(CommentSendInfo(CommentInfo("Ann", "Good dog", "lesson_1", "u1"), "h")).comments[0]
        api.postChatReply(CommentSendInfo(CommentInfo("Bo", "Agreed", "lesson_1", "u2", posted.id), "h"))
        api.likeComment(CommentDeleteInfo(posted.id, "u2", "h"))

        val list = api.fetchChatComments("lesson_1", 10, 0, "u2", 0).comments
        assertEquals(listOf("Good dog"), list.map { it.messageText })
        assertEquals(1, list[0].likes)
        assertTrue(list[0].userLiked)
        assertEquals(listOf("Agreed"), list[0].replies!!.map { it.messageText })
        assertTrue(api.fetchChatComments("lesson_2", 10, 0, "u2", 0).comments.isEmpty())
    }
}
