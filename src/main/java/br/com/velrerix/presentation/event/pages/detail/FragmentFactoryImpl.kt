package br.com.velrerix.presentation.event.pages.detail

import androidx.fragment.app.FragmentFactory

/** Makes the detail's fragments, each by its class's empty constructor (they take their event from the detail's view model). */
class FragmentFactoryImpl : FragmentFactory()
