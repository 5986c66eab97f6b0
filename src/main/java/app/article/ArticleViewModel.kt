/*
 * Drives the article screen from one ArticleScreenData. It publishes the rows to show, sets the
 * title on resume, logs analytics when the article closes or a product row is tapped, and
 * navigates. The title and the leading picture row both depend on whether the article has a
 * picture, so the two stay in step.
 */
package app.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ArticleString
import com.weldalio.android.models.domain.ArticleStringType
import com.weldalio.android.models.domain.parseRecommendedProductType
import productlist.ProductListScreenData

open class ArticleViewModel constructor(
    val articleScreenData: ArticleScreenData,
    val connectionUtils: NetworkMonitor,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    val articleData = MutableLiveData<ArticleData?>()
    val networkErrorState = SingleLiveEvent<Boolean?>()
    val titleData = SingleLiveEvent<String?>()

    /**
     * Rebuilt on every read. When the article has a picture, a placeholder row with id -1 and type
     * UNKNOWN comes first, so there is one more row than the article list holds.
     */
    private val articleDataList: ArrayList<ArticleString>
        get() {
            val list = ArrayList<ArticleString>()
            if (articleScreenData.articleDetail.picture != null)
                list.add(ArticleString(-1, "", ArticleStringType.UNKNOWN))
            list.addAll(articleScreenData.articleDetail.articleList)
            return list
        }

    /**
     * Posts a fresh ArticleData built from the current detail and rows, and is meant to be called
     * from the main thread.
     */
    fun publishArticleData() {
        articleData.setValue(ArticleData(articleScreenData.articleDetail, articleDataList))
    }

    fun closeArticle() {
        // The close event is tracked only when a source name was given, but the screen is popped
        // in every case.
        articleScreenData.sourceName?.run {
            analytics.trackEvent(
                "close_article",
                mapOf(
                    "source" to this,
                    "article_name" to articleScreenData.articleDetail.header
                )
            )
        }
        popScreenInteractor.popScreen()
    }

    fun openProductList(name: String) {
        // Offline, only the error flag is raised; online, it is cleared before tracking and
        // navigating.
        if (connectionUtils.isNetworkAvailable()) {
            networkErrorState.setValue(false)
            analytics.trackEvent(
                "click_productsRow",
                mapOf(
                    "source" to "puppyFAQ_checkList",
                    "topic" to name
                )
            )
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.PRODUCT_LIST,
                ProductListScreenData(
                    type = parseRecommendedProductType(name),
                    includeStoreItem = articleScreenData.isDeepLink
                ),
                AnimationType.SIDE
            )
        } else {
            networkErrorState.setValue((true))
        }
    }

    /**
     * The header becomes the title only when there is no picture; otherwise the title is cleared.
     */
    override fun onResume(owner: LifecycleOwner) = articleScreenData.articleDetail.run {
        if (picture == null) {
            titleData.setValue((header))
        } else {
            titleData.setValue((null))
        }
    }
}
