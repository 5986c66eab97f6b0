package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.KnowledgeItem

interface FilteredFlowSource {
    fun loadProblems(initialize: Boolean): Resource<List<KnowledgeItem>>
}
