/*
 * Declares an empty final class with no fields or methods.
 */
package app.data.dao;

public final class CourseEntityAdapter {
}
