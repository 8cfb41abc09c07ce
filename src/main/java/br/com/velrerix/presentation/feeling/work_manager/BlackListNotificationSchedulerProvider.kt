package br.com.velrerix.presentation.feeling.work_manager

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Obtém o [BlackListNotificationScheduler] pelo Koin, a partir do escopo do componente
 * ou, quando ele não tem escopo próprio, do escopo raiz.
 */
class BlackListNotificationSchedulerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BlackListNotificationScheduler {
    /**
     * A component with its own scope resolves the scheduler there, so scoped definitions and
     * overrides take effect.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): BlackListNotificationScheduler {
        val scope =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                // Components without a scope fall back to the root scope, which holds the global
                // definitions.
                component.getKoin().scopeRegistry.rootScope
            }

        // The qualifier and lazy parameters are passed through unchanged on every call.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
