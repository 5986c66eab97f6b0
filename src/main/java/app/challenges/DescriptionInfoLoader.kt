/*
 * Loads the challenge level for the view model's challengeType, then publishes its list items, its
 * description items, the progress flag and whether the start button is visible.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeLevelStatus

internal suspend fun PaidChallengeDescriptionViewModel.loadDescriptionInfo() {
    // the progress shows only while descriptionItems.value is null, so later reloads skip it.
    if (this.descriptionItems.value == null) {
        this.booleanEvents.postValue(true)
    }
    this.challengeLevel = this.getChallengeLevelInteractor.challengesRepository.observeChallengeLevel(this.challengeType);
    this.items.clear()
    // A null level leaves items empty, and clearing first stops a reload from duplicating entries.
    this.items.addAll(this.challengeLevel?.items ?: emptyList())
    this.booleanEvents.postValue(false)
    this.descriptionItems.postValue(this.challengeLevel?.descriptionItems)
    // Only NOT_STARTED shows the button; any other status, or a null level, hides it.
    if (this.challengeLevel?.challengeLevelStatus == ChallengeLevelStatus.NOT_STARTED) {
        this.buttonVisible.postValue(true)
    } else {
        this.buttonVisible.postValue(false)
    }
}
