/*
 * Defines the home page's data. HomeData gathers a header, the optional banner and highlight
 * states, the content and feature items, the latest preaches and the radios, which may be null.
 * Every field of HomeContent and HomeRadio is nullable, and HomeRadio defaults all of its fields
 * to null.
 */
package model

import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.home.pro.Highlight
import br.com.velrerix.presentation.home.pro.ImageSlider

/** The home page: its header, banner, highlight, contents, features, the last preaches and the radios. */
data class HomeData(
    val header: HomeHeader,
    val banner: ImageSlider.State?,
    val highlight: Highlight.State?,
    val contents: List<HomeContent>,
    val features: List<HomeContent>,
    val lastPreaches: List<Preach>,
    val radios: List<HomeRadio>?
)

/**
 * Either the title or the content of the header may be missing.
 */
data class HomeHeader(val title: String?, val content: String?)

/** An item of the home: what it shows, and the app action or the link it opens. */
data class HomeContent(val title: String?, val image: String?, val url: String?, val action: MenuActionType?)

/** A radio of the church; one without a stream (resource) can't be played. */
data class HomeRadio(val title: String? = null, val image: String? = null, val resource: String? = null)
