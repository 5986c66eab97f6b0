package app.repository

interface BooleanProvider {
    fun isEnabled(): Boolean
}
