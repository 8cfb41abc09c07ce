/*
 * Builds one Retrofit instance for a base URL when constructed and hands out typed service proxies
 * from it. The init block sets up an OkHttp client with 30-second timeouts and two interceptors,
 * then adds two converter factories. createService only calls Retrofit.create, so every service
 * made by one client shares this setup.
 */
package br.com.velrerix.data.network.service

import converter.ApiConverterFactory

import com.google.gson.GsonBuilder

import interceptor.ApiInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient(
    baseUrl: String,
    serializeNulls: Boolean = false
) {

    private val retrofit: Retrofit

    fun <T> createService(tClass: Class<T>): T {
        return retrofit.create(tClass)
    }

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // At level NONE the logging interceptor lets requests and responses pass without writing
        // them out.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // When serializeNulls is true, Gson writes null properties as JSON null in request bodies;
        // otherwise it leaves them out.
        val gsonConverterFactory = if (serializeNulls) {
            GsonConverterFactory.create(GsonBuilder().serializeNulls().create())
        } else {
            GsonConverterFactory.create()
        }

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(ApiInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .build()
            )
            .addConverterFactory(gsonConverterFactory)
            .addConverterFactory(ApiConverterFactory())
            .build()
    }
}
