/*
 * Keeps injectors weakly mapped to string keys, so an entry drops once its injector is otherwise
 * unreachable; lookups scan every entry for the key.
 */
package app.injection

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

object InjectorRegistry {

    private val staticCacheMap = WeakHashMap<Injector<*>, String>()

    private val keyCounter = AtomicInteger(0)

    fun generateKey(prefix: String): String {
        // The counter starts at zero, so the first call with prefix "k" yields "k1".
        return "${prefix}${keyCounter.incrementAndGet()}"
    }

    /**
     * Registers an injector under the given key.
     */
    @Synchronized
    fun register(injector: Injector<*>, key: String) {
        staticCacheMap[injector] = key
    }

    @Synchronized
    fun <T> findByKey(injectorKey: String): Injector<T>? {
        @Suppress("UNCHECKED_CAST")
        return staticCacheMap.entries.find { (_, key) -> key == injectorKey }?.key as? Injector<T>
    }
}
