package app.challenges

import com.weldalio.android.models.domain.ChallengeLevelStatus

internal suspend fun PaidChallengeDescriptionViewModel.loadDescriptionInfo() {
    // loading is set true only while descriptionItems.d() is null, so later reloads skip it.
    if (this.descriptionItems.d() == null) {
        this.loading.l(true)
    }
    this.challengeLevel = this.getChallengeLevelInteractor.getChallengeLevelInfo(this.screenData.challengeType);
    // Replaces the list rather than appending. A null level leaves it empty.
    this.items.clear()
    this.items.addAll(this.challengeLevel?.items ?: emptyList())
    this.loading.l(false)
    this.descriptionItems.l(this.challengeLevel?.descriptionItems)
    // Only NOT_STARTED shows the button. A null level hides it.
    if (this.challengeLevel?.status == ChallengeLevelStatus.NOT_STARTED) {
        this.buttonVisible.l(true)
    } else {
        this.buttonVisible.l(false)
    }
}
