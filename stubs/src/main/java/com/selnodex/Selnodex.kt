// Stand-in for the Selnodex subscription SDK (a billing service, not served and not rebuilt). It
// knows no paywalls or products and owns no purchases: paywalls come back empty, a restore finds no
// purchase history and the purchaser has no active access level, so every answer is unpaid.
package com.selnodex

import com.android.billingclient.api.SkuDetails
import com.selnodex.api.SelnodexError
import com.selnodex.api.SelnodexErrorCode
import com.selnodex.api.entity.paywalls.PaywallModel
import com.selnodex.api.entity.paywalls.ProductModel
import com.selnodex.api.entity.paywalls.PurchaseModel
import com.selnodex.api.entity.purchaserInfo.PurchaserInfoModel

object Selnodex {
    fun getPaywalls(
        selnodexCallback: (List<PaywallModel>?, List<ProductModel>?, Boolean, SelnodexError?) -> Unit
    ) = selnodexCallback(emptyList(), emptyList(), false, null)

    fun restorePurchases(
        callback: (PurchaserInfoModel?, Map<String, SkuDetails>?, SelnodexError?) -> Unit
    ) = callback(null, null, SelnodexError("No purchases to restore", SelnodexErrorCode.NO_HISTORY_PURCHASES))

    /** No purchase can be made: the flow ends with an error and nothing is bought. */
    fun makePurchase(activity: android.app.Activity, product: ProductModel, callback: (PurchaseModel?, SelnodexError?) -> Unit) =
        callback(null, SelnodexError("Billing is unavailable", SelnodexErrorCode.UNKNOWN))

    fun getPurchaserInfo(callback: (PurchaserInfoModel?, SelnodexError?) -> Unit) =
        callback(PurchaserInfoModel(emptyMap()), null)
}
