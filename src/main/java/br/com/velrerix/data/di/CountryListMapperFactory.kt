/*
 * Wraps a Country in an ItemListMapper and hands that to a new CountryListMapper.
 */
package br.com.velrerix.data.di

import download.Country
import download.CountryListMapper
import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryListMapperFactory : Function2<Scope, ParametersHolder, CountryListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CountryListMapper {
    // The Country is constructed here rather than fetched with scope.get, so it is separate from
    // any Country the scope holds.
    return CountryListMapper(ItemListMapper(Country()))
  }
}
