/*
 * Maps the location data source's places and CEP lookups into the app's State and Address, and
 * turns a typed CEP into the form the request takes.
 */
package locationmapping

import app.model.Address
import app.model.State
import br.com.velrerix.data.data_sources.location.LocationResponse
import mapper.Mapper

/** A country or state as the app keeps it. */
class LocationResponseMapper : Mapper<LocationResponse.Place, State> {
    /**
     * A missing slug becomes empty text.
     */
    override fun map(input: LocationResponse.Place) = State(input.id, input.name, input.resourceUri, input.slug.orEmpty())
}

/** A CEP as the backend takes it: its eight digits. */
class LocationRequestMapper : Mapper<String, String> {
    /**
     * Every non-digit is removed, so "01310-100" becomes "01310100". The length is not checked.
     */
    override fun map(input: String) = input.filter(Char::isDigit)
}

/** The address of a CEP, each part missing as an empty text. */
class LocationAddressMapper : Mapper<LocationResponse.Cep, Address> {
    /**
     * The arguments are positional, so their order must follow Address's constructor. Moving one
     * would put a value into the wrong field.
     */
    override fun map(input: LocationResponse.Cep) = Address(
        input.address.orEmpty(), input.city.orEmpty(), input.cityUri.orEmpty(), input.country.orEmpty(), input.countryUri.orEmpty(),
        input.neighborhood.orEmpty(), input.state.orEmpty(), input.stateUri.orEmpty(), input.uf.orEmpty(), input.zipCode.orEmpty(),
    )
}
