/*
 * Only wraps a RemoteSyncService, exposed as the public val quizRepository.
 */
package app.interactors

import app.repository.RemoteSyncService

class QuizRepositoryHolder(
    val quizRepository: RemoteSyncService,
)
