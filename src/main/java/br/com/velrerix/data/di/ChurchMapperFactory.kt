/*
 * Supplies Koin with a ChurchMapper, which takes no constructor arguments.
 */
package br.com.velrerix.data.di

import church.ChurchMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChurchMapperFactory : Function2<Scope, ParametersHolder, ChurchMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChurchMapper {
    // The scope and parameters go unused, so every call yields a new instance.
    return ChurchMapper()
  }
}
