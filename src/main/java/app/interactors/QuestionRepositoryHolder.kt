/*
 * Only wraps a FlowSource, exposed as the public val questionRepository.
 */
package app.interactors

import app.repository.FlowSource

class QuestionRepositoryHolder(
    val questionRepository: FlowSource,
)
