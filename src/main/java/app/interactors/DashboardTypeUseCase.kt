package app.interactors

import com.weldalio.android.models.domain.DashboardType

/**
 * Suspending handler for a dashboard type, with no return value.
 */
interface DashboardTypeUseCase {
    suspend fun handleDashboardType(dashboardType: DashboardType)
}
