/*
 * Prepares an article screen from its screen data: b publishes the title, buildContent assembles
 * the list of article strings, and loadProducts either logs analytics and navigates to the product
 * list or reports a missing network. The view receives state only through the three LiveData
 * fields.
 */
package com.weldalio.android.presentation.view.fragments.article

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ArticleString
import com.weldalio.android.models.domain.ArticleStringType
import com.weldalio.android.models.domain.recommendedProductTypeOf
import managers.ContentRepository
import managers.ProductRepository
import navigation.AnimationType
import navigation.NavigationTarget
import products.ProductListScreenData
import screens.ArticleContent
import screens.ArticleScreenData
import services.AnalyticsTracker
import services.NetworkMonitor
import viewmodel.SingleLiveEvent

open class ArticleViewModel(
    private val articleScreenData: ArticleScreenData,
    private val connectivity: NetworkMonitor,
    private val router: ContentRepository,
    private val productRepository: ProductRepository,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    val article = MutableLiveData<ArticleContent>()
    /**
     * Set to true when loadProducts finds no network and to false when it proceeds.
     */
    val networkState = SingleLiveEvent<Boolean>()
    val title = SingleLiveEvent<String?>()

    /**
     * Posts the text title only when the item has no image, and posts null otherwise.
     */
    final override fun b(owner: LifecycleOwner) {
        if (articleScreenData.problemItem.image == null) {
            title.postValue(articleScreenData.problemItem.title)
        } else {
            title.postValue(null)
        }
    }

    fun buildContent() {
        val articles = mutableListOf<ArticleString>()
        if (articleScreenData.problemItem.image != null) {
            // When an image exists, an entry with id -1, empty text and UNKNOWN type is prepended,
            // so the list gains one leading entry; for example, three article strings become four.
            articles.add(ArticleString(-1, "", ArticleStringType.UNKNOWN))
        }
        articles += articleScreenData.problemItem.articleStrings
        article.postValue(ArticleContent(articleScreenData.problemItem, articles))
    }

    fun loadProducts(name: String) {
        if (connectivity.isNetworkAvailable()) {
            networkState.postValue(false)

            val params: MutableMap<String, Any?>
            params = mutableMapOf(
                "source" to "puppyFAQ_checkList",
                "topic" to name
            )
            analytics.logEvent("click_productsRow", params)

            // The product type is derived from the tapped topic name, and the source carries over
            // from this article's screen data.
            val request = ProductListScreenData(recommendedProductTypeOf(name), articleScreenData.source, 1)
            router.navigate(NavigationTarget.PRODUCT_LIST, request, AnimationType.SIDE)
        } else {
            networkState.postValue(true)
        }
    }

}
