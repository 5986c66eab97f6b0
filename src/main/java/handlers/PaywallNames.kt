package handlers

/*
 * The special offers of other versions name these classes of the build under this package.
 */

typealias SpecialOfferQPrivacyHandler = purchase.PrivacyPolicyLinkHandler
typealias SpecialOfferPPrivacyHandler = purchase.PrivacyPolicyLinkHandler
