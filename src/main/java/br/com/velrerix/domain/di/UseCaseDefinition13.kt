/*
 * Builds a SaveBankAccountUseCase for Koin, taking its single dependency from the scope by type
 * and leaving p2 unused.
 */
package br.com.velrerix.domain.di

import bankaccount.SaveBankAccountUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition13 : Function2<Scope, ParametersHolder, SaveBankAccountUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SaveBankAccountUseCase(p1.get())
}
