/*
 * Draws the onboarding photo step in Compose. BindViewModel turns the view model's state into
 * plain values and callbacks for OnboardingNSixthLayout, which stacks a back bar, a title, the
 * avatar picker and a continue button. AvatarPicker shows either a tappable default avatar or the
 * chosen image with a separate edit icon, under decorative stars and a looping collar animation.
 * Taps leave only through the passed lambdas; none of these functions changes state itself.
 */
package app.feature.action

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.ui.ActionButton
import app.navigation.OnboardingStep
import com.google.android.exoplayer2.source.ads.a_2
import app.onboarding6.BackBar
import app.image.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.weldalio.android.R

@Composable
fun BindViewModel(viewModel: OnboardingNSixthViewModel, editAvatarAction: () -> Unit) {
    // Flow.collectAsState starts from initial and only then collects, so the first frame shows an
    // empty name and no avatar before the stored values arrive.
    val state = viewModel.uiState.collectAsState(initial = OnboardingNSixthViewModel.UiState())

    // The actions are remembered per view model so recomposition keeps the same instances.
    // Continue logs the click, then opens the breed step with the same screen data.
    OnboardingNSixthLayout(
        dogName = state.value.dogName,
        uri = state.value.dogAvatarUrl,
        onBackAction = remember(viewModel) { OnboardingNSixthBackAction(viewModel) },
        onContinueAction = remember(viewModel) {
            {
                // Same calls and arguments as kind 0 of ActionOrDataProvider, so changes to the
                // continue step may be needed in both places.
                a_2.a("source", "photo", viewModel.analyticsGateway, "click_onboarding_continue")
                viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_SEVENTH, viewModel.onboardingNScreenData)
            }
        },
        editAvatarAction = editAvatarAction,
    )
}

/**
 * Holds no state; every value and action comes from the caller, and the order of the Column's
 * children is the top-to-bottom order on screen.
 */
@Composable
fun OnboardingNSixthLayout(
    dogName: String?,
    uri: Uri?,
    onBackAction: () -> Unit,
    onContinueAction: () -> Unit,
    editAvatarAction: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.onboarding_bg))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        BackBar(Modifier, 67, onBackAction)

        Spacer(modifier = Modifier.height(16.dp))

        // takeIf keeps the name only when non-empty, so both null and "" fall back to the your_dog
        // text; for example "Rex" stays "Rex", while "" shows the fallback.
        val displayName = dogName.takeIf { !it.isNullOrEmpty() } ?: stringResource(id = R.string.your_dog)
        Text(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 36.dp),
            text = stringResource(R.string.onboarding_sixth_n_title, displayName),
            style = TextStyle(
                fontSize = 28.sp,
                lineHeight = 34.sp,
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.primary_black),
            ),
            textAlign = TextAlign.Center,
        )

        // The two weighted spacers share the leftover height 2:3 around the avatar; with 250dp
        // free, 100dp goes above and 150dp below, while the fixed spacers take none of it.
        Spacer(modifier = Modifier.weight(2f))

        AvatarPicker(
            uri = uri,
            editAvatarAction = editAvatarAction,
        )

        Spacer(modifier = Modifier.weight(3f))

        // enabled is fixed to true, so continuing never waits for a photo to be picked.
        ActionButton(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            text = stringResource(R.string.btn_continue),
            enabled = true,
            action = onContinueAction,
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun AvatarPicker(uri: Uri?, editAvatarAction: () -> Unit) {
    // One interaction source serves both clickable images; only one of them exists at a time,
    // depending on uri, and passing null indication shows no ripple.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    // The delegated composition is null until the raw collar file has loaded, and the animation
    // draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.collar))

    val roundedShape = CircleShape
    // Shared by the default and the loaded avatar, so both fill the same 180dp circle starting
    // 12dp from the top.
    val modifier1 = Modifier
        .padding(top = 12.dp)
        .size(180.dp)
        .clip(roundedShape)

    // The outer Box stacks the animation over the avatar group; declared last, it is drawn on top.
    Box {
        Box {
            Image(
                modifier = Modifier.padding(top = 12.dp),
                painter = painterResource(id = R.drawable.ic_star_3), contentDescription = ""
            )
            Image(
                modifier = Modifier.padding(start = 28.dp),
                painter = painterResource(id = R.drawable.ic_star_4), contentDescription = ""
            )

            // These offsets sit just past the avatar's lower-right edge, since the avatar spans 0
            // to 180dp across and 12 to 192dp down.
            Image(
                modifier = Modifier.padding(start = 168.dp, top = 164.dp),
                painter = painterResource(id = R.drawable.ic_star_2), contentDescription = ""
            )

            Image(
                modifier = Modifier.padding(start = 156.dp, top = 182.dp),
                painter = painterResource(id = R.drawable.ic_ellipse), contentDescription = ""
            )

            // With no uri the default avatar itself opens the picker; once a uri is set, the
            // avatar is no longer clickable and only the edit icon is.
            if (uri == null) {
                Image(
                    modifier = modifier1
                        .clickable(interactionSource, null, onClick = editAvatarAction),
                    painter = painterResource(id = R.drawable.ic_default_dog_avatar),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                )
            } else {
                // placeholder shows while loading and error when the uri can't be loaded, so a bad
                // uri still shows the default avatar.
                AsyncImage(
                    model = uri,
                    modifier = modifier1,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.ic_default_dog_avatar),
                    error = painterResource(id = R.drawable.ic_default_dog_avatar),
                )
                // Drawn after the image so it lies over the avatar's upper-right part, 132dp in
                // and 20dp down.
                Image(
                    modifier = Modifier
                        .padding(start = 132.dp, top = 20.dp)
                        .clickable(interactionSource, null, onClick = editAvatarAction),
                    painter = painterResource(id = R.drawable.ic_edit_photo),
                    contentDescription = "",
                )
            }
        }

        // Starting 100dp down, the 180dp animation overlaps the lower half of the avatar circle;
        // IterateForever loops it for as long as it is shown.
        LottieAnimation(
            modifier = Modifier
                .padding(top = 100.dp)
                .size(180.dp),
            composition = composition,
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center,
        )

    }

}
