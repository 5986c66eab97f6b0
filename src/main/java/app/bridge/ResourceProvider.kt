/*
 * Adapts a Context to two app interfaces, covering strings, raw resources, identifiers, string
 * arrays, a country code, the current time and opening a browser. getRawPath takes the country
 * from the first source that gives a non-empty value: the first locale, then the SIM, then the
 * network, and otherwise the default.
 */
package app.bridge

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.io.InputStream
import java.util.Locale

class ResourceProvider(private val context: Context) : app.analytics.ResourceProvider, s4.PurchaseNavigator {

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * The caller must close the stream; an unknown ID throws Resources.NotFoundException.
     */
    override fun openStream(id: Int): InputStream {
        return context.resources.openRawResource(id)
    }

    /**
     * Each source sits in its own try, so a failure such as a missing telephony service just moves
     * on to the next source. Locale.ROOT keeps uppercasing independent of the device language;
     * e.g. locale en_US gives "US" and SIM "de" gives "DE".
     */
    override fun getRawPath(defaultCode: String): String {
        var locale: Locale?
        var country: String? = null
        try {
            locale = context.resources.configuration.locales[0]
            country = locale.country
            Log.d("ResourceManager", "detect locale country: $country")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        if (!country.isNullOrEmpty()) {
            locale = Locale.ROOT
            val name: String? = country.uppercase(locale)
            return name ?: defaultCode
        }
        var simCountryIso: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Log.d("ResourceManager", "detect SIM country: " + tm.simCountryIso)
            simCountryIso = tm.simCountryIso
            if (simCountryIso == null || simCountryIso.length <= 0) {
                simCountryIso = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (simCountryIso != null) {
            locale = Locale.ROOT
            val name: String? = simCountryIso.uppercase(locale)
            return name ?: defaultCode
        }
        var networkCountryIso: String? = null
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Log.d("ResourceManager", "detect network country: " + tm.networkCountryIso)
            networkCountryIso = tm.networkCountryIso
            if (networkCountryIso == null || networkCountryIso.length <= 0) {
                networkCountryIso = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When every source is empty, defaultCode is returned exactly as given, not uppercased.
        var countryCode: String = defaultCode
        if (networkCountryIso != null) {
            locale = Locale.ROOT
            countryCode = networkCountryIso.uppercase(locale)
        }
        return countryCode
    }

    /**
     * Searches this app's package; getIdentifier returns 0 when nothing matches.
     */
    override fun getIdentifier2(name: String, path: String?): Int {
        return context.resources.getIdentifier(name, path, context.packageName)
    }

    override fun getStringArray2(id: Int): Array<String> {
        return context.resources.getStringArray(id)
    }

    /**
     * Returns the current wall-clock time in epoch milliseconds.
     */
    override fun getSize(): Long {
        return System.currentTimeMillis()
    }

    /** Opens the page in the device's browser, outside the app's task. */
    override fun openBrowser(url: String) {
        context.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
