/*
 * Builds a UserUseCase for Koin without touching the scope, and each invocation constructs a fresh
 * SystemClockProvider for it directly.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.user.UserUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.SystemClockProvider

internal object UseCaseDefinition14 : Function2<Scope, ParametersHolder, UserUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = UserUseCase(SystemClockProvider())
}
