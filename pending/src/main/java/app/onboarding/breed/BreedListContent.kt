package app.onboarding.breed

import androidx.compose.foundation.lazy.LazyListScope
import com.weldalio.android.models.data.DogBreed
import kotlinx.coroutines.CoroutineScope

class BreedListContent(
    private val breeds: List<DogBreed>,
    private val listState: e0.k_2,
    private val onBreedSelected: (DogBreed) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: b1.u4_2,
    private val onDismiss: () -> Unit
    ) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by breed id, so Compose can keep each row's state when the list changes.
        // Each row gets the whole list and its index and looks itself up.
        lazyListScope.items(
            breeds.size,
            key = { breeds[it].id }
        ) { index ->
            BreedListItemContent(
                breeds = breeds,
                index = index,
                listState = listState,
                onBreedClick = onBreedSelected,
                scope = scope,
                sheetState = sheetState,
                onDismiss = onDismiss
            )
        }
    }
}
