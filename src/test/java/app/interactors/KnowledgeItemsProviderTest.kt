package app.interactors

import org.robolectric.RuntimeEnvironment
import app.bridge.PreferencesSettingsStore
import app.bridge.ResourceProvider
import com.weldalio.android.models.domain.KnowledgeType
import com.weldalio.android.models.domain.KnowledgeType.DOG_BEHAVIOUR
import com.weldalio.android.models.domain.KnowledgeType.HEALTH_CARE
import com.weldalio.android.models.domain.KnowledgeType.PROBLEMS_FAQ
import com.weldalio.android.models.domain.KnowledgeType.PUPPY_FAQ
import com.weldalio.android.models.domain.KnowledgeType.QUIZ
import com.weldalio.android.models.domain.KnowledgeType.RECOMMENDED_PRODUCTS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The knowledge sections: by the dog parent type, the quiz flag and the app's language. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeItemsProviderTest {

    private fun sections(parentType: String, hasPet: Boolean): List<KnowledgeType> {
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesSettingsStore(context)
        preferences.setDogParentType(parentType)
        preferences.setRate(hasPet)
        return KnowledgeItemsProvider(preferences, ResourceProvider(context)).execute().map { it.type }
    }

    @Test
    fun englishPuppyParentWithAPetGetsEverySection() {
        assertEquals(
            listOf(QUIZ, PUPPY_FAQ, DOG_BEHAVIOUR, PROBLEMS_FAQ, HEALTH_CARE, RECOMMENDED_PRODUCTS),
            sections("puppy", hasPet = true)
        )
    }

    @Test
    fun englishAdultDogWithoutQuizStartsWithProblems() {
        assertEquals(
            listOf(PROBLEMS_FAQ, DOG_BEHAVIOUR, PUPPY_FAQ, HEALTH_CARE, RECOMMENDED_PRODUCTS),
            sections("adult", hasPet = false)
        )
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianGetsTheTwoFaqsAndHealthCareOnly() {
        assertEquals(listOf(PUPPY_FAQ, PROBLEMS_FAQ, HEALTH_CARE), sections("puppy", hasPet = true))
        assertEquals(listOf(PROBLEMS_FAQ, PUPPY_FAQ, HEALTH_CARE), sections("wanna_be_dog_parent", hasPet = true))
    }
}
