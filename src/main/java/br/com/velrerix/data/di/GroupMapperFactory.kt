/*
 * Supplies Koin with a GroupMapper, built with no arguments and ignoring the scope and parameters.
 */
package br.com.velrerix.data.di

import group.GroupMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupMapperFactory : Function2<Scope, ParametersHolder, GroupMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GroupMapper {
    return GroupMapper()
  }
}
