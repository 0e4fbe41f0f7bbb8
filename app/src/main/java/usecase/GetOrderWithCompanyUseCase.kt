/*
 * Fetches one order from the API by id and joins it with locally stored company information for
 * the order's site, emitting an OrderResult instead of an error in every case. A successful
 * response chains into GetCompanyInfoLocalUseCase, which decides whether the order gets its
 * companyInfo. An unsuccessful response keeps its status code, while a thrown error becomes code
 * 200 with the exception's message; both carry an empty Order.
 */
package usecase

import api.Api
import base.UseCase
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.entities.Order
import companyinfo.GetCompanyInfoLocalUseCase
import app.util.DateUtil
import io.reactivex.Observable
import resources.ResourceHelper

class GetOrderWithCompanyUseCase(
    private val api: Api,
    private val getCompanyInfoLocalUseCase: GetCompanyInfoLocalUseCase,
    private val resourcesHelper: ResourceHelper
) : UseCase<GetOrderWithCompanyUseCase.OrderResult, Long>() {
    override fun run(params: Long): Observable<OrderResult> {
        return api
            .getOrder(params)
            .flatMap { response ->
                if (response.isSuccessful && response.body() != null) {
                    val order: Order = response.body()!!
                    val params = GetCompanyInfoLocalUseCase.Params(order.siteId)
                    getCompanyInfoLocalUseCase
                        .execute(params)
                        .map { companyInfo: CompanyInfo ->
                            order.orderId = order.id
                            order.time = DateUtil.nowEpochMillis()
                            // A company id of zero or below counts as no company: the order is
                            // still returned, but without companyInfo and with the localized error
                            // text.
                            if (companyInfo.id > 0) {
                                order.companyInfo = companyInfo
                                OrderResult(order, response.code(), "")
                            } else {
                                val noCompanyError: String =
                                    resourcesHelper.getString(R.string.no_company_information_for_given_order)
                                OrderResult(order, response.code(), noCompanyError)
                            }
                        }
                } else {
                    // An HTTP failure keeps its status code, and the error body text becomes the
                    // message, or an empty string when there is no error body.
                    Observable.just(
                        OrderResult(Order(), response.code(), response.errorBody()?.string().orEmpty())
                    )
                }
            }
            .onErrorReturn { e: Throwable ->
                OrderResult(
                    Order(),
                    200,
                    if (e.message != null) e.message!! else e.toString()
                )
            }
    }

    /**
     * Holds the fetched order with its status code and error text; callers must read the error
     * text as well as the code, because a thrown error also reports code 200.
     */
    class OrderResult(val order: Order, responseCode: Int, error: String) {
        val responseCode: Int
        val error: String

        init {
            this.responseCode = responseCode
            this.error = error
        }
    }
}
