/*
 * Renders a horizontally paged onboarding screen from a view model's UI state: each page shows a
 * picture built from a main image and two decorative images, and the current item's title,
 * description and continue button sit below the pager. OnboardingRoute and OnboardingSecondScreen
 * collect the state flow and pass its page count, items and view-model callbacks into
 * OnboardingContent. The two differ only in what runs after the last page. Each page's
 * OnboardingImagePage works out its distance from the scroll position and fades with it. It also
 * drives an Animatable that CardItemContent uses to slide the decorative images out to per-page
 * offsets once the page settles.
 */
package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionButton as PrimaryButton
import com.weldalio.android.R
import kotlin.math.abs
import kotlinx.coroutines.launch

@Composable
fun OnboardingImagePage(
    pagerState: PagerState,
    index: Int,
    onboardingSecondItem: OnboardingSecondItem,
    onPageChanged: (Int) -> Unit
) {
    // Created once per page and starting at 0, so the decorative images first sit at the centre;
    // CardItemContent scales their offsets by this value.
    val animatable = remember { Animatable(0f) }
    // Distance of this page from the current scroll position, in pages
    val pageOffset = (pagerState.currentPage - index) + pagerState.currentPageOffsetFraction

    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Target X for the front decorative image in dp, later scaled by progress: on a 400 dp wide
    // screen, pages 0 and 1 move it 155 dp left and page 2 moves it 155 dp right, while pages past
    // 2 leave it centred.
    val imageOffsetX = when (index) {
        0 -> (screenWidth / 2.0f - 20 - 25) * -1
        1 -> (screenWidth / 2.0f - 20 - 25) * -1
        2 -> screenWidth / 2.0f - 20 - 25
        else -> 0f
    }

    val imageOffsetY = when (index) {
        0 -> -120
        1 -> 60
        2 -> -120
        else -> 0
    }

    // Back image targets follow the same width rule with other insets: at 400 dp wide, page 0
    // gives 146, page 1 gives -112 and page 2 gives -146.
    val imageBackOffsetX = when (index) {
        0 -> screenWidth / 2f - 20 - 34
        1 -> (screenWidth / 2.0f - 20 - 68) * -1
        2 -> (screenWidth / 2.0f - 20 - 34) * -1
        else -> 0f
    }

    val imageBackOffsetY = when (index) {
        0 -> 100
        1 -> 130
        2 -> 100
        else -> 0
    }

    val isAnimation: Boolean = abs(pageOffset) >= 0.9f
    // Keyed on the boolean, so the effect restarts only when the page crosses the 0.9 threshold;
    // once the page is about a full page away, the animatable snaps to that offset, so the next
    // selection animates again.
    LaunchedEffect(isAnimation) {
        if (abs(pageOffset) >= 0.9f) animatable.snapTo(pageOffset)
    }

    val isSelected: Boolean = abs(pageOffset) <= 0.1f
    // Runs once each time the page comes within 0.1 of centre, for example page 2 while
    // currentPage is 2 with fraction 0.05; it reports the index and animates the decorative images
    // out to their full offsets.
    LaunchedEffect(isSelected) {
        if (abs(pageOffset) <= 0.1f) {
            onPageChanged(index)
            animatable.animateTo(1f)
        }
    }

    // Alpha is 1 at centre and 0.5 half a page away; all four card colours are transparent, so
    // only the images show.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = 1f - abs(pageOffset) }
            .padding(horizontal = 0.dp, vertical = 20.dp)
            .clip(RoundedCornerShape(40)),
        colors = CardColors(
            colorResource(id = R.color.transparent),
            colorResource(id = R.color.transparent),
            colorResource(id = R.color.transparent),
            colorResource(id = R.color.transparent),
        )
    ) {
        CardItemContent(
            onboardingSecondItem,
            animatable,
            imageOffsetX.toFloat(),
            imageOffsetY.toFloat(),
            imageBackOffsetX,
            imageBackOffsetY.toFloat(),
        )
    }
}

