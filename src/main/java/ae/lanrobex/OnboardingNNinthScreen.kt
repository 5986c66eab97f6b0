/*
 * Plays a one-shot Lottie animation under a title, with a percentage bar and status text below it,
 * and tells the view model when the animation is done. OnboardingNNinthScreen only adapts the view
 * model into a callback. OnboardingNNinthView holds the remembered composition and its progress
 * state. That single progress value drives both the percentage bar and the completion effect, so
 * the view reports back without any other state.
 */
package ae.lanrobex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.weldalio.android.R

import components.LinearDeterminateIndication

@Composable
fun OnboardingNNinthScreen(
    viewModel: OnboardingLoadingViewModel,
) {
    // Keyed on viewModel, the same lambda instance survives recompositions, so the view's
    // parameter changes only when the view model does.
    val onContinueAction = remember(viewModel) { { viewModel.onAnimationFinished() } }
    OnboardingNNinthView(onContinueAction = onContinueAction)
}

@Composable
fun OnboardingNNinthView(
    onContinueAction: () -> Unit,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.cards_preparing_course))
    // With iterations = 1, progress moves from 0f to 1f once and is not restarted.
    val progress by animateLottieCompositionAsState(composition, iterations = 1)

    // Continue once the preparing animation has fully played
    LaunchedEffect(progress) {
        // The effect is keyed on progress, so it restarts for each new value, and only the final
        // value invokes the callback.
        if (progress == 1f) {
            onContinueAction.invoke()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.onboarding_bg))
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(48.dp))
        Text(
            text = stringResource(id = R.string.onboarding_ninth_n_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.primary_black),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 34.sp,
            ),
        )
        // This spacer and the one after the animation share the leftover height equally, which
        // centres the animation between the title and the bar.
        Spacer(modifier = Modifier.weight(1f))
        // This overload runs its own playback, so the bar and the completion check read the
        // separate progress state rather than this view.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxWidth(),
            iterations = 1,
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.weight(1f))
        LinearDeterminateIndication(
            modifier = Modifier
                .padding(horizontal = 40.dp),
            height = 20.dp,
            textSize = 14,
            percent = (progress * 100).toInt(),
            shape = RoundedCornerShape(20.dp),
            showPercent = true,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.processing_data),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.primary_black),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 20.sp,
            ),
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}
