/*
 * Supplies the rows of the breed picker's lazy list: a BreedListContent instance is handed to
 * LazyColumn as its content and emits one BreedRow per entry in breeds. Each row either draws a
 * section heading or a tappable breed name. A tap first reports the breed through the selection
 * callback, then hides the bottom sheet and calls the dismiss callback once the hide has finished
 * with the sheet no longer visible. The callbacks, coroutine scope, sheet state and interaction
 * source pass unchanged from the class into every row.
 */
package app.onboarding.breed

import androidx.compose.foundation.lazy.LazyListScope
import com.weldalio.android.models.data.DogBreed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R

/**
 * Implements the function type (LazyListScope) -> Unit, so a caller can build it once, for
 * instance inside remember, and pass the instance itself as LazyColumn content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BreedListContent(
    private val breeds: List<DogBreed>,
    private val listState: MutableInteractionSource,
    private val onBreedSelected: (DogBreed) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit
    ) : (LazyListScope) -> Unit {
    /**
     * Worked key example: for ids [-3, 16, 42, -1, 7, 16, 42], the 16 at index 1 gets "16:0" and
     * the 16 at index 5 gets "16:1", because the count only looks at entries before i; headers
     * appear once, so they get "-3:0" and "-1:0".
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are keyed by breed id and its occurrence (a featured breed is listed twice),
        // so Compose can keep each row's state when the list changes.
        // Each row gets the whole list and its index and looks itself up.
        lazyListScope.items(
            breeds.size,
            key = { i -> "${breeds[i].id}:${breeds.take(i).count { it.id == breeds[i].id }}" }
        ) { index ->
            BreedRow(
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

/**
 * One row of the breed list: ids -3 and -1 are the "popular" and "all breeds" headers, any other
 * id a breed that, tapped, is selected and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BreedRow(
    breeds: List<DogBreed>,
    index: Int,
    listState: MutableInteractionSource,
    onBreedClick: (DogBreed) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val breed = breeds[index]
    // Header ids map to a string resource and 0 means "not a header", which works because Android
    // never assigns 0 as a resource id.
    val header = when (breed.id) {
        -3 -> R.string.popular_breeds
        -1 -> R.string.all_breeds
        else -> 0
    }
    if (header != 0) {
        Text(
            text = stringResource(header),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            color = colorResource(R.color.gray),
            style = TextStyle(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.SansSerif)
        )
        // Returning here leaves headings without a click handler, so a header entry never reaches
        // onBreedClick.
        return
    }
    // With indication = null there is no press ripple, and every row reports its presses to the
    // single interaction source passed in as listState.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = listState, indication = null) {
                onBreedClick(breed)
                // hide() suspends until the sheet animation ends; invokeOnCompletion runs on
                // normal completion and on cancellation, and the isVisible check calls onDismiss
                // only when the sheet really ended up hidden.
                scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
            }
    ) {
        Text(
            text = breed.breed,
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 55.dp).padding(vertical = 16.dp),
            color = colorResource(R.color.primary_black),
            style = TextStyle(fontSize = 19.sp, lineHeight = 24.sp, fontFamily = FontFamily.SansSerif)
        )
        // Only breed rows get a divider, so headings sit directly above their first breed.
        HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.input_border_default))
    }
}
