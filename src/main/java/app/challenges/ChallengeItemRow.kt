/*
 * A list row that wraps one ChallengeItem and reports view type 1.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeItem

class ChallengeItemRow(val challengeItem: ChallengeItem) : ListItem(){
    override fun getType(): Int {
        return 1
    }
}
