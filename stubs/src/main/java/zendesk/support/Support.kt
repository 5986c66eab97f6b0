// Stand-in for Zendesk Support (not served): the support requests are kept on the device.
package zendesk.support

import requests.RequestCallback

enum class Support {
    INSTANCE;

    private val provider = ProviderStore()

    fun provider(): ProviderStore? = provider

    class ProviderStore {
        private val requests = RequestProvider()
        fun requestProvider(): RequestProvider = requests
    }

    class RequestProvider {
        val requests = ArrayList<Any>()

        /** Answers with the requests kept on this device. */
        fun getAllRequests(callback: RequestCallback) {
            callback.onSuccess(synchronized(requests) { ArrayList(requests) })
        }
    }
}
