package br.com.velrerix.presentation.feeling.work_manager

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Obtém o [DailyNotificationScheduler] pelo Koin, a partir do escopo do componente
 * ou, quando ele não tem escopo próprio, do escopo raiz.
 */
class DailyNotificationSchedulerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DailyNotificationScheduler {
    /**
     * Scoped components resolve from their own scope, so a definition bound to that scope wins
     * over the global one.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DailyNotificationScheduler {
        val scope =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                // Plain components fall back to the root scope shared by the whole Koin instance.
                component.getKoin().scopeRegistry.rootScope
            }

        // Resolution happens on every invoke; qualifier and parameters are forwarded as given.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
