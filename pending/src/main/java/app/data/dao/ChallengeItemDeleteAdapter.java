package app.data.dao;

/**
 * Adds no members; all of its behaviour comes from androidx.room.f_2.
 */
public final class ChallengeItemDeleteAdapter extends androidx.room.f_2 {
}
