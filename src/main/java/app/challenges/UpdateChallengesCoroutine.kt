/*
 * Reloads the list from the repository using the first level that matches the screen's
 * challengeType, or no items if none matches. It then adds the DAY row for English, as init does.
 */
package app.challenges

import com.weldalio.android.R
import com.weldalio.android.models.domain.ChallengeItem

suspend fun ChallengeCatalogueViewModel.updateChallenges(){
    val levels = getChallenges.repository.loadChallenges()
    val programItems = levels.firstOrNull {
        it.challengeType == screenData.challengeType }
    val list = ArrayList<ChallengeItem>()
    list.addAll(programItems?.items ?: emptyList())
    if(resources.getString(R.string.language) == "en")
        list.add(createDayItem())
    challenges.value = list
}
