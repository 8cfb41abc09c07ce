/*
 * Builds a GetUserUseCase for Koin, resolving its single constructor dependency from the scope by
 * inferred type.
 */
package br.com.velrerix.domain.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.GetUserUseCase

internal object UseCaseDefinition15 : Function2<Scope, ParametersHolder, GetUserUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetUserUseCase(p1.get())
}
