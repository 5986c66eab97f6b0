package di

import repository.SessionRepository2

/** The part of the app's component that hands the discussion screen its forum comments. */
interface DiscussionComponent {
    fun sessionRepository(): SessionRepository2
}
