/*
 * Compose picker wheel that repeats the given strings over a virtually endless LazyColumn. The
 * list snaps to rows when flung and fades out toward its top and bottom. A highlight box sits
 * behind the center row. Whenever the first visible index changes, the string in the center row is
 * written into the shared TextState, which is how callers read the current selection.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

@Composable
fun drawShimmer(
    items: List<String>,
    state: TextState,
    modifier: Modifier,
    visibleItemsCount: Int,
    textModifier: Modifier,
    textStyle: TextStyle,
    highlightColor: Color,
) {
    // Index of the center row among the visible rows. For example, 3 visible rows give 1.
    val visibleItemsMiddle = visibleItemsCount / 2
    val listScrollMiddle = Int.MAX_VALUE / 2
    // Start in the middle of the virtually endless list, aligned to the first item
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex = listScrollMiddle - listScrollMiddle % items.size - visibleItemsMiddle
    )
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)
    // Every row shares one measured size, taken from whichever Text reported a size last. Until
    // the first measurement it is 0, so the highlight and the column have no height.
    val itemHeightPixels = remember { mutableIntStateOf(0) }
    val itemHeightDp = with(LocalDensity.current) { itemHeightPixels.intValue.toDp() }
    val itemWidthPixels = remember { mutableIntStateOf(0) }
    val itemWidthDp = with(LocalDensity.current) { itemWidthPixels.intValue.toDp() }
    val brush = remember {
        Brush.verticalGradient(
            0f to Color.Transparent,
            0.5f to Color.Black,
            1f to Color.Transparent,
        )
    }

    LaunchedEffect(lazyListState) {
        // snapshotFlow emits each time the first visible index changes, and adding
        // visibleItemsMiddle turns it into the index of the center row.
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collect { index ->
                state.text.value = items[(index + visibleItemsMiddle) % items.size]
            }
    }

    Box(modifier = modifier) {
        // Highlight behind the centered item
        Box(
            modifier = Modifier
                .padding(top = itemHeightDp * visibleItemsMiddle)
                .height(itemHeightDp)
                .width(itemWidthDp)
                .clip(RoundedCornerShape(16))
                .background(highlightColor)
        )
        LazyColumn(
            modifier = Modifier
                .height(itemHeightDp * visibleItemsCount)
                .fadingEdge(brush),
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
        ) {
            // Items repeat cyclically over an effectively endless list
            items(Int.MAX_VALUE) { index ->
                Text(
                    text = items[index % items.size],
                    style = textStyle,
                    modifier = Modifier
                        .onSizeChanged { size ->
                            itemHeightPixels.intValue = size.height
                            itemWidthPixels.intValue = size.width
                        }
                        .then(textModifier),
                )
            }
        }
    }
}

/**
 * Rendering offscreen makes DstIn blend only with the list's own pixels, not with whatever is
 * drawn behind it.
 */
private fun Modifier.fadingEdge(brush: Brush) = this
    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
    .drawWithContent {
        drawContent()
        // DstIn keeps the content scaled by the alpha of the brush, so rows fade to transparent at
        // the top and bottom and stay opaque in the middle.
        drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }

/**
 * Keeps one TextState across recompositions, ready to pass to drawShimmer.
 */
@Composable
fun rememberTextState() = remember { TextState() }
