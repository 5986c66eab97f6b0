package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.ProblemItem

interface FilteredFlowSource {
    fun loadProblems(initialize: Boolean): Resource<List<ProblemItem>>
}
