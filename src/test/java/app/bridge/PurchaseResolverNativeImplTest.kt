package app.bridge

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.BillingFailureException
import app.billing.PurchaseInfo
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store answers unpaid: a purchase fails, and there is nothing to restore. */
@RunWith(RobolectricTestRunner::class)
class PurchaseResolverNativeImplTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val resolver = PurchaseResolverNativeImpl(activity)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `a purchase ends unpaid with a billing failure`() {
        idle()
        var answered = false
        var product: ProductSubscriptionModel? = null
        var error: BillingFailureException? = null
        resolver.launchPurchaseFlow(PurchaseInfo("doggy_android_annual_24", "Google play")) { p, _, e ->
            answered = true
            product = p
            error = e
        }
        idle()
        assertTrue(answered)
        assertNull(product)
        assertNotNull(error)
        assertTrue(error!!.cause !is app.billing.UserCanceledException)
    }

    @Test
    fun `restore finds no purchase and the products stay unknown`() {
        idle()
        var restored: List<ProductSubscriptionModel>? = null
        activity.lifecycleScope.launch { restored = resolver.queryProducts() }
        idle()
        assertEquals(emptyList<ProductSubscriptionModel>(), restored)
        var products: Int? = null
        activity.lifecycleScope.launch { products = resolver.getProducts().size }
        idle()
        assertEquals(0, products)
    }
}
