/*
 * Loads skills for an id, always passing true as getSkills' second argument.
 */
package app.interactors

import app.repository.StatusUpdater

class SkillsUseCase(
    private val skillsRepository: StatusUpdater
) {
    suspend fun loadSkills(id: Int) = skillsRepository.getSkills(id, true)
}
