package app.knowledge

import app.providers.Consumer

class KnowledgeViewModelInitializer : Consumer<KnowledgeViewModel> {

    /**
     * Starts the knowledge load on the view model as soon as it is handed over.
     */
    override fun accept(t: KnowledgeViewModel) {
        t.doWork(LoadKnowledgeContinuation(t, null))
    }
}
