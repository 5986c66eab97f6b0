// Stand-in for the Selnodex SDK's error types (see com/selnodex/Selnodex.kt).
package com.selnodex.api

class SelnodexError(val message: String, val selnodexErrorCode: SelnodexErrorCode)

enum class SelnodexErrorCode { NO_HISTORY_PURCHASES, UNKNOWN }
