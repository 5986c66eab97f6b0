package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.weldalio.android.core.purchase.ProductSubscriptionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PurchaseMapperTest {

    private val mapper = PurchaseMapper(AccessLevelMapper())

    private fun details(id: String, type: String) = ProductDetails(id, type, id, "", null, null)

    private fun purchase(id: String, state: Int, orderId: String?) =
        Purchase(orderId, listOf(id), 1_700_000_000_000L, "token", state, true, false)

    @Test
    fun aBoughtSubscriptionIsActiveWithTheLevelOfItsProduct() {
        val model = mapper.toSubscriptionModel(
            purchase("doggy_android_annual_chat_24", Purchase.PurchaseState.PURCHASED, "GPA.1"),
            details("doggy_android_annual_chat_24", BillingClient.ProductType.SUBS)
        )
        assertTrue(model.isActive)
        assertEquals(ProductSubscriptionModel.ProductType.SUBSCRIPTION, model.productType)
        assertEquals("content_and_trainer_chat", model.accessLevel)
        assertEquals("GPA.1", model.vendorTransactionId)
    }

    @Test
    fun aPendingOneTimePurchaseIsNotActive() {
        val model = mapper.toSubscriptionModel(
            purchase("doggy_android_lifetime_34", Purchase.PurchaseState.PENDING, null),
            details("doggy_android_lifetime_34", BillingClient.ProductType.INAPP)
        )
        assertFalse(model.isActive)
        assertEquals(ProductSubscriptionModel.ProductType.NON_CONSUMABLE, model.productType)
        assertEquals("", model.vendorTransactionId)
    }
}
