package br.com.velrerix.domain.model.base

/** A plain list of items, as a screen shows it. */
data class BaseLightList<T>(val items: List<T>)
