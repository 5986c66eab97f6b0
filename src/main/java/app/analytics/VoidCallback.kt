package app.analytics

interface VoidCallback {
    fun onComplete()
}
