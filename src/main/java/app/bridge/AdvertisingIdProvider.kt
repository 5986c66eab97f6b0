/*
 * Supplies the advertising ID through NameProvider, returning an empty string when the ID is null
 * or the lookup throws.
 */
package app.bridge

import android.content.Context
import app.analytics.NameProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdProvider(
    private val context: Context
) : NameProvider {
    override fun getName(): String =
        try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
        } catch (e: Exception) {
            ""
        }
}