@Composable
fun OnboardingRoute(viewModel: OnboardingViewModel) = with(viewModel) {
    // Until the flow emits, the initial UiState gives zero pages and no items, so the content
    // shows an empty pager with no text or button.
    val onboardingUiState = uiState.collectAsState(OnboardingViewModel.UiState()).value
    OnboardingContent(
        onboardingUiState.pageCount,
        onboardingUiState.items,
        { index -> this.onPageChanged(index) },
        { index -> this.onButtonClick(index) },
        { this.popScreen() }
    )
}

@Composable
fun OnboardingContent(
    itemsCount: Int,
    onboardingSecondItems: List<OnboardingSecondItem>?,
    onPageChanged: (Int) -> Unit,
    onContinueAction: (Int) -> Unit,
    popScreen: (() -> Unit)?
) {
    val pagerState = rememberPagerState(pageCount = { itemsCount })
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.onboarding_bg), RectangleShape)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
        ) { page ->
            onboardingSecondItems?.get(page)?.let { item ->
                OnboardingImagePage(pagerState, page, item, onPageChanged)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The pager stays composed even with no items; only the text and button are skipped.
        if (onboardingSecondItems.isNullOrEmpty()) return@Column
        // Title, description and button follow pagerState.currentPage, so they switch as soon as
        // currentPage moves, which can happen mid-drag.
        val onboardingSecondItem = onboardingSecondItems[pagerState.currentPage]
        Text(
            text = onboardingSecondItem.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.primary_black),
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 37.sp,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = onboardingSecondItem.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.primary_black),
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 22.sp,
            ),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.weight(1f))
        // The click handler gets the page index before any scroll starts; with three items,
        // Continue on page 0 or 1 scrolls to the next page, and on page 2, the last index, the pop
        // callback runs if one was given.
        PrimaryButton(
            onboardingSecondItem.buttonText,
            true,
            Modifier.padding(horizontal = 20.dp),
            action = {
                onContinueAction(pagerState.currentPage)
                if (pagerState.currentPage < onboardingSecondItems.lastIndex) {
                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                } else {
                    popScreen?.invoke()
                }
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/** The pager screen of onboarding N; [actions] runs after the last page. */
@Composable
fun OnboardingSecondScreen(viewModel: OnboardingViewModel, actions: () -> Unit) = with(viewModel) {
    // Same wiring as OnboardingRoute, except that the caller's actions run after the last page
    // instead of the view model's popScreen.
    val onboardingUiState = uiState.collectAsState(OnboardingViewModel.UiState()).value
    OnboardingContent(
        onboardingUiState.pageCount,
        onboardingUiState.items,
        { index -> this.onPageChanged(index) },
        { index -> this.onButtonClick(index) },
        actions
    )
}

/**
 * A pager page's picture: the page image, with its two animated images moved out to their
 * offsets (in dp) as [animatable] runs from 0 to 1.
 */
@Composable
fun CardItemContent(
    item: OnboardingSecondItem,
    animatable: Animatable<Float, *>,
    imageOffsetX: Float,
    imageOffsetY: Float,
    imageBackOffsetX: Float,
    imageBackOffsetY: Float,
) {
    // Reading the value here recomposes this content on each animation frame, so the images move
    // with it.
    val progress = animatable.value
    // Children are drawn in order: the back decorative image behind, then the main image, then the
    // front decorative image on top; at progress 0.5, a -155 dp X target sits at -77.5 dp.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = item.secondAnimatedImageRes),
            contentDescription = null,
            modifier = Modifier.offset((imageBackOffsetX * progress).dp, (imageBackOffsetY * progress).dp)
        )
        Image(
            painter = painterResource(id = item.imageRes),
            contentDescription = item.title,
            modifier = Modifier.fillMaxWidth()
        )
        Image(
            painter = painterResource(id = item.firstAnimatedImageRes),
            contentDescription = null,
            modifier = Modifier.offset((imageOffsetX * progress).dp, (imageOffsetY * progress).dp)
        )
    }
}
