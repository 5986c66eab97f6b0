/*
 * Builds a Compose onboarding step where the user picks one card from a list and then continues.
 * OnboardingScreen collects the view model's state and passes it, with the view model's back, next
 * and onItemPressed, into OnboardingContent. That screen stacks a back bar, a lazy list with a
 * title header and one OnboardingItem per entry, and a Continue button. Pressing a card plays a
 * short shrink and reports its index upward; the view model marks that item selected and enables
 * Continue. The new state flows back and redraws the borders and check icons.
 */
package app.onboarding2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionButton
import app.onboarding6.BackBar
import app.onboarding6.OnboardingThirdItem
import com.weldalio.android.R

/**
 * Экран онбординга
 */
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel) {
    // The default UiState, with no items and Continue disabled, is shown until the flow's current
    // value is collected.
    val uiState by viewModel.uiState.collectAsState(initial = OnboardingViewModel.UiState())

    val title = stringResource(R.string.onboarding_third_title)

    // The progress of 16 is fixed here and only passed on to BackBar. Item presses reach
    // viewModel.onItemPressed, which moves the single selection and sets canContinue.
    OnboardingContent(
        title = title,
        progress = 16,
        canContinue = uiState.canContinue,
        list = uiState.items,
        onBackAction = viewModel::back,
        onContinueAction = viewModel::next,
        onItemPressed = viewModel::onItemPressed
    )
}

@Composable
fun OnboardingContent(
    title: String,
    progress: Int,
    canContinue: Boolean,
    list: List<OnboardingThirdItem>?,
    onBackAction: () -> Unit,
    onContinueAction: () -> Unit,
    onItemPressed: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.onboarding_bg), RectangleShape)
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        BackBar(Modifier, progress, onBackClick = onBackAction)

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f) gives the list all height left after the bars and spacers, so the Continue
        // button stays pinned at the bottom and the list scrolls instead.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            item {
                // The title is the first lazy item, so it scrolls away with the cards rather than
                // staying fixed.
                ItemContentLambda(title).invoke(this)
            }
            // A null list becomes empty, leaving only the title item.
            val itemList = list.orEmpty()
            // Keyed by id so per-card state such as the press animation follows its item when the
            // list changes; ids must be unique, or LazyColumn rejects the duplicate.
            items(itemList.size, key = { index -> itemList[index].id }) { index ->
                ItemsLambda(itemList, onItemPressed).invoke(this, index)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button is disabled until the first card press, because canContinue starts false and
        // only onItemPressed sets it true.
        ActionButton(
            stringResource(R.string.btn_continue),
            canContinue,
            Modifier.padding(horizontal = 20.dp),
            action = onContinueAction,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun OnboardingItem(
    item: OnboardingThirdItem,
    onItemPressed: () -> Unit,
) {
    // indication is null on this source, so the scale animation is the only visible press
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Set true by a click and back to false by the animation's finish listener, so each press dips
    // then returns.
    var pressed by remember { mutableStateOf(false) }

    // короткое уменьшение карточки при нажатии
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.95f else 1f,
        animationSpec = tween(durationMillis = 200),
        finishedListener = { pressed = false }
    )

    // The selected card gets a thicker purple_2 border, for example 3dp against 2dp for the
    // others, plus the check icon below.
    val borderWidth = if (item.isSelected) 3.dp else 2.dp
    val borderColor = colorResource(if (item.isSelected) R.color.purple_2 else R.color.container_not_selected)

    // Modifier order matters: the outer 8dp vertical padding sits outside the border and click
    // area, and graphicsLayer scales the border and content together. The final 20dp padding is
    // inside the clickable, bordered box.
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .graphicsLayer(scaleX = scale, scaleY = scale)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 80.dp)
            .border(borderWidth, SolidColor(borderColor), RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // Once this starts the shrink, reaching 0.95 fires the finish listener, which
                // resets pressed and animates back to 1, about 400ms in all; a rapid second press
                // during that restarts the dip.
                pressed = true
                onItemPressed()
            }
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorResource(R.color.primary_black),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 24.sp,
                ),
            )

            // The check icon appears only on the selected card, and its empty contentDescription
            // gives accessibility services no text for it.
            if (item.isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_check_purple),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // Cards without a description skip both the 12dp gap and the second text, so they stay
        // near the 80dp minimum height.
        if (item.description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = item.description,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = colorResource(R.color.primary_black),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 20.sp,
                ),
            )
        }
    }
}
