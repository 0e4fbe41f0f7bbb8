/*
 * Declares the Retrofit interface of the server calls: sign-in, company and order reads, photo and
 * image uploads, ticket upload and push-token registration. Most calls return an RxJava Observable
 * of the Response, so callers see the HTTP code rather than an error on a non-2xx status. The two
 * uploads return a Call, which the caller runs.
 */
package network

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Order
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.entities.User
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/** The company server's REST calls. ServiceInterceptor puts the chosen host and the user's token on each request. */
interface Api {
    @POST("login")
    fun authenticateUser(@Body credentials: Map<String, String>): Observable<Response<User>>

    /**
     * sites is a comma-separated list of site ids, sent as one query value.
     */
    @GET("companies")
    fun getCompanyInfo(@Query("sites") sites: String): Observable<Response<List<CompanyInfo>>>

    @GET("orders")
    fun getOrders(@Query("sites") sites: String): Observable<Response<List<Order>>>

    @GET("orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: Long): Observable<Response<Order>>

    @Multipart
    @POST("orders/{orderId}/photos")
    fun uploadPhoto(@PartMap files: Map<String, @JvmSuppressWildcards RequestBody>, @Path("orderId") orderId: Long): Call<Long>

    /**
     * Both ids are strings here, and the body is emitted directly, so a non-2xx reply arrives as
     * an error rather than as a Response.
     */
    @DELETE("orders/{orderId}/photos/{photoId}")
    fun deletePhoto(@Path("orderId") orderId: String, @Path("photoId") photoId: String): Observable<ResponseBody>

    /**
     * orderId, destinationFolder and ticketId travel as query parameters beside the multipart
     * files, and the server's reply is read as a String.
     */
    @Multipart
    @POST("images")
    fun uploadImage(
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("orderId") orderId: Long,
        @Query("destinationFolder") destinationFolder: String,
        @Query("ticketId") ticketId: Long
    ): Call<String>

    @POST("orders/{orderId}/ticket")
    fun uploadTicket(@Path("orderId") orderId: Long, @Body ticket: Map<String, String>): Observable<Response<ResponseBody>>

    @POST("push-token")
    fun sendPushToken(@Body pushToken: PushToken): Observable<Response<ResponseBody>>

    /**
     * Retrofit's DELETE annotation takes no body, so the generic HTTP form is used to send the
     * token in a DELETE.
     */
    @HTTP(method = "DELETE", path = "push-token", hasBody = true)
    fun removePushToken(@Body pushToken: PushToken): Observable<Response<ResponseBody>>
}

/** The photo calls' name for the one Api. */
typealias PrinterApi = Api
