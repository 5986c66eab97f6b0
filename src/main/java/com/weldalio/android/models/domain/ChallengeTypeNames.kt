package com.weldalio.android.models.domain

/**
 * The program's name in analytics events ("program"), e.g. "stop_leash_pulling".
 */
fun ChallengeType.programName(): String = name.lowercase()

// The names under which callers ask for the same program name.
@JvmName("programNameOf")
fun programName(type: ChallengeType): String = type.programName()
fun getProgramName(type: ChallengeType): String = type.programName()
fun ChallengeType.challengeTypeName(): String = programName()
@JvmName("challengeTypeNameOf")
fun challengeTypeName(type: ChallengeType): String = type.programName()
fun paidChallengeTypeName(type: ChallengeType): String = type.programName()
fun paidChallengeProgramName(type: ChallengeType): String = type.programName()
fun ChallengeType.paidChallengeItemName(): String = programName()
fun ChallengeType.getPaidChallengeKey(): String = programName()
fun analyticsName(type: ChallengeType): String = type.programName()
fun toAnalyticsName(type: ChallengeType): String = type.programName()
