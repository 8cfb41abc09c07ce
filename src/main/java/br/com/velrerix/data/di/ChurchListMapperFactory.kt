/*
 * Supplies Koin with a ChurchListMapper that needs nothing from the scope.
 */
package br.com.velrerix.data.di

import church.ChurchListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChurchListMapperFactory : Function2<Scope, ParametersHolder, ChurchListMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChurchListMapper {
    // Both arguments are unused, so each call constructs a new mapper.
    return ChurchListMapper()
  }
}
