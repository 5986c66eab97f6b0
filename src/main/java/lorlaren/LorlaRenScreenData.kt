package lorlaren

import android.os.Parcelable
import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel as the "LorlaRenScreenData" argument between onboarding steps.
 */
@Parcelize
class LorlaRenScreenData(
	override val key: String,
	val typeOfOnBoarding: String,
	val typeOfPaywall: String
): Keyed, Parcelable
