/*
 * Declares a call that returns a mutable list of knowledge items.
 */
package app.interactors

import com.weldalio.android.models.domain.KnowledgeItem

interface GetKnowledgeItemsInteractor {
    fun execute(): ArrayList<KnowledgeItem>
}
