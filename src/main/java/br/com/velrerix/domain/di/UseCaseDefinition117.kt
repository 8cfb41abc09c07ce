/*
 * Builds an UpdateKidUseCase for Koin, taking its single dependency from the scope by inferred
 * type; injected parameters in p2 go unused.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.UpdateKidUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition117 : Function2<Scope, ParametersHolder, UpdateKidUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = UpdateKidUseCase(p1.get())
}
