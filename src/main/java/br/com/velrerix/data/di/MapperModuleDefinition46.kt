/*
 * Builds a ResultMapper by wrapping the scope's LocalSource in a MapperWrapper. Resolving
 * LocalSource in turn requires an ItemMapper, per MapperModuleDefinition34, so both must be
 * available.
 */
package br.com.velrerix.data.di

import j4.LocalSource
import j4.ResultMapper
import o3.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition46 : Function2<Scope, ParametersHolder, ResultMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ResultMapper =
        ResultMapper(
            resultMapper =
                MapperWrapper(
                    block = scope.get<LocalSource>(clazz = LocalSource::class, qualifier = null, parameters = null),
                ),
        )
}
