package listeners

/*
 * The special offers of other versions name these classes of the build under this package.
 */

typealias PrivacyPolicyLinkListener = purchase.PrivacyPolicyLinkHandler
