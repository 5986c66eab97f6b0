// Stand-in for Zendesk's ErrorResponse (Zendesk Support is not served).
package requests

class RequestError(val reason: String?)
