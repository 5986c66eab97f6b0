package com.weldalio.android.models.domain

/** The dashboard's "my programs" card: the unlocked challenge levels, shown as a list. */
class MyProgramContentItem(
    override val id: String,
    override val type: ContentType,
    val levels: List<ChallengeLevel>
) : ContentItem(id, type)
