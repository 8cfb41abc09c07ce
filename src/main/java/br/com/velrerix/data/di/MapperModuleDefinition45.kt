/*
 * Creates a ResultRepository whose resultMapper is a MapperWrapper around the LocalSource fetched
 * from the Koin scope. This is the same wrapping MapperModuleDefinition46 uses when it builds a
 * ResultMapper.
 */
package br.com.velrerix.data.di

import j4.LocalSource
import j4.ResultRepository
import o3.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition45 : Function2<Scope, ParametersHolder, ResultRepository> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ResultRepository =
        ResultRepository(
            resultMapper =
                MapperWrapper(
                    block = scope.get<LocalSource>(clazz = LocalSource::class, qualifier = null, parameters = null),
                ),
        )
}
