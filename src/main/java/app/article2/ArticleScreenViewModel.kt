package app.article2

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.UserPreferences
import app.article.ArticleScreenData
import app.article.ArticleViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator

/**
 * Passes everything except preferenceManager up to ArticleViewModel, whose pushScreenInteractor
 * and analytics it exposes.
 */
class ArticleScreenViewModel(
    articleScreenData: ArticleScreenData,
    connectionUtils: NetworkMonitor,
    pushScreenInteractor: ScreenAnimationNavigator,
    popScreenInteractor: ScreenNavigator,
    analytics: AnalyticsTracker,
    val preferenceManager: UserPreferences
) : ArticleViewModel(
    articleScreenData,
    connectionUtils,
    pushScreenInteractor,
    popScreenInteractor,
    analytics
)
