/*
 * Holds a SettingsUpdater in a public property so callers can use it directly.
 */
package app.interactors

import app.repository.SettingsUpdater

class TestContentHolder(
    val testContentRepository: SettingsUpdater
)
