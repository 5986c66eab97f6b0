/*
 * An empty final class with no fields or methods declared.
 */
package app.data.dao;

public final class StreakDeleteAdapter {
}
