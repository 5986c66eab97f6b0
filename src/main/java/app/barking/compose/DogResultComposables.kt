/*
 * Renders the result screen of a bark challenge: ResultScreen collects
 * BarkingResultViewModel.uiState and maps its ChallengeResult to one of two layouts. A null result
 * falls back to NO_RESULT, which shows a centred message with a close button and a try-again
 * button. Each other handled result shows ResultCard with a fixed set of string, drawable and
 * rating values for that result. ResultCard stacks ProfileHeader, a scrolling body of title, tips
 * box, two RatingStars panels and EmotionSection, and an optional try-again bar. The callbacks go
 * down unchanged from ResultScreen, and the try-again callback is always invoked with true.
 */
package app.barking.compose

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import talsalix.ChallengeResult
import com.weldalio.android.R
import kotlin.Unit
import app.common.regularTextStyle
import app.barking.compose.BarkingResultViewModel
import app.ui.ActionButton
import app.image.UriImage
import app.text.DescriptionText

/**
 * A stateless holder of composable functions; ResultScreen is its only public entry point, and the
 * private functions below hold no state of their own apart from remembered interaction sources and
 * scroll state.
 */
object DogResultComposables {
    /**
     * Entry composable: the caller supplies the view model, three navigation callbacks and a
     * colour resource id for the full-screen background, and this function turns the view model
     * state into plain values for ResultContent.
     */
    @Composable
    fun ResultScreen(
        viewModel: BarkingResultViewModel,
        openProfileAction: () -> Unit,
        backAction: () -> Unit,
        tryAgainAction: () -> Unit,
        @ColorRes backgroundColorRes: Int
    ) {
        // collectAsState needs a starting value because the state holder is read before its first
        // emission, so a fresh default UiState() is shown until the view model publishes one; the
        // delegate makes each new emission recompose this function.
        val uiState: BarkingResultViewModel.UiState by viewModel.uiState.collectAsState(BarkingResultViewModel.UiState())
        val avatar = uiState.dogAvatar
        val name = uiState.dogName
        // A missing result is treated as NO_RESULT, so while the result is null the user sees the
        // no-result layout and never a blank screen.
        val result = uiState.result ?: ChallengeResult.NO_RESULT
        // The try-again callback passed down is a TryAgainLambda built from the view model and the
        // outer callback, not tryAgainAction itself. remember keyed on both keeps one instance
        // across recompositions and builds a new one only when either key changes, so children do
        // not receive a new parameter on every recomposition.
        ResultContent(
            avatar,
            name,
            result,
            openProfileAction,
            backAction,
            remember(viewModel, tryAgainAction) { TryAgainLambda(viewModel, tryAgainAction) },
            backgroundColorRes
        )
    }

