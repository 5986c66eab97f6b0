package app.interactors

import app.bridge.ResourceProvider
import app.mapper2.WeldaLioApiMapperImpl
import app.remote.api.WeldalioApi
import app.repository2.CommentRepository
import app.resource.ResourceErrorHandler
import app.resource.ResultStatus
import backend.BackendRedirect
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Discussion comments go through the use case, repository and API mapper to the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CommentUseCaseTest {
    private val server = BackendServer()
    private lateinit var comments: CommentUseCase

    @Before
    fun setUp() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        val api = Retrofit.Builder().baseUrl("https://api.petservice.example/android/")
            .client(OkHttpClient.Builder().addInterceptor(BackendRedirect()).build())
            .addConverterFactory(GsonConverterFactory.create()).build().create(WeldalioApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        val resources = ResourceProvider(context)
        comments = CommentUseCase(CommentRepository(WeldaLioApiMapperImpl(api, context, resources), ResourceErrorHandler(resources)))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    @Test
    fun postReplyLikeUnlikeAndDelete() = runBlocking {
        val repository = comments.commentRepository
        assertEquals(ResultStatus.SUCCESS, repository.createComment("puppy_1", "u1", "Good dog", "Ann", null).status)
        val posted = repository.loadComments("puppy_1", 0, "u2", 0).data!!.single()

        val reply = comments.addComment(posted.targetId, "u2", "Agreed", "Bo", posted.id)
        assertEquals(ResultStatus.SUCCESS, reply.status)
        comments.likeComment(posted.id, "u2")
        var shown = comments.getComment("u2", posted.id).data!!.comment
        assertEquals(listOf("Agreed"), shown.replies!!.map { it.messageText })
        assertEquals(1, shown.likes)
        assertTrue(shown.userLiked)

        comments.unlike(posted.id, "u2")
        shown = comments.getComment("u2", posted.id).data!!.comment
        assertEquals(0, shown.likes)
        assertFalse(shown.userLiked)

        comments.deleteComment(shown.replies!!.single().id, "u2")
        assertTrue(comments.getComment("u2", posted.id).data!!.comment.replies.orEmpty().isEmpty())
        assertEquals(ResultStatus.SUCCESS, repository.deleteComment(posted.id, "u1").status)
        assertTrue(repository.loadComments("puppy_1", 0, "u1", 0).data!!.isEmpty())
    }

    @Test
    fun unreachableBackendGivesAnError() = runBlocking {
        server.stop()
        assertEquals(ResultStatus.ERROR, comments.commentRepository.loadComments("puppy_1", 0, "u1", 0).status)
    }
}
