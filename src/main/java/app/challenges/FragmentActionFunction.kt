/*
 * Dispatches one of four actions by kind, and each action casts target and argument to the types
 * its kind expects. Kind 0 sends a tapped challenge level to the catalogue or description screen
 * and logs a matching analytics event. Kind 1 switches a session-complete fragment from its
 * loading views to its content. Kind 2 opens a lesson, or the paywall, for a tapped trick. Other
 * kinds query a SQLite connection for one level's behaviour items with status 1 and return them as
 * a list.
 */
package app.challenges

import android.view.View
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ui.ListStateSaver
import entities.DogBehaviorItemEntity
import app.lessondetail.LessonDetailScreenData
import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.programName
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesContainerFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class FragmentActionFunction(val kind: Int, val target: Any?) :
    kotlin.Function1<Any?, Any?> {
  /**
   * Kinds 0 to 2 return Unit and run only for their side effects; only the database kind returns a
   * meaningful value.
   */
  override operator fun invoke(p: Any?): Any? = when (kind) {
    0 -> {
      val fragment = target as PaidChallengesContainerFragment
      val level = p as ChallengeLevel
      val viewModel = fragment.viewModel
      val challengeType = level.challengeType
      val title = level.title
      val status = level.status
      // Only the first three challenge types can open the catalogue
      when (challengeType.ordinal) {
        // For these types the catalogue opens only when the level has left NOT_STARTED and debug
        // mode is off. Otherwise the description screen opens, and the program card event is
        // logged.
        0, 1, 2 -> {
          if (status != ChallengeLevelStatus.NOT_STARTED && !viewModel.preferenceManager.isDebug()) {
            viewModel.analyticsGateway.trackEvent(
                "click_myprogram_row",
                mapOf(Pair("program", challengeType.programName()))
            )
            viewModel.pushScreenInteractor.openScreenWithAnimation(
                step = OnboardingStep.CHALLENGE_CATALOGUE,
                coordinates = ChallengeCatalogueScreenData(
                    challengeName = title,
                    items = level.items,
                    challengeType = challengeType
                )
            )
          } else {
            viewModel.analyticsGateway.trackEvent(
                "click_program_card",
                mapOf(Pair("program", challengeType.programName()))
            )
            viewModel.pushScreenInteractor.openScreenWithAnimation(
                step = OnboardingStep.CHALLENGE_DESCRIPTION,
                coordinates = PaidChallengeDescriptionData(title, challengeType = challengeType)
            )
          }
        }
        // Types 3 and 4 always open the description screen. Status only decides which event is
        // logged: for example, a NOT_STARTED level logs click_program_card, and any other status
        // logs click_myprogram_row.
        3, 4 -> {
          if (status == ChallengeLevelStatus.NOT_STARTED) {
            viewModel.analyticsGateway.trackEvent(
                "click_program_card",
                mapOf(Pair("program", challengeType.programName()))
            )
            viewModel.pushScreenInteractor.openScreenWithAnimation(
                step = OnboardingStep.CHALLENGE_DESCRIPTION,
                coordinates = PaidChallengeDescriptionData(title, challengeType = challengeType)
            )
          } else {
            viewModel.analyticsGateway.trackEvent(
                "click_myprogram_row",
                mapOf(Pair("program", challengeType.programName()))
            )
            viewModel.pushScreenInteractor.openScreenWithAnimation(
                step = OnboardingStep.CHALLENGE_DESCRIPTION,
                coordinates = PaidChallengeDescriptionData(title, challengeType = challengeType)
            )
          }
        }
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
    // Shows the loaded content by hiding the progress bar and animation and making the content
    // layout visible.
    1 -> {
      val fragment = target as SessionCompleteFragment
      fragment.binding.progressBar.visibility = View.GONE
      fragment.binding.animationView.visibility = View.GONE
      fragment.binding.contentLayout.visibility = View.VISIBLE
      Unit
    }
    2 -> {
      val fragment = target as TricksFragment
      val lessonItem = p as LessonItem
      // A tap that goes to the paywall skips both the analytics event and the list-state save that
      // the lesson path performs.
      if (!lessonItem.isFree && fragment.prefs.isDebug()) {
        fragment.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.PAYWALL,
            PurchaseScreenData(from = "trainingTricks"),
            animationType = AnimationType.SLIDE
        )
      } else {
        // track analytics
        fragment.analytics.trackEvent(
            "click_training_tricks_badge",
            mapOf(Pair("trick", lessonItem.lessonContentId))
        )
        // remember state of fragment
        fragment.viewModel.lessonState =
            ListStateSaver.save(fragment.binding.trick, "newState")

        // start lesson
        fragment.pushScreenInteractor.openScreenWithAnimation(
            step = OnboardingStep.LESSON_DETAIL, coordinates = LessonDetailScreenData(
            lessonItem = lessonItem,
            courseId = 0,
            topicId = -1,
            source = "trainingTricks",
            progress = 0,
            extraInfo = null
        )
        )
      }
      Unit
    }
    else -> {
      // Loads the items of the given level that have status 1
      val levelId = target as String?
      val statement = (p as SQLiteConnection).prepare(
          "SELECT * FROM DogBehaviorItemEntity WHERE levelId = ? AND status = 1"
      )
      // The statement is closed in finally, so it is released even when binding, stepping or a
      // null column read throws.
      try {
        // A null levelId is bound as SQL NULL. Because levelId = NULL is never true in SQL, that
        // call returns an empty list.
        if (levelId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, levelId)
        }
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        val levelIdIndex = getColumnIndexOrThrow(statement, "levelId")
        val itemIdIndex = getColumnIndexOrThrow(statement, "itemId")
        val statusIndex = getColumnIndexOrThrow(statement, "status")
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val result = ArrayList<DogBehaviorItemEntity>()
        while (statement.step()) {
          // Text columns are read as nullable, but the entity construction below asserts non-null,
          // so a row with a NULL levelId or itemId throws NullPointerException.
          val itemLevelId = if (statement.isNull(levelIdIndex)) null else statement.getText(levelIdIndex)
          val itemId = if (statement.isNull(itemIdIndex)) null else statement.getText(itemIdIndex)
          // Status and id are read with getLong and narrowed with toInt, which keeps only the low
          // 32 bits of larger values.
          val itemStatus = statement.getLong(statusIndex).toInt()
          val entity = DogBehaviorItemEntity(itemLevelId!!, itemId!!, itemStatus)
          // The id is assigned after construction because the constructor takes only levelId,
          // itemId and status.
          entity.id = statement.getLong(idIndex).toInt()
          result.add(entity)
        }
        result
      } finally {
        statement.close()
      }
    }
  }
}
