package app.interactors

import app.repository.RemoteSyncService

/**
 * Holds only a repository reference and exposes no members.
 */
class QuizHolder(
    private val quizRepository: RemoteSyncService
)
