package br.com.velrerix.data.network.model.member_profile

/** The member's pending alterations as the backend sends them: the fields the church refused. */
data class ProfilePendencyResponse(var refused_fields: List<String>? = null)
