package app.interactors

import app.repository.FlowDataSource

/**
 * Holds the health-care repository and hands its list on to the list screen's view model.
 */
class HealthCareHolder(
    private val healthCareRepository: FlowDataSource
) {
    fun loadHealthCare() = healthCareRepository.loadHealthCare()
}
