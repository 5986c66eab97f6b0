package app.helpers

import app.billing.Product2
import billing.AccessLevelMapper
import billing.PurchaseMapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** The paywalls' monthly price and the free-user rule that the purchase checks store as "freeUser". */
class PaywallPriceRulesTest {

    @Test
    fun monthlyPriceIsTheStorePriceInMicrosOverTheMonths() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val annual = Product2("doggy_android_annual_24", Product2.ProductType.SUBSCRIPTION, "", "$23.99", 23_990_000, "USD", "", "P1Y", "", "standard")
            assertEquals("$2.00", formatPrice(annual, 12f))
            assertEquals("$8.00", formatPrice(annual, 3f))
        } finally {
            Locale.setDefault(saved)
        }
    }

    private fun bought(productId: String, state: Int = Purchase.PurchaseState.PURCHASED) = PurchaseMapper(AccessLevelMapper()).toSubscriptionModel(
        Purchase("o1", listOf(productId), 1L, "t1", state, true, true),
        ProductDetails(productId, BillingClient.ProductType.SUBS, "", "", null, emptyList())
    )

    /** The restore and sign-in checks store !hasContentAndTrainerChat && isNotStandardSubscriber. */
    private fun freeUser(vararg owned: ProductSubscriptionModel) =
        !hasContentAndTrainerChat(owned.toList()) && isNotStandardSubscriber(owned.toList())

    @Test
    fun onlyAnActiveContentPlanEndsTheFreeUser() {
        assertTrue(freeUser())
        assertTrue(freeUser(bought("doggy_android_annual_24", Purchase.PurchaseState.PENDING)))
        assertTrue(freeUser(bought("doggy_android_month_19_chatonly")))
        assertTrue(hasTrainerChatOnly(listOf(bought("doggy_android_month_19_chatonly"))))
        assertFalse(freeUser(bought("doggy_android_annual_24")))
        assertFalse(freeUser(bought("doggy_android_annual_chat_24")))
    }
}
