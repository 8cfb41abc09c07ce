package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import androidx.annotation.DrawableRes
import br.com.velrerix.presentation.base.compose.widgets.multi_text.CustomText

/** A section of the consent term: its title, icon and paragraphs. */
data class KidTermSection(val title: String, @DrawableRes val icon: Int, val texts: List<List<CustomText>>)
