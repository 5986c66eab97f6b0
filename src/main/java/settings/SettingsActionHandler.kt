package settings

/** Told when a settings task (the Google sign-out) has completed, through StepsResultListener. */
fun interface SettingsActionHandler {
    fun handle()
}
