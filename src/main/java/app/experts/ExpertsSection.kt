package app.experts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.TextStyles
import com.weldalio.android.R

/** The experts tab's content: the coach's and the vet's chat, each with its count of unread replies. */
@Composable
internal fun expertsSection(uiState: ExpertsUiState?, onTrainerClicked: () -> Unit, onVetClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.main_background_color))
            .padding(20.dp)
    ) {
        Text(stringResource(R.string.tab_experts), style = TextStyles.primaryBlackLargeTextStyle())
        if (uiState != null) {
            ExpertCard(stringResource(R.string.dog_trainer_chat_welcome_title), uiState.trainer, onTrainerClicked)
            ExpertCard(stringResource(R.string.vet_chat_welcome_title), uiState.vet, onVetClicked)
        }
    }
}

/** One expert: shown faded while its chat is locked, with a badge while replies are unread. */
@Composable
private fun ExpertCard(title: String, chat: ExpertsChatState, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .alpha(if (chat.unlocked) 1f else 0.5f)
            .background(Color.White, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f), style = TextStyles.primaryBlackTextStyle())
        if (chat.unreadCount > 0) {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(colorResource(R.color.experts_unread_badge), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(chat.unreadCount.toString(), style = TextStyles.whiteTextStyle())
            }
        }
    }
}
