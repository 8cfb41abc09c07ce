// Stand-in for Google Places (compat) autocomplete, which no reachable registry serves: the filter of the address
// search, the place picked in it and the picker's intent and result (see ui/PlaceAutocomplete.kt).
package com.google.android.libraries.places.compat

/** What the search offers: a type of place, in one country. */
class AutocompleteFilter private constructor(val typeFilter: Int, val country: String?) {
    class Builder {
        private var typeFilter = TYPE_FILTER_NONE
        private var country: String? = null

        fun setTypeFilter(typeFilter: Int) = apply { this.typeFilter = typeFilter }

        fun setCountry(country: String?) = apply { this.country = country }

        fun build() = AutocompleteFilter(typeFilter, country)
    }

    companion object {
        const val TYPE_FILTER_NONE = 0
        const val TYPE_FILTER_ADDRESS = 2
    }
}

/** A place picked in the search; its address is looked up by its id. */
class Place(private val id: String) {
    /**
     * Holds only the id, unlike the Places Place, which also gives a name, address and position.
     */
    fun getId() = id
}
