package app.analytics

/**
 * Builds the user's invite link once (InviteLinkCreator).
 */
interface DeviceInfo2 {
    fun createInviteLink()
}
