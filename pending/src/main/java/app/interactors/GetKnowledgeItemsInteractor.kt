package app.interactors

interface GetKnowledgeItemsInteractor {
    /**
     * Returns an ArrayList, so callers get a mutable list.
     */
    fun execute(): ArrayList<WebSiteCards>
}
