// Stand-in for Zendesk's ZendeskCallback (Zendesk Support is not served): the answer of a
// request-provider call.
package requests

abstract class RequestCallback {
    abstract fun onSuccess(response: Any?)
    abstract fun onError(error: RequestError?)
}
