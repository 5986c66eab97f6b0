package app

import java.util.UUID

/**
 * This running install of the app, as the subscription-info request names it: [installId] is made
 * once, on first use, and stays the same for the life of the process.
 */
class AppEnvironment private constructor(val installId: String) {

    companion object {
        private val created by lazy { AppEnvironment(UUID.randomUUID().toString()) }

        @JvmStatic
        fun getInstance(): AppEnvironment = created
    }
}
