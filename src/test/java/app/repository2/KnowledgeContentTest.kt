package app.repository2

import app.bridge.ResourceProvider
import app.resource.ResourceErrorHandler
import app.resource.ResultStatus
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.VideoContentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The knowledge content that ships with the app loads through its repositories, texts resolved. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeContentTest {

    private val resources = ResourceProvider(RuntimeEnvironment.getApplication())

    @Test
    fun healthCareProblemsAndFaqsLoad() {
        val healthCare = HealthCareRepositoryImpl(resources).loadHealthCare()
        assertEquals(ResultStatus.SUCCESS, healthCare.status)
        val vaccination = healthCare.data!!.first()
        assertEquals("Vaccinations", vaccination.title)
        assertTrue(vaccination.contents.any { it is VideoContentItem })
        assertEquals("Vaccinations", (vaccination.contents.first() as TextContentItem).text)

        val problems = KnowledgeRepositoryImpl(ResourceErrorHandler(resources), resources).loadProblems(false)
        assertEquals(listOf("Leash pulling", "Barking"), problems.data!!.map { it.header })
        assertEquals("Why dogs pull", problems.data!!.first().articleList.first().text)

        val puppyFaq = PuppyFaqRepository(resources).observeFlag(true).data!!
        assertEquals(listOf("Before the puppy comes"), puppyFaq.before.map { it.header })
        val trainerFaq = AskTrainerFaqRepositoryImpl(ResourceErrorHandler(resources), resources).loadDogTrainerFaqArticle()!!
        assertEquals(listOf("Which treats to use"), trainerFaq.data!!.map { it.header })
    }
}
