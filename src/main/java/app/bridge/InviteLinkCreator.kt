package app.bridge

import android.net.Uri
import android.text.TextUtils
import app.analytics.DeviceInfo2
import app.analytics.UserPreferences
import rl.DynamicLinks
import shortlinks.DynamicLinkShortener

class InviteLinkCreator(
        val preferences: UserPreferences
) : DeviceInfo2 {

    override fun createInviteLink() {
        // Does nothing once a device id exists; a link is built only while it is empty.
        if (preferences.getDeviceId().isEmpty()) {
            // The link is the invite path followed by the user id, e.g. user "u1" gives
            // "...?invitedby=u1".
            val shortLink = InvitePath + preferences.getUserId()

            val builder = DynamicLinks.getInstance().createDynamicLink()
            // The steps of FragmentInvokeHandler's link case (kind 3), which waits in pending/ with
            // the screens of its other cases: the link, the domain prefix, the Android parameters.
            builder.c.putParcelable("link", Uri.parse(shortLink))
            builder.b.putString("domainUriPrefix", "https://links.example")
            val androidParams = rl.a_2(0)
            MinVersionParams().invoke(androidParams)
            builder.c.putAll(androidParams.a)
            val parameters = builder.parameters
            // These checks throw IllegalArgumentException synchronously, before any request is
            // submitted.
            if (parameters.getString("apiKey") == null) {
                throw IllegalArgumentException("Missing API key. Set with setApiKey().")
            }
            val shortener: DynamicLinkShortener = builder.shortener
            val dynamicLink = parameters.getParcelable<Uri>("dynamicLink")
            // Either a domain prefix or a full dynamic link must be set.
            if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && dynamicLink == null) {
                throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
            }
            // Only success is handled; a failed shortening has no listener.
            shortener.api.submit(1, DynamicLinkShortener.ShortLinkCall(parameters))
                // As FragmentProvider(3) with PuppyFaqItemAction(1) (pending/ with their screens):
                // the short link is kept.
                .addOnSuccessListener { result: rl.e_2 -> preferences.setHowirDogSawUserId(result.q().toString()) }
        }
    }

    companion object {
        private const val InvitePath = "https://app.petcompanion.example/?invitedby="
    }
}
