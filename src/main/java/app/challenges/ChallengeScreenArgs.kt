/*
 * Parcelable screen arguments that pair a challenge item and its type with the navigation key that
 * Keyed requires.
 */
package app.challenges

import android.os.Parcelable
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeType
import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

@Parcelize
class ChallengeScreenArgs(
    override val key: String,
    val challengeItem: ChallengeItem,
    val challengeType: ChallengeType
) : Keyed, Parcelable