    /**
     * Chooses the layout for the given result. Every ResultCard branch passes the same avatar,
     * name and callbacks and differs only in its texts, drawables and the two ratings.
     */
    @Composable
    private fun ResultContent(
        dogAvatar: Uri?,
        dogName: String,
        result: ChallengeResult,
        openProfileAction: () -> Unit,
        backAction: () -> Unit,
        tryAgainAction: (Boolean) -> Unit,
        @ColorRes backgroundColorRes: Int
    ) {
        // The outer box paints the background over the whole screen, including behind the status
        // and navigation bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(backgroundColorRes))
        ) {
            // The inner box applies systemBarsPadding, so buttons and text stay clear of the
            // system bars while the colour from the outer box still fills behind them.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            ) {
                // Of the branches below, only UNCERTAIN sets showTryAgain, so it is the only
                // result card with a try-again button; NO_RESULT has its own button inside
                // NoResultContent.
                when (result) {
                    // NO_RESULT gets neither the avatar nor the profile callback, since
                    // NoResultContent shows only a close button and a retry action.
                    ChallengeResult.NO_RESULT -> {
                        NoResultContent(backAction, tryAgainAction)
                    }
                    // Ratings are on the 0 to 5 scale drawn by RatingStars: here 2 goes to the
                    // happiness panel and 5 to the energy panel.
                    ChallengeResult.OVERAROUSAL -> {
                        ResultCard(
                            dogAvatar = dogAvatar,
                            dogName = dogName,
                            title = stringResource(R.string.overstimulation_title),
                            tips = stringResource(R.string.overstimulation_bark_result_description),
                            emotionLevelBackground = R.drawable.ic_result_box_orange,
                            emotionIcon = R.drawable.ic_signal_overstimulation,
                            emotionLevelRating = 2,
                            vocalIntensityRating = 5,
                            need = stringResource(R.string.release_calm_down),
                            behaviour = stringResource(R.string.restless),
                            vocalTone = stringResource(R.string.rapid_high_pitched),
                            openProfileAction = openProfileAction,
                            backAction = backAction,
                            tryAgainAction = tryAgainAction,
                        )
                    }
                    // The red box background is used only by this branch; its ratings are 1 for
                    // happiness and 4 for energy.
                    ChallengeResult.TERRITORIAL -> {
                        ResultCard(
                            dogAvatar = dogAvatar,
                            dogName = dogName,
                            title = stringResource(R.string.defensive_title),
                            tips = stringResource(R.string.defensive_bark_result_description),
                            emotionLevelBackground = R.drawable.ic_result_box_red,
                            emotionIcon = R.drawable.ic_defensive,
                            emotionLevelRating = 1,
                            vocalIntensityRating = 4,
                            need = stringResource(R.string.safety),
                            behaviour = stringResource(R.string.guarding),
                            vocalTone = stringResource(R.string.low_intense),
                            openProfileAction = openProfileAction,
                            backAction = backAction,
                            tryAgainAction = tryAgainAction,
                        )
                    }
                    // Uses the same orange box and icon as OVERAROUSAL; besides the texts, only
                    // the energy rating differs, 3 here against 5.
                    ChallengeResult.SIGNAL -> {
                        ResultCard(
                            dogAvatar = dogAvatar,
                            dogName = dogName,
                            title = stringResource(R.string.signal_bark_title),
                            tips = stringResource(R.string.signal_bark_result_description),
                            emotionLevelBackground = R.drawable.ic_result_box_orange,
                            emotionIcon = R.drawable.ic_signal_overstimulation,
                            emotionLevelRating = 2,
                            vocalIntensityRating = 3,
                            need = stringResource(R.string.awareness),
                            behaviour = stringResource(R.string.watchful),
                            vocalTone = stringResource(R.string.sharp_short),
                            openProfileAction = openProfileAction,
                            backAction = backAction,
                            tryAgainAction = tryAgainAction,
                        )
                    }
                    // Happiness and energy are both 5, so every star in both panels is drawn
                    // active.
                    ChallengeResult.HAPPY_EXCITED -> {
                        ResultCard(
                            dogAvatar = dogAvatar,
                            dogName = dogName,
                            title = stringResource(R.string.excitement_title),
                            tips = stringResource(R.string.excitement_bark_result_description),
                            emotionLevelBackground = R.drawable.ic_result_box_green,
                            emotionIcon = R.drawable.ic_excitement,
                            emotionLevelRating = 5,
                            vocalIntensityRating = 5,
                            need = stringResource(R.string.attention),
                            behaviour = stringResource(R.string.play_ready),
                            vocalTone = stringResource(R.string.high_pitched),
                            openProfileAction = openProfileAction,
                            backAction = backAction,
                            tryAgainAction = tryAgainAction,
                        )
                    }
                    // Shares the green box with HAPPY_EXCITED but has its own icon, and it is the
                    // only branch that turns on the try-again bar under the scrolling body.
                    ChallengeResult.UNCERTAIN -> {
                        ResultCard(
                            dogAvatar = dogAvatar,
                            dogName = dogName,
                            title = stringResource(R.string.mixed_signals_title),
                            tips = stringResource(R.string.mixed_bark_result_description),
                            emotionLevelBackground = R.drawable.ic_result_box_green,
                            emotionIcon = R.drawable.ic_mixed,
                            emotionLevelRating = 3,
                            vocalIntensityRating = 3,
                            need = stringResource(R.string.unclear),
                            behaviour = stringResource(R.string.mixed),
                            vocalTone = stringResource(R.string.variable),
                            openProfileAction = openProfileAction,
                            backAction = backAction,
                            tryAgainAction = tryAgainAction,
                            showTryAgain = true,
                        )
                    }
                }
            }
        }
    }


    /**
     * Draws the 60dp circular avatar that opens the profile when tapped.
     */
    @Composable
    private fun ProfileImage(dogAvatar: Uri?, openProfileAction: () -> Unit) {
        // One interaction source is remembered per composition so that clickable, with indication
        // = null, reacts to taps without drawing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // With no avatar uri the empty-profile drawable is drawn directly, cropped to fill the
        // circle.
        if (dogAvatar == null) {
            androidx.compose.foundation.Image(
                painter = painterResource(R.drawable.ill_profile_empty),
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickable(interactionSource = interactionSource, indication = null) { openProfileAction() },
                contentScale = ContentScale.Crop,
            )
        } else {
            // With a uri, loading goes through UriImage; the empty-profile drawable is passed as
            // both placeholder and error painter, so a slow or failed load looks the same as
            // having no avatar.
            UriImage(
                uri = dogAvatar,
                placeholder = painterResource(R.drawable.ill_profile_empty),
                error = painterResource(R.drawable.ill_profile_empty),
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickable(interactionSource = interactionSource, indication = null) { openProfileAction() },
            )
        }
    }

    /**
     * Layout for a missing result: a close button at the top, and below it a vertically centred
     * icon, title, description and try-again button.
     */
    @Composable
    private fun NoResultContent(
        backAction: () -> Unit,
        tryAgainAction: (Boolean) -> Unit
    ) {
        // The outer column fills the screen so the weighted spacers below have height to share.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CloseButton(backAction)
            // This spacer and the one after the inner column both have weight 1f, so they split
            // the free height equally and the message block sits centred between the close button
            // and the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_no_result_dt),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                )
                Text(
                    text = stringResource(R.string.no_result),
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                    color = colorResource(R.color.colorPrimaryDark),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.Default,
                        lineHeight = 28.sp
                    )
                )
                Text(
                    text = stringResource(R.string.no_result_description),
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = colorResource(R.color.hint_gray_60),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default,
                        lineHeight = 24.sp
                    )
                )
                // Tapping calls the try-again callback with true, the same argument the button in
                // ResultCard passes.
                ActionButton(
                    text = stringResource(R.string.try_again),
                    enabled = true,
                    modifier = Modifier.padding(horizontal = 34.dp),
                    action = {
                        tryAgainAction(true)
                    }
                )
            }
            // Matching weight for the spacer above; removing either one pushes the block to the
            // top or bottom.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /**
     * Full result layout. The header stays fixed, the middle column takes all remaining height and
     * scrolls, and the optional try-again bar is pinned below it. Only showTryAgain has a default,
     * false.
     */
    @Composable
    private fun ResultCard(
        dogAvatar: Uri?,
        dogName: String,
        title: String,
        tips: String,
        @DrawableRes emotionLevelBackground: Int,
        @DrawableRes emotionIcon: Int,
        emotionLevelRating: Int,
        vocalIntensityRating: Int,
        need: String,
        behaviour: String,
        vocalTone: String,
        openProfileAction: () -> Unit,
        backAction: () -> Unit,
        tryAgainAction: (Boolean) -> Unit,
        showTryAgain: Boolean = false
    ) {
        // Children go in order: header, weighted scrolling body, then the try-again bar, which is
        // outside the scroll so it stays visible.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ProfileHeader(dogAvatar, openProfileAction, backAction)
            // weight(1f) comes before verticalScroll so the body gets a bounded height, the space
            // left after the header and bar, and scrolls within it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(R.color.primary_black),
                        fontSize = 34.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Default,
                        lineHeight = 41.sp
                    )
                )
                Spacer(Modifier.height(12.dp))
                // An empty dog name is replaced by the your_dog_dt string; a space and the emotion
                // string are appended in both cases, so a name "Rex" gives "Rex " followed by the
                // emotion text.
                Text(
                    text = (if (dogName.isEmpty()) stringResource(R.string.your_dog_dt) else dogName) +
                        " " + stringResource(R.string.emotion),
                    modifier = Modifier.padding(end = 64.dp),
                    color = colorResource(R.color.gray),
                    style = regularTextStyle()
                )
                Spacer(Modifier.height(20.dp))
                // contentAlignment TopEnd places the icon in the top-right corner of the tips box;
                // the inner box fills the width, so only the icon is affected by the alignment.
                Box(
                    contentAlignment = Alignment.TopEnd
                ) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // matchParentSize makes the background drawable take the size the tips
                        // text gives the box, and FillBounds stretches it to that size.
                        Image(
                            painter = painterResource(emotionLevelBackground),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // The padding keeps the tips text inside the drawn box, with a wider end
                        // margin than start margin.
                        DescriptionText(
                            text = tips,
                            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 40.dp, bottom = 20.dp),
                            style = regularTextStyle()
                        )
                    }
                    // Icon sticks out above the top edge of the tips box by half its height
                    Image(
                        painter = painterResource(emotionIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(56.dp)
                            .offset(x = 0.dp, y = (-28).dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The two panels share the row width equally through weight(1f), with a 10dp gap
                // between them.
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The happiness panel shows emotionLevelRating.
                    RatingStars(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.happiness),
                        iconRes = R.drawable.ic_happiness,
                        rating = emotionLevelRating
                    )
                    Spacer(Modifier.width(10.dp))
                    // The energy panel shows vocalIntensityRating.
                    RatingStars(
                        modifier = Modifier.weight(1f),
                        label = stringResource(R.string.energy),
                        iconRes = R.drawable.ic_energy,
                        rating = vocalIntensityRating
                    )
                }
                Spacer(Modifier.height(16.dp))
                EmotionSection(
                    needText = need,
                    behaviorText = behaviour,
                    vocalToneText = vocalTone
                )
                Spacer(Modifier.height(20.dp))
            }
            // The bar is drawn only when the caller asks for it; its 36dp bottom padding keeps the
            // button clear of the bottom edge.
            if (showTryAgain) {
                Box(
                    modifier = Modifier
                        .background(colorResource(R.color.onboarding_bg))
                        .padding(top = 8.dp, bottom = 36.dp)
                ) {
                    ActionButton(
                        text = stringResource(R.string.try_again),
                        enabled = true,
                        modifier = Modifier.padding(horizontal = 34.dp),
                        action = { tryAgainAction(true) }
                    )
                }
            }
        }
    }

    /**
     * A rounded panel with an icon and label, a row of five stars, and the rating as text.
     */
    @Composable
    private fun RatingStars(
        modifier: Modifier,
        label: String,
        @DrawableRes iconRes: Int,
        rating: Int
    ) {
        // clip comes before background so the background is cut to the 24dp rounded shape; the
        // padding is applied inside it.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.input_bg))
                .padding(20.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = label,
                    color = colorResource(R.color.gray),
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default,
                        lineHeight = 17.sp
                    )
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The star at position index is active when rating is greater than index. For
                // rating 3, indices 0, 1 and 2 are active and 3 and 4 are not. A rating of 5 or
                // more fills all five stars, and 0 or less fills none.
                repeat(5) { index ->
                    val isActive = rating > index
                    Image(
                        painter = painterResource(
                            if (isActive) R.drawable.ic_star_active else R.drawable.ic_star_not_active
                        ),
                        contentDescription = null,
                        modifier = Modifier.weight(1f),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            // The text shows the raw rating, so it matches the stars only for values 0 to 5, for
            // example "3/5".
            Text(
                text = "$rating/5",
                color = colorResource(R.color.primary_black),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily.Default,
                    lineHeight = 36.sp
                )
            )
        }
    }

    /**
     * One labelled line of EmotionSection: an icon, a grey label taken from the string resource
     * labelRes, and a bold description.
     */
    @Composable
    private fun EmotionItem(
        iconRes: Int,
        labelRes: Int,
        description: String,
    ) {
        // The 20dp padding on every side gives each item its height and inset within the rounded
        // section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
            Spacer(Modifier.width(16.dp))
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(labelRes),
                    color = colorResource(R.color.gray),
                    style = TextStyle(
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default,
                        lineHeight = 16.sp
                    )
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = description,
                    style = TextStyle(
                        color = colorResource(R.color.primary_black),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.Default,
                        lineHeight = 22.sp
                    )
                )
            }
        }
    }

    /**
     * Groups the need, behaviour and vocal-tone texts into one rounded panel.
     */
    @Composable
    private fun EmotionSection(
        needText: String,
        behaviorText: String,
        vocalToneText: String
    ) {
        // As in RatingStars, clipping before background gives the panel its rounded corners; the
        // items inside have no background of their own, so the dividers are the only visual split.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(colorResource(R.color.input_bg))
        ) {
            EmotionItem(
                iconRes = R.drawable.ic_need,
                labelRes = R.string.need,
                description = needText
            )
            // The dividers are inset 20dp on both sides to line up with the items' padding.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(R.color.divider_dog_translator)
            )
            EmotionItem(
                iconRes = R.drawable.ic_behavior,
                labelRes = R.string.behavior,
                description = behaviorText
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(R.color.divider_dog_translator)
            )
            EmotionItem(
                iconRes = R.drawable.ic_vocal_tone,
                labelRes = R.string.vocal_tone,
                description = vocalToneText
            )
        }
    }
    //region Header
    @Composable
    private fun CloseButton(backAction: () -> Unit) {
        // The remembered interaction source with indication = null makes the close icon react to
        // taps without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding order matters: the 14dp top padding goes on first, then the row fills the width,
        // and the 20dp horizontal inset is applied inside that width.
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_close_result),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clickable(interactionSource = interactionSource, indication = null) { backAction() }
            )
        }
    }

    /**
     * Header for ResultCard: the close icon at the start and the avatar at the end, both tappable.
     */
    @Composable
    private fun ProfileHeader(
        dogAvatar: Uri?,
        openProfileAction: () -> Unit,
        backAction: () -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {
            // This close icon calls backAction, the same callback as CloseButton, but sits at the
            // start of the row rather than the end.
            Image(
                painter = painterResource(R.drawable.ic_close_result),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clickable(interactionSource = interactionSource, indication = null) { backAction() }
            )
            // The weighted spacer takes all free width and pushes the avatar to the end; the fixed
            // 16dp spacer keeps at least that gap when the row is narrow.
            Spacer(Modifier.weight(1f))
            Spacer(Modifier.width(16.dp))
            ProfileImage(dogAvatar, openProfileAction)
        }
    }
    //endregion

}
