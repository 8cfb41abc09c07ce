package br.com.velrerix.domain.model.nomeclature

/** The church's name for a thing, in the singular and the plural. */
data class Nomenclature(
    val type: NomenclatureType,
    val gender: NomenclatureGender,
    val singularName: String,
    val pluralName: String,
)
