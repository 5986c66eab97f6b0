package app.interactors

/**
 * A single unlock step; execute may suspend, so it must be called from a coroutine.
 */
interface UnlockStepExecutor {
    suspend fun execute()
}
