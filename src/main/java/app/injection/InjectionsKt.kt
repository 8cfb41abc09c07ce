package app.injection

import kg.Logger

fun <T> Injectable<T>.inject(injectorKey: String?, context: T): Injector<T> {
    val logger = Logger.getInstance(false)

    // Attempt to find an injector using the provided key.
    val injector = injectorKey?.let { InjectorRegistry.findByKey<T>(it) }

    // If no injector is found, create a new injector.
    if (injector == null) {
        logger.debug("Injector unavailable, initializing dependencies of ${javaClass.canonicalName}")
        // A null key never consults the registry, so it always builds a new injector from the
        // context.
        return createInjector(context)
    }

    // Otherwise inject dependencies from the stored injector.
    logger.debug("Injector available, injecting dependencies into ${javaClass.canonicalName}")
    // The registry holds injectors only weakly; returning this one lets the caller keep it alive.
    injector.injectDependencies(this)

    return injector
}
