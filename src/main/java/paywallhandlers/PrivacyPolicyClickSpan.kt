package paywallhandlers

/** A link of a paywall's privacy text opens in the app's web view. */
typealias PrivacyPolicyClickSpan = purchase.PrivacyPolicyLinkHandler
