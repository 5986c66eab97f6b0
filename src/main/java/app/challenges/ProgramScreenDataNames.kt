package app.challenges

/*
 * The paid-program screens' arguments under the names that their screens and view models use;
 * each is the class that the opening screen puts under that key.
 */

/** "PaidChallengesDescriptionScreenData": the program that the description screen shows. */
typealias PaidChallengesDescriptionScreenData = PaidChallengeDescriptionData

/** "ProgramStepsScreenData": the exercise whose steps are shown. */
typealias ProgramStepsScreenData = ChallengeScreenArgs

/** "ProgramIntervalScreenData": the reminder interval being chosen. */
typealias ProgramIntervalScreenData = ReminderKeyItem

/** "ProgramReminderScreenData": the reminder's start, end and interval. */
typealias ProgramReminderScreenData = ReminderScreenData

/** "ProgramDetailsScreenData": the article item of a program. */
typealias ProgramArticleDetailsScreenData = ChallengeItemData
typealias ProgramArticleDetailsData = ChallengeItemData

/** The program description screen's view model, under the name that its click coroutines use. */
typealias PaidChallengesDescriptionViewModel = PaidChallengeDescriptionViewModel

/** The rows of a program's exercise list: a section header and an exercise. */
typealias HeaderItem = PairItem
typealias EventItem = ChallengeItemRow

/** "ProgramTipsScreenData": the exercise's tips, as the steps screen's tips button builds them. */
typealias ProgramTipsData = ProgramTipsScreenData
