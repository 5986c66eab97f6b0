package app.repository

interface UserIdProvider {
    fun getUserId(): String
}
