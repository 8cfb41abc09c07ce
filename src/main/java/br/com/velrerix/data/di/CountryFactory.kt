/*
 * Supplies Koin with a new Country on each call, taking nothing from the scope or the parameters.
 */
package br.com.velrerix.data.di

import download.Country
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountryFactory : Function2<Scope, ParametersHolder, Country> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Country {
    return Country()
  }
}
