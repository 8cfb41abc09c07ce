package br.com.velrerix.data.network.model.nomenclature

import com.google.gson.annotations.SerializedName

/** A nomenclature as the backend sends it (the columns of nomenclature_table). */
data class NomenclatureResponse(
    val id: Int,
    @SerializedName("resource_uri") val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String,
)
