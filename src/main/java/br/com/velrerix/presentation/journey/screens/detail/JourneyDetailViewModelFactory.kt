package br.com.velrerix.presentation.journey.screens.detail

import androidx.lifecycle.ViewModel

/** The trail detail screen's model: the screen shows the trail it is handed, so this holds nothing. */
class JourneyDetailViewModelFactory : ViewModel()
