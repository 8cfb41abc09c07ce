/*
 * Builds a GetKidsConfigUseCase for Koin by resolving its one constructor argument from the scope
 * by inferred type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsConfigUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition129 : Function2<Scope, ParametersHolder, GetKidsConfigUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetKidsConfigUseCase(p1.get())
}
