/*
 * Builds a CancelKidsReservationUseCase for Koin from one dependency resolved by inferred type,
 * which fails if the scope lacks a matching definition.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CancelKidsReservationUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition127 : Function2<Scope, ParametersHolder, CancelKidsReservationUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CancelKidsReservationUseCase(p1.get())
}
