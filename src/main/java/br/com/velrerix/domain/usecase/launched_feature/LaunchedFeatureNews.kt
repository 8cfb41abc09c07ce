package br.com.velrerix.domain.usecase.launched_feature

import br.com.velrerix.domain.model.launched_feature.LaunchedFeature

/** A feature launched in the app's version. */
typealias AppNews = LaunchedFeature

/** A news item of the church's panel. */
typealias PanelNews = LaunchedFeature
