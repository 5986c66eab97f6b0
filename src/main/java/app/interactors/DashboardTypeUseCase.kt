package app.interactors

import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.DashboardType

/**
 * Suspending handler for a dashboard type; returns the dashboard's cards in display order.
 */
interface DashboardTypeUseCase {
    suspend fun handleDashboardType(dashboardType: DashboardType): List<ContentItem>
}
