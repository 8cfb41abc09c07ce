/*
 * Builds Retrofit services, each on a fresh RetrofitClient aimed at the configured base address.
 */
package app.service

import br.com.velrerix.data.network.service.RetrofitClient
import org.koin.core.context.GlobalContext

/** Makes the Retrofit services of the church's backend, at the address that the "api.url" setting gives. */
object ServiceFactory {
    const val API_URL_PROPERTY = "api.url"

    @JvmStatic
    fun <T> create(service: Class<T>): T = RetrofitClient(baseUrl()).createService(service)

    @JvmStatic
    fun <T> createService(service: Class<T>): T = create(service)

    /**
     * Reads api.url from Koin's properties on every call, so Koin must already be started with its
     * properties loaded. A missing property throws IllegalStateException.
     */
    @JvmStatic
    fun baseUrl(): String = GlobalContext.get().getProperty<String>(API_URL_PROPERTY)
        ?: error("The $API_URL_PROPERTY setting is missing")
}
