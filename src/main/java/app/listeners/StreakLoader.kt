/*
 * Loads the current streak in a suspend call, then shows it on the my-courses header with a
 * matching paw animation. It touches views, so it must run on the main thread.
 */
package app.listeners

import com.weldalio.android.databinding.NewMyCoursesBinding
import com.airbnb.lottie.LottieAnimationView
import com.weldalio.android.R

suspend fun StreakLoader(
    fragment: BaseMyCoursesFragment,
    binding: NewMyCoursesBinding
) {
    val laPawAnim: LottieAnimationView = binding.laPawAnim
        val currentStreak: Int =
            fragment.getCurrentStreakInteractor.streakRepository.loadStreak()

        binding.tvStreak.setText(currentStreak.toString())

        // Any streak below 1 picks the inactive animation, for example 0 gives fire_inactive and 3
        // gives fire_active.
        if (currentStreak < 1) {
            laPawAnim.setAnimation(R.raw.fire_inactive)
        } else {
            laPawAnim.setAnimation(R.raw.fire_active)
        }

        laPawAnim.playAnimation()
}
