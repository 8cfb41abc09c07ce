package br.com.velrerix.data.network.service

import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.LoginRequest
import br.com.velrerix.models.LoginResponse
import br.com.velrerix.models.PasswordRecoveryRequest
import br.com.velrerix.models.RegisterBasicUserRequest
import br.com.velrerix.models.SubGroup
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The church backend's account endpoints that the app's tasks and sync call. */
interface VelreRixApi {
    @POST("api/login/")
    fun doLogin(@Body request: LoginRequest): Call<LoginResponse>

    @POST("api/register/")
    fun makeRegisterBasicUser(@Body request: RegisterBasicUserRequest): Call<String>

    @POST("api/password/recovery/")
    fun recoverPassword(@Body request: PasswordRecoveryRequest): Call<Void>

    @GET("api/subgroup/")
    fun getSubgroup(@Query("app_id") appId: String): Call<BaseListResponse<SubGroup>>
}
