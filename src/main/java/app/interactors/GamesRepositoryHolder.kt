/*
 * Only wraps a NotificationSettingsStore, exposed as the public val gamesRepository.
 */
package app.interactors

import app.repository.NotificationSettingsStore

class GamesRepositoryHolder(
    val gamesRepository: NotificationSettingsStore,
)
