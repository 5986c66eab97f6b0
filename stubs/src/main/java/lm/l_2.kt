// Stand-in for FirebaseRemoteConfigSettings and its builder (Firebase Remote Config is not served).
package lm

class l_2(builder: a_2) {
    val fetchTimeoutSeconds = builder.fetchTimeoutSeconds
    val minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds

    class a_2 {
        var fetchTimeoutSeconds = 60L
        var minimumFetchIntervalSeconds = 12 * 60 * 60L
    }
}
