/*
 * Forwards a challenge's completion flag, by ID, to the challenge repository.
 */
package app.interactors

import app.repository.ChallengeRepository

class ContentProgressUpdater(val repository: ChallengeRepository) {

    fun updateProgress(id: Int, completed: Boolean) {
        repository.setChallengeCompleted(id, completed)
    }
}
