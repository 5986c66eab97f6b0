package app.config

/**
 * The app-wide registration values that the launch and login calls send with the user id: the
 * push token of this device (deviceId), null until a push service has given one.
 */
class AppConfig private constructor() {
    @Volatile
    var deviceId: String? = null

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
