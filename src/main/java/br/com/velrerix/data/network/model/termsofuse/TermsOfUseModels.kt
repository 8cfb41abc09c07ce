/*
 * Shapes for the church's terms. The list arrives with an accepted flag on each term, the member
 * accepts by sending term ids, and the answer lists every id accepted so far.
 */
package br.com.velrerix.data.network.model.termsofuse

import com.google.gson.annotations.SerializedName

/** A term of use (or the privacy policy) of the church, and whether the member has accepted it. */
data class TermOfUse(
    val id: Int,
    val title: String,
    val content: String,
    val accepted: Boolean
)

/**
 * The terms arrive under the terms_of_use key.
 */
data class TermsOfUseResponse(
    @SerializedName("terms_of_use")
    val termsOfUseList: List<TermOfUse>
)

/** The terms the member accepts. */
data class AcceptTermsOfUseBody(val terms: List<Int>)

/** The terms the member has accepted so far. */
data class AcceptTermsOfUseResponse(val accepted: List<Int>)
