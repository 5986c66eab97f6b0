package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.HealthCareItem

interface FlowDataSource {
    fun loadHealthCare(): Resource<List<HealthCareItem>>
}
