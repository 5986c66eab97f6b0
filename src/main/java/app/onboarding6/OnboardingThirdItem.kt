/*
 * Item with an id, title and description text, and a selection flag; equality compares all four
 * fields.
 */
package app.onboarding6

data class OnboardingThirdItem(
    val id: Int,
    val title: String,
    val description: String,
    val isSelected: Boolean,
)
