/*
 * Supplies Koin with a TagMapper built with no arguments, taking nothing from the scope or the
 * parameters.
 */
package br.com.velrerix.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tag.TagMapper

internal object TagMapperFactory : Function2<Scope, ParametersHolder, TagMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TagMapper {
    return TagMapper()
  }
}
