/*
 * These methods are not suspend and return a Retrofit Call, which sends nothing until the caller
 * runs execute or enqueue. A Call can run only once, so a retry needs clone(). Calls still running
 * can be stopped with CallCanceller.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.models.BaseListResponse
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.Book
import br.com.velrerix.models.LoginRequest
import br.com.velrerix.models.LoginResponse
import br.com.velrerix.models.Note
import br.com.velrerix.models.NotesResponse
import br.com.velrerix.models.PasswordRecoveryRequest
import br.com.velrerix.models.PlaceGoogle
import br.com.velrerix.models.RegisterBasicUserRequest
import br.com.velrerix.models.SubGroup
import br.com.velrerix.models.UpdateBasicUserPersonRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The church backend's account endpoints that the app's tasks and sync call. */
interface VelreRixApi {
    @POST("api/login/")
    fun doLogin(@Body request: LoginRequest): Call<LoginResponse>

    @POST("api/register/")
    fun makeRegisterBasicUser(@Body request: RegisterBasicUserRequest): Call<String>

    /**
     * Call<Void> has no body to read, so success shows only in the status.
     */
    @POST("api/password/recovery/")
    fun recoverPassword(@Body request: PasswordRecoveryRequest): Call<Void>

    @GET("api/subgroup/")
    fun getSubgroup(@Query("app_id") appId: String): Call<BaseListResponse<SubGroup>>

    @GET("api/person/{id}/")
    fun getBasicUserPersonDetail(@Path("id") id: Int): Call<BasicUserPerson>

    @PATCH("api/person/{id}/")
    fun updateUser(@Path("id") id: Int, @Body request: UpdateBasicUserPersonRequest): Call<BasicUserPerson>

    /** The same calls with the authorization given, before it is stored in the session. */
    @GET("api/person/{id}/")
    fun getBasicUserPersonDetail(@Header("Authorization") token: String, @Path("id") id: Long): Call<BasicUserPerson>

    /**
     * The token is sent verbatim as the Authorization value, so the caller must include any scheme
     * prefix the backend expects.
     */
    @PATCH("api/person/{id}/")
    fun updateUser(@Header("Authorization") token: String, @Path("id") id: Int, @Body request: UpdateBasicUserPersonRequest): Call<BasicUserPerson>

    /** The parts of the address of a place picked in the address search. */
    @GET("api/place/{id}/")
    fun getPlace(@Path("id") placeId: String): Call<PlaceGoogle>

    @GET("api/notes/")
    fun getNotes(): Call<NotesResponse>

    @POST("api/notes/")
    fun saveNote(@Body note: Note): Call<Note>

    /**
     * Replaces the note with a PUT of the whole object, unlike the PATCH used for people.
     */
    @PUT("api/notes/{id}/")
    fun updateNote(@Path("id") id: Long, @Body note: Note): Call<Note>

    /**
     * Void, so only the status tells whether the note was removed.
     */
    @DELETE("api/notes/{id}/")
    fun removeNote(@Path("id") id: Long): Call<Void>

    /**
     * The body is a JSON array, decoded into an array of books.
     */
    @GET("api/bible/")
    fun getBible(): Call<Array<Book>>
}
