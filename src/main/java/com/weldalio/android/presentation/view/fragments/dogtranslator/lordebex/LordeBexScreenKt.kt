package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import talsalix.ShowConfirmDialog
import app.image.UriImage
import kotlinx.coroutines.delay
import theme.PrimaryBlackTextStyle
import theme.titleFontFamily

@Composable
fun LordeBexScreen(
    viewModel: LordeBexViewModel,
    startListeningAction: () -> Unit,
    goToSettingsAction: () -> Unit,
    openProfileAction: () -> Unit,
    openTestResult: (Int) -> Unit,
    backgroundColor: Int
) {
    // Until the first emission, the screen renders from a default UiState.
    val uiState by viewModel.mirroredUiState.collectAsState(LordeBexViewModel.UiState())
    val dogAvatar = uiState.dogAvatar
    val startedListening = uiState.isListening
    val showPermissionError = uiState.needToShowPermissionRequiredAlert
    LordeBexContent(
        dogAvatar,
        startedListening,
        showPermissionError,
        startListeningAction,
        { viewModel.stopRecording() },
        {
            // Listening is finished first, then the settings action runs.
            viewModel.finishListening()
            goToSettingsAction()
        },
        openProfileAction,
        openTestResult,
        backgroundColor
    )
}

@Composable
fun LordeBexContent(
    dogAvatar: Uri?,
    startedListening: Boolean,
    showPermissionError: Boolean,
    startListeningAction: () -> Unit,
    stopAction: () -> Unit,
    finishAction: () -> Unit,
    openProfileAction: () -> Unit,
    openTestResult: (Int) -> Unit,
    backgroundColor: Int
) {
    Box(modifier = Modifier.fillMaxSize().background(colorResource(backgroundColor))) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            BarkAiSection(dogAvatar, openProfileAction)
            // Exactly one of the two states is shown, chosen by startedListening.
            if (!startedListening) StartListeningButton(startListeningAction, openTestResult)
            else ListeningState()
        }
        // Arguments are positional, so their order must match ShowConfirmDialog's parameters.
        // stopAction is passed in two of the callback slots. Visibility follows
        // showPermissionError.
        ShowConfirmDialog(
            stringResource(R.string.record_audio_permission_alert_title),
            stringResource(R.string.record_audio_permission_alert_description_description),
            showPermissionError,
            stringResource(R.string.go_to_settings),
            stringResource(R.string.cancel),
            stopAction,
            finishAction,
            stopAction
        )
    }
}

@Composable
fun ProfileAvatar(dogAvatar: Uri?, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // Both branches use the same 60 dp circular clickable area with no press indication. The
    // empty-profile drawable also serves as UriImage's two fallback painters.
    if (dogAvatar == null) Image(
        painter = painterResource(id = R.drawable.ill_profile_empty),
        contentDescription = "",
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() },
        contentScale = ContentScale.Crop
    )
    else
        UriImage(
            dogAvatar,
            Modifier
                .size(60.dp)
                .clip(CircleShape)
                .clickable(interactionSource = interactionSource, indication = null) { onClick() },
            painterResource(id = R.drawable.ill_profile_empty),
            painterResource(id = R.drawable.ill_profile_empty)
        )
}

@Composable
fun ListeningIndicator() {
    val sampleTitles = listOf(
        stringResource(id = R.string.listening),
        stringResource(id = R.string.analyzing_bark)
    )

    var currentTextIndex by remember { mutableStateOf(0) }
    var dotCount by remember { mutableStateOf(0) }

    // Runs for as long as the indicator stays in composition and is cancelled when it leaves.
    LaunchedEffect(true) {
        while (true) {
            delay(400)
            // The dot count goes 0, 1, 2, 3, 0 every 400 ms, so the title changes once per 1600
            // ms, each time the dots reset.
            dotCount = (dotCount + 1) % 4
            if (dotCount == 0) currentTextIndex = (currentTextIndex + 1) % sampleTitles.size
        }
    }
    val dots = ".".repeat(dotCount)
    // Only the title is the target state, so the fade runs when the title changes, while changes
    // in the dots alone update the text with no transition.
    AnimatedContent(
        targetState = sampleTitles.get(currentTextIndex),
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { title ->
        Text(
            text = title + dots,
            style = PrimaryBlackTextStyle()
        )
    }
}

@Composable
fun ListeningState() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.weight(1f))
        // The explicit color parameter takes precedence over the color in the style, so this
        // prompt is drawn in that color while still taking up layout space.
        Text(
            text = stringResource(R.string.tap_to_listen),
            modifier = Modifier.padding(bottom = 2.dp),
            color = colorResource(R.color.transparent),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.primary_black),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 22.sp
            )
        )
        ListeningAnimation(Modifier)
        Spacer(modifier = Modifier.height(4.dp))
        ListeningIndicator()
        Spacer(modifier = Modifier.weight(2f))
    }
}

