package app.listeners

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.tips.TipsFragment

/**
 * The tips tab's recommended-products card (kind 0): opens the store list, as the knowledge
 * list's products item does.
 */
class ProductsClickListener(private val target: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                val fragment = target as TipsFragment
                fragment.analytics.trackEvent("click_recommended_products", mapOf("source" to "learn"))
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.STORE_LIST)
            }
        }
    }
}
