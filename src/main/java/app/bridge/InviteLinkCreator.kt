/*
 * Builds an invite link that carries the user id, and submits it for shortening only while the
 * stored device id is empty. A handler configures the link builder, then its parameters are
 * checked for an API key and a domain before the request goes out, and a listener built around
 * this creator receives the successful result.
 */
package app.bridge

import android.net.Uri
import android.text.TextUtils
import app.analytics.DeviceInfo2
import app.analytics.UserPreferences
import app.firstsession.FragmentProvider
import app.listeners.PuppyFaqItemAction
import app.presentation.bindings.FragmentInvokeHandler
import rl.DynamicLinks
import shortlinks.DynamicLinkShortener

class InviteLinkCreator(
        val preferences: UserPreferences
) : DeviceInfo2 {

    override fun createInviteLink() {
        // A non-empty device id skips link creation entirely.
        if (preferences.getDeviceId().isEmpty()) {
            val shortLink = InvitePath + preferences.getUserId()

            val builder = DynamicLinks.getInstance().createDynamicLink()
            FragmentInvokeHandler(3, shortLink).invoke(builder)
            val parameters = builder.parameters
            // Checks run before submit, so bad parameters throw rather than send a request.
            if (parameters.getString("apiKey") == null) {
                throw IllegalArgumentException("Missing API key. Set with setApiKey().")
            }
            val shortener: DynamicLinkShortener = builder.shortener
            val dynamicLink = parameters.getParcelable<Uri>("dynamicLink")
            // Either a domain prefix or an explicit dynamicLink parameter passes this check.
            if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
                throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
            }
            shortener.api.submit(1, DynamicLinkShortener.ShortLinkCall(parameters))
                .addOnSuccessListener(FragmentProvider(3, PuppyFaqItemAction(1, this)))
        }
    }

    companion object {
        private const val InvitePath = "https://app.petcompanion.example/?invitedby="
    }
}
