/*
 * Extends BaseView with streams exposed as RxJava Observables: flags, ids, TicketActionRequest
 * values, PageCount and PhotoRequest. It also accepts whole TicketViewState objects through
 * updateState.
 */
package app.ticket

import app.view.BaseView
import tickets.PageCount
import requests.TicketActionRequest
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import io.reactivex.Observable

interface TicketViewModel: BaseView
{
    fun observeOrder(): Observable<TicketActionRequest>
    fun observeShow(): Observable<Boolean>
    fun observeSuccess() : Observable<Boolean>
    fun observePhotos():Observable<PageCount>
    fun observePhotoLongClicked():Observable<Long>
    fun observeLoading():Observable<Boolean>
    fun observeCanPrint():Observable<Boolean>
    fun observeOrderId():Observable<Long>
    fun observeTicketId():Observable<Long>
    fun observeTicketState(): Observable<TicketActionRequest>
    fun observeTicketPreview(): Observable<TicketActionRequest>
    fun observePhotoRequest(): Observable<PhotoRequest>

    // Takes a complete state object rather than single fields.
    fun updateState(state: TicketViewState)
}
