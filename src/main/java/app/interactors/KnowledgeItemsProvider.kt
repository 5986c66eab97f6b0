/*
 * Builds the knowledge-screen card list from the stored dog parent type, the app's language string
 * and whether a pet is saved. execute reads these settings on every call and returns a new list.
 * Ordinals 1 and 3 put problems before puppy cards, 0 and 2 reverse that order, and any other
 * ordinal throws. For ru and uk only two FAQ cards come first and no products card is added.
 */
package app.interactors

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import com.weldalio.android.R
import com.weldalio.android.models.domain.DogParentType
import com.weldalio.android.models.domain.KnowledgeItem
import com.weldalio.android.models.domain.KnowledgeType

class KnowledgeItemsProvider(
    private val preferenceManager: UserPreferences,
    private val resourceManager: ResourceProvider,
) : GetKnowledgeItemsInteractor {
    override fun execute(): ArrayList<KnowledgeItem> {
        val type = DogParentType.fromCode(preferenceManager.getDogParentType())
        val language = resourceManager.getString(R.string.language)

        val list = arrayListOf<KnowledgeItem>()

        when (type.ordinal) {
            1, 3 -> {
                // For ru or uk the ids are 0, 1 and 5, so no quiz is shown even when a pet exists.
                if (language == "ru" || language == "uk") {
                    list.add(KnowledgeItem("0", KnowledgeType.PROBLEMS_FAQ))
                    list.add(KnowledgeItem("1", KnowledgeType.PUPPY_FAQ))
                } else {
                    // Example: ordinal 1, language en, no pet gives 1 PROBLEMS_FAQ, 3
                    // DOG_BEHAVIOUR, 4 PUPPY_FAQ, 5 HEALTH_CARE, 6 RECOMMENDED_PRODUCTS; id 2 is
                    // never used.
                    if (preferenceManager.hasPet()) list.add(KnowledgeItem("0", KnowledgeType.QUIZ))
                    list.add(KnowledgeItem("1", KnowledgeType.PROBLEMS_FAQ))
                    list.add(KnowledgeItem("3", KnowledgeType.DOG_BEHAVIOUR))
                    list.add(KnowledgeItem("4", KnowledgeType.PUPPY_FAQ))
                }
                // HEALTH_CARE with id 5 is added for every language, after the language-specific
                // cards.
                list.add(KnowledgeItem("5", KnowledgeType.HEALTH_CARE))
                if (language != "ru" && language != "uk") list.add(KnowledgeItem("6", KnowledgeType.RECOMMENDED_PRODUCTS))
            }
            0, 2 -> {
                if (language == "ru" || language == "uk") {
                    list.add(KnowledgeItem("0", KnowledgeType.PUPPY_FAQ))
                    list.add(KnowledgeItem("1", KnowledgeType.PROBLEMS_FAQ))
                } else {
                    if (preferenceManager.hasPet()) list.add(KnowledgeItem("0", KnowledgeType.QUIZ))
                    list.add(KnowledgeItem("1", KnowledgeType.PUPPY_FAQ))
                    list.add(KnowledgeItem("3", KnowledgeType.DOG_BEHAVIOUR))
                    list.add(KnowledgeItem("4", KnowledgeType.PROBLEMS_FAQ))
                }
                list.add(KnowledgeItem("5", KnowledgeType.HEALTH_CARE))
                if (language != "ru" && language != "uk") list.add(KnowledgeItem("6", KnowledgeType.RECOMMENDED_PRODUCTS))
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return list
    }
}