@Composable
fun ListeningAnimation(modifier: Modifier) {
    // The offsets are a third of the 3600 ms cycle apart, so the three rings stay evenly spaced in
    // their expansion.
    val ringOffsetsMillis = longArrayOf(0L, 1200L, 2400L)
    // Remembered so every ring keeps measuring from the same start across recompositions;
    // otherwise progress would jump back to zero.
    val startNanoTime = remember { System.nanoTime() }
    val frameNanoTime = remember { mutableLongStateOf(startNanoTime) }
    // Writes the frame time every frame. RingProgress reads that state during composition, so this
    // loop drives a recomposition each frame until the composable leaves.
    LaunchedEffect(Unit) {
        while (true) {
            withFrameNanos { frameNanoTime.longValue = it }
        }
    }
    // The rings fill this 244 dp box and scale from 0 to full size, so at the end of a cycle they
    // reach past the 208 dp disc while fading out.
    Box(modifier = modifier.size(244.dp), contentAlignment = Alignment.Center) {
        PulseRing(RingProgress(startNanoTime, frameNanoTime, ringOffsetsMillis[0]))
        PulseRing(RingProgress(startNanoTime, frameNanoTime, ringOffsetsMillis[1]))
        PulseRing(RingProgress(startNanoTime, frameNanoTime, ringOffsetsMillis[2]))
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(208.dp)
                    .background(colorResource(R.color.violet2), CircleShape)
                    .border(1.dp, colorResource(R.color.violet5).copy(alpha = 0.2f), CircleShape)
            )
            Image(
                painter = painterResource(id = R.drawable.ic_listening),
                contentDescription = null,
                modifier = Modifier
                    .width(208.dp)
                    .padding(bottom = 20.dp)
            )
        }
    }
}

/**
 * Declared on BoxScope so matchParentSize can size the ring to the enclosing Box.
 */
@Composable
fun BoxScope.PulseRing(
    progress: Float
) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer {
                // Scale grows while alpha falls by the same progress: at 0.25 the ring is a
                // quarter size and 75% opaque, and it is almost invisible just before it wraps.
                scaleX = progress
                scaleY = progress
                alpha = 1f - progress
            }
            .border(3.dp, colorResource(R.color.violet1), CircleShape)
    )
}

// Share of the 3600 ms ring cycle elapsed since startNanoTime, shifted by offsetMillis.
fun RingProgress(
    startNanoTime: Long,
    frameNanoTime: MutableLongState,
    offsetMillis: Long,
): Float {
    // Elapsed time is cut to whole milliseconds, shifted by the offset and wrapped to 0..3599, so
    // the result is in [0, 1). Example: 3000 ms elapsed with offset 1200 gives 4200 % 3600 = 600,
    // so 600 / 3600 ≈ 0.167.
    return (((frameNanoTime.longValue - startNanoTime) / 1_000_000L + offsetMillis) % 3600L).toFloat() / 3600L
}

@Composable
fun StartListeningButton(onClick: () -> Unit, openTestResult: (Int) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    var pressed by remember { mutableStateOf(false) }
    // finishedListener clears pressed once the shrink ends, so each tap gives one dip to 0.95 and
    // back to 1.0 over about 400 ms.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.95f else 1.0f,
        animationSpec = tween(200),
        finishedListener = { pressed = false }
    )
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Weights 1 and 2 split the free height a third above and two thirds below. ListeningState
        // uses the same split, so both states sit at a similar height.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.tap_to_listen),
            modifier = Modifier.padding(bottom = 22.dp),
            textAlign = TextAlign.Center,
            style = PrimaryBlackTextStyle()
        )
        Box(modifier = Modifier.size(208.dp), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .scale(scale)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        // Set before onClick so the press animation starts even if the action
                        // changes screens right away.
                        pressed = true
                        onClick()
                    },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_start_listening_bg),
                    contentDescription = null,
                    modifier = Modifier.size(208.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_start_listening_main),
                    contentDescription = null,
                    modifier = Modifier.size(182.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(36.dp))
                .background(colorResource(R.color.color_yellow_background))
                .padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(id = R.drawable.ic_dog), contentDescription = null)
            Text(
                text = stringResource(R.string.dog),
                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                textAlign = TextAlign.Center,
                style = PrimaryBlackTextStyle()
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_dt),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(painter = painterResource(id = R.drawable.ic_baby), contentDescription = null)
            Text(
                text = stringResource(R.string.human),
                modifier = Modifier.padding(start = 4.dp),
                textAlign = TextAlign.Center,
                style = PrimaryBlackTextStyle()
            )
        }
        Spacer(modifier = Modifier.weight(2f))
    }
}

@Composable
fun BarkAiSection(dogAvatar: Uri?, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 14.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // Weight makes the text column take all the width that remains, keeping the avatar at the
        // end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.bark_ai),
                modifier = Modifier.padding(top = 6.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    lineHeight = 34.sp
                )
            )
            Spacer(modifier = Modifier.height(36.dp))
            Text(
                text = stringResource(R.string.bark_ai_description),
                color = colorResource(id = R.color.like_text),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 22.sp
                )
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        ProfileAvatar(dogAvatar, onClick)
    }
}
