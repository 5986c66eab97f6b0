package app.interactors

import app.repository.FlowDataSource

/**
 * Holds only a repository reference and exposes no members.
 */
class HealthCareHolder(
    private val healthCareRepository: FlowDataSource
)
