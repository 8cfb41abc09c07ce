/*
 * Builds a GetBankAccountUseCase for Koin, resolving its single constructor argument from the
 * scope by type and ignoring p2.
 */
package br.com.velrerix.domain.di

import bankaccount.GetBankAccountUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition12 : Function2<Scope, ParametersHolder, GetBankAccountUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetBankAccountUseCase(p1.get())
}
