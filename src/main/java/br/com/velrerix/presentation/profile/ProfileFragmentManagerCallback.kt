package br.com.velrerix.presentation.profile

import androidx.fragment.app.FragmentManager

/** Registered by the profile tab on its host's fragments; it reacts to none of their changes. */
class ProfileFragmentManagerCallback : FragmentManager.FragmentLifecycleCallbacks()
