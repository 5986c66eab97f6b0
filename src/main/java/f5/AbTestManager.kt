package f5

/** The paywall experiment the user is in. */
interface AbTestManager {
    fun getPaywallTest(): String
    fun paywallTest(): String = getPaywallTest()
    fun paywallTestGroup(): String = getPaywallTest()
    fun isCountdownEnabled(): Boolean
    fun currentPaywallTest(): String = getPaywallTest()
}
