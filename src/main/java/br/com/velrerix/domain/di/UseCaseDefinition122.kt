/*
 * Builds a CreateReservationUseCase for Koin; its one dependency comes from the scope by inferred
 * type, and p2 never reaches it.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CreateReservationUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition122 : Function2<Scope, ParametersHolder, CreateReservationUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CreateReservationUseCase(p1.get())
}
