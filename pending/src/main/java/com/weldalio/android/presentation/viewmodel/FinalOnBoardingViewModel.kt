/*
 * Finishes onboarding: it records a starting session and a workout-completion entry that match the
 * stored dog type, reloads workouts, and settles the paid flag by the repository's onboarding
 * type. checkSubscription reads the products to set the free-access and subscription flags in user
 * preferences and the analytics user property, then hands over to workWithDelay. workWithDelay
 * posts delayFinished no sooner than delayMillis after the caller's startTime.
 * handleOnboardingResult can instead wait the full delay itself before loading. delayFinished and
 * the inherited stringLiveEvent are the outputs the screen observes.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import f5.AuthRepository
import f5.OnboardingTypeRepository
import f5.SessionRepository
import f5.WorkoutCompleteRepository
import f5.WorkoutRepository
import i7.SubscriptionUtils
import kotlinx.coroutines.delay
import app.base.SingleLiveEvent
import p4.Status
import q4.RequestException
import app.analytics.AnalyticsTracker
import s4.ProductRepository
import app.analytics.UserPreferences
import s4.UserStorage

class FinalOnBoardingViewModel(
    val workoutRepository: WorkoutRepository,
    val userSettings: UserPreferences,
    val userStorage: UserStorage,
    val authRepository: AuthRepository,
    val analyticsTracker: AnalyticsTracker,
    val productRepository: ProductRepository,
    val sessionRepository: SessionRepository,
    val workoutCompleteRepository: WorkoutCompleteRepository,
    val onboardingTypeRepository: OnboardingTypeRepository
) : BaseViewModel() {

    /**
     * Minimum time in milliseconds that the final screen stays up. Both handleOnboardingResult and
     * workWithDelay measure against it.
     */
    val delayMillis = 5000L

    /**
     * Only ever posted true, once the minimum delay has passed.
     */
    val delayFinished = MutableLiveData<Boolean>()
    val finishEvent = SingleLiveEvent<Unit?>()

    suspend fun saveOnboardingWorkout() {
        val dogType = userSettings.dogType
        // Onboarding session id: 40 for adult dogs, 39 otherwise
        val sessionId = when (dogType) {
            "adult" -> 40
            "puppy" -> 39
            else -> 39
        }
        // A session is saved for every dog type, and an unknown type falls back to id 39.
        sessionRepository.saveSession(Triple(sessionId, 0, 0L))
        // Unlike the session id, an unknown dog type maps to null here, so no completion entry is
        // saved for it.
        val workoutType = when (dogType) {
            "adult" -> WorkoutType.ADULT
            "puppy" -> WorkoutType.PUPPY
            else -> null
        }
        workoutType?.let {
            // Marks day 0 of the chosen workout type as complete, with contentId 0.
            val workoutCompleteItem = WorkoutCompleteItem(
                contentId = 0,
                workoutType = workoutType,
                dayIndex = 0
            )
            workoutCompleteRepository.save(workoutCompleteItem)
        }
    }

    /**
     * With withDelay true the call suspends for the full delayMillis first. With false the
     * workouts are still reloaded, but neither delayFinished nor an error message is posted.
     */
    suspend fun handleOnboardingResult(withDelay: Boolean) {
        if (withDelay) delay(delayMillis)

        // Reloaded with forceUpdate set and keyed by the stored dog age.
        val resource = workoutRepository.loadWorkouts(userSettings.dogAge, forceUpdate = true)
        val type = onboardingTypeRepository.getOnboardingType().onboardingType

        when (resource.status) {
            Status.SUCCESS -> {
                if (withDelay) {
                    when (type) {
                        OnboardingType.None, OnboardingType.Free -> {
                            userSettings.isPaid = userSettings.isPaid
                        }
                        // Of the onboarding types, only Empty changes the flag: it forces isPaid
                        // to false.
                        OnboardingType.Empty -> {
                            userSettings.isPaid = false
                        }
                        OnboardingType.Trial -> {
                            userSettings.isPaid = userSettings.isPaid
                        }

                    }

                    // Reached only on success with withDelay. An error leaves delayFinished
                    // unposted, so the screen gets stringLiveEvent instead.
                    delayFinished.postValue(true)
                }
            }
            Status.ERROR -> {
                if (withDelay) {
                    // The message posted may be null if the error resource carries none.
                    stringLiveEvent.postValue(resource.message)
                }
            }
            Status.LOADING -> {}
        }
    }

    suspend fun checkSubscription(startTime: Long) {
        try {
            val products = productRepository.getProducts()
            // True only if the products report a subscription while no trial is active and the
            // stored user is not premium.
            val hasSubscription =
                SubscriptionUtils.hasSubscription(products) &&
                        !userSettings.isTrialActive() &&
                        !userStorage.isPremium
            val hasPlaySubscription = SubscriptionUtils.hasPurchase(products)
            // A purchase in the product list wins. For example, a purchase present with
            // hasSubscription true still sets freeAccess to false.
            userSettings.freeAccess =
                if (hasPlaySubscription) false
                else hasSubscription
            val isPaid = if (userSettings.isPaid) "free" else "paid"
            analyticsTracker.setUserProperties(
                mapOf(
                    "user" to isPaid
                )
            )
            userSettings.subscriptions = SubscriptionUtils.subscriptionsOf(products)
            userSettings.hasSubscription = hasPlaySubscription

            // The onboarding type is read again here rather than passed in, so it reflects the
            // repository at this moment.
            when (onboardingTypeRepository.getOnboardingType().onboardingType) {
                OnboardingType.None, OnboardingType.Free -> {
                    userSettings.isPaid = userSettings.isPaid
                }
                OnboardingType.Trial -> {}
                OnboardingType.Empty -> {
                    userSettings.isPaid = false
                }
            }

            // Called on both the success and failure paths, so the screen always gets
            // delayFinished.
            workWithDelay(startTime)
        } catch (ex: RequestException) {
            // A RequestException from any call in the try block, getProducts included, skips the
            // product flags. The analytics user is set to free, only the Empty-type reset runs,
            // and then the same delay handling follows.
            analyticsTracker.setUserProperties(mapOf("user" to "free"))

            when (onboardingTypeRepository.getOnboardingType().onboardingType) {
                OnboardingType.None, OnboardingType.Free -> {
                    userSettings.isPaid = userSettings.isPaid
                }
                OnboardingType.Empty -> {
                    userSettings.isPaid = false
                }
                OnboardingType.Trial -> {
                    userSettings.isPaid = userSettings.isPaid
                }
            }

            workWithDelay(startTime)
        }
    }

    /**
     * Example: with delayMillis 5000 and a startTime 1200 ms ago, delay is 3800, so a coroutine
     * waits 3800 ms. If 6000 ms have already passed, delay is negative and the value is posted at
     * once.
     */
    fun workWithDelay(startTime: Long) {
        val timeSpent = System.currentTimeMillis() - startTime
        val delay = delayMillis - timeSpent
        if (delay > 0) {
            launchWork {
                delay(delay)
                delayFinished.postValue(true)
            }
        } else {
            delayFinished.postValue(true)
        }
    }

}
