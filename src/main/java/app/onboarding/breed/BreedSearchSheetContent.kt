/*
 * Lays out the breed search bottom sheet: a centered title, a search field and, below it, the lazy
 * list of breeds. The class only holds values and callbacks and draws them when invoked as a
 * composable. Each typed value goes straight to onSearchChanged. The field's click action and
 * every list row receive the same scope, sheet state and dismiss callback. Both the click action
 * and the list content are built inside remember, keyed on the values they capture, so the same
 * objects are reused across recompositions until one of those keys changes.
 */
package app.onboarding.breed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import com.weldalio.android.models.data.DogBreed
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class BreedSearchSheetContent(
    private val title: String,
    private val onSearchChanged: (String) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val breeds: List<DogBreed>,
    private val onBreedSelected: (DogBreed) -> Unit,
    private val lazyListState: MutableInteractionSource
    ) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.search_the_breed),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.primary_black),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 34.sp
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            BreedSearchField(
                title = title,
                hint = stringResource(R.string.select_dog_breed_search),
                onValueChange = { onSearchChanged(it) },
                onClick = remember(onSearchChanged, scope, sheetState, onDismissRequest) {
                    // Kept across recompositions; a new object is built only when one of the four
                    // keys above is a different value.
                    BreedSearchDismissAction(onSearchChanged, scope, sheetState, onDismissRequest)
                }
            )
            // The remembered BreedListContent is passed directly as content, since it is itself a
            // (LazyListScope) -> Unit.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                content = remember(breeds, onBreedSelected, scope, sheetState, onDismissRequest) {
                    // lazyListState is captured but is not a remember key, so passing a different
                    // interaction source alone keeps the earlier list content.
                    BreedListContent(breeds, lazyListState, onBreedSelected, scope, sheetState, onDismissRequest)
                }
            )
        }
    }
}
