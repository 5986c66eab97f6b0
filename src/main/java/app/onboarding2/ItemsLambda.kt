/*
 * Renders the card for one lazy-list index by looking the item up in the list and wrapping its
 * click so the caller receives that index.
 */
package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.onboarding6.OnboardingThirdItem

class ItemsLambda(
    val items: List<OnboardingThirdItem>,
    val onItemClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        OnboardingItem(
            item = item,
            onItemPressed = { onItemClick(index) },
        )
    }
}
