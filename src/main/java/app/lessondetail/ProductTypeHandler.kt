/*
 * Opens the product list step for a recommended product type with the store item included; the !!
 * makes a null type throw NullPointerException instead of navigating.
 */
package app.lessondetail

import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.RecommendedProductType
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import productlist.ProductListScreenData

class ProductTypeHandler(val fragment: LessonDetailFragment) : (RecommendedProductType?) -> Unit {
    override fun invoke(recommendedProductType: RecommendedProductType?) {
        val screenData = ProductListScreenData(
            recommendedProductType!!,
            includeStoreItem = true
        )
        fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PRODUCT_LIST, screenData)
    }
}
