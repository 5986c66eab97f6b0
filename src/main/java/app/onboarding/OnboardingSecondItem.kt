/*
 * Holds one onboarding page's text and its three drawable resource ids.
 */
package app.onboarding

data class OnboardingSecondItem(
    val id: Int,
    val imageRes: Int,
    val buttonText: String,
    val title: String,
    val description: String,
    val firstAnimatedImageRes: Int,
    val secondAnimatedImageRes: Int,
)
