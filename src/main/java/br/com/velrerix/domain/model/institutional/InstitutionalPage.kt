package br.com.velrerix.domain.model.institutional

/** A page of the church's own (who we are, our beliefs, ...), at its address. */
data class InstitutionalPage(val id: Int, val title: String?, val url: String?)
