/*
 * Builds an UpdateUserUseCase for Koin from one scope-resolved dependency chosen by inferred type,
 * and ignores p2.
 */
package br.com.velrerix.domain.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UpdateUserUseCase

internal object UseCaseDefinition16 : Function2<Scope, ParametersHolder, UpdateUserUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = UpdateUserUseCase(p1.get())
}
