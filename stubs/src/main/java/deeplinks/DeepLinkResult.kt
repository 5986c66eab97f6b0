// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (the library is not served):
// the resolved link of an opened dynamic link.
package deeplinks

class DeepLinkResult(val payload: Payload?) {
    class Payload(val link: String?)
}
