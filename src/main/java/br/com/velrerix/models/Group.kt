package br.com.velrerix.models

/** The group (the church's denomination) a member belongs to. */
data class Group(val id: Int? = null)
