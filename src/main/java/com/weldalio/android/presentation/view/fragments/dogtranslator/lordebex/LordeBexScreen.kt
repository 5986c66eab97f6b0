package com.weldalio.android.presentation.view.fragments.dogtranslator.lordebex

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldalio.android.R
import lordebex.ui.ACTION_SETTINGS
import lordebex.ui.AnimatedContentTransition
import lordebex.ui.AnimatedTextContent
import lordebex.ui.GraphicsScaleBlock
import lordebex.ui.SettingsOrCourseAction
import lordebex.ui.runListeningTextAnimation
import lordebex.ui.runPulseIndicator

/**
 * The bark translator: the dog's avatar (opens the profile), the start button, and while
 * listening the pulse and the "Listening..." phrases; a denied microphone shows the alert that
 * leads to the app's settings.
 */
@Composable
fun LordeBexScreen(
    viewModel: LordeBexViewModel,
    startListeningAction: () -> Unit,
    goToSettingsAction: () -> Unit,
    openProfileAction: () -> Unit,
    openTestResult: (Int) -> Unit,
    backgroundColor: Int,
) {
    val uiState by viewModel.mirroredUiState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(backgroundColor))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        androidx.compose.foundation.Image(
            painter = painterResource(R.drawable.ill_profile_empty),
            contentDescription = stringResource(R.string.account_avatar),
            modifier = Modifier
                .size(64.dp)
                .clickable(onClick = openProfileAction),
        )
        Text(
            text = stringResource(R.string.bark_ai),
            fontSize = 24.sp,
            color = colorResource(R.color.primary_black),
        )
        Text(
            text = stringResource(R.string.bark_ai_description),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.primary_black),
        )

        Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(32.dp)) {
            if (uiState.isListening) {
                val pulse = remember { mutableFloatStateOf(0f) }
                LaunchedEffect(Unit) { runPulseIndicator(pulse) }
                Box(
                    modifier = Modifier
                        .size(120.dp)
                        .graphicsLayer(GraphicsScaleBlock(pulse.floatValue))
                        .background(colorResource(R.color.violet), CircleShape),
                )
            }
            Box(
                modifier = Modifier
                    .size(120.dp)
                    .background(colorResource(R.color.violet), CircleShape)
                    .clickable(enabled = !uiState.isListening, onClick = startListeningAction),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = stringResource(R.string.bark_ai), color = colorResource(R.color.white))
            }
        }

        if (uiState.isListening) {
            val words = listOf(stringResource(R.string.listening), stringResource(R.string.analyzing_bark))
            val wordIndex = remember { mutableStateOf(0) }
            val dots = remember { mutableStateOf(0) }
            LaunchedEffect(Unit) { runListeningTextAnimation(words, wordIndex, dots) }
            AnimatedContent(
                targetState = words[wordIndex.value],
                transitionSpec = { AnimatedContentTransition().invoke(this) },
                label = "listening",
            ) { phrase ->
                AnimatedTextContent(".".repeat(dots.value))(this, phrase)
            }
        }
    }

    if (uiState.needToShowPermissionRequiredAlert) {
        AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.record_audio_permission_alert_title)) },
            text = { Text(stringResource(R.string.record_audio_permission_alert_description_description)) },
            confirmButton = {
                Button(onClick = { SettingsOrCourseAction(ACTION_SETTINGS, viewModel, goToSettingsAction)() }) {
                    Text(stringResource(R.string.go_to_settings))
                }
            },
        )
    }
}
