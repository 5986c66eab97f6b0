/*
 * Starts loading knowledge content on each view model it accepts.
 */
package app.knowledge

import androidx.core.util.Consumer

class KnowledgeViewModelInitializer : Consumer<KnowledgeViewModel> {

    override fun accept(t: KnowledgeViewModel) {
        t.loadKnowledge()
    }
}
