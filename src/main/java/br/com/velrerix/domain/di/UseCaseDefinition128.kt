/*
 * Builds a GetKidsCheckoutInfoUseCase for Koin, resolving its single constructor dependency from
 * the scope by type; p2 goes unused.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsCheckoutInfoUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition128 : Function2<Scope, ParametersHolder, GetKidsCheckoutInfoUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetKidsCheckoutInfoUseCase(p1.get())
}
