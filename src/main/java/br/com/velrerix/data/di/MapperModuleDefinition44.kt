/*
 * Creates a ResultSource whose resultMapper is a MapperWrapper around the ResultMapper resolved
 * from the Koin scope. The lookup fails unless a ResultMapper is resolvable there when this runs.
 */
package br.com.velrerix.data.di

import j4.ResultMapper
import j4.ResultSource
import o3.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition44 : Function2<Scope, ParametersHolder, ResultSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ResultSource =
        ResultSource(
            resultMapper =
                MapperWrapper(
                    block = scope.get<ResultMapper>(clazz = ResultMapper::class, qualifier = null, parameters = null),
                ),
        )
}
