package app.challenges

import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment
import com.google.android.material.tabs.TabLayoutMediator

// Tabs keep their default look; nothing is set per position.
fun ProgramStepsFragment.tabConfigurator(): TabLayoutMediator.TabConfigurationStrategy =
    TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
