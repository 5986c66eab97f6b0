package app.data.dao;

/**
 * Adds no members.
 */
public final class QuizDeleteAdapter {
}
