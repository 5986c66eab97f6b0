package di

import f5.Router

/**
 * The part of a component that hands out the screens' router. QuestionsFragment, which asks for
 * it, has no route in this build; the application's component implements it.
 */
interface NavigationComponent {
    fun provideRouter(): Router
}
