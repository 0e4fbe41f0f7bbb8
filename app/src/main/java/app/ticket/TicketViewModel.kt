package app.ticket

import app.view.BaseView
import tickets.PageCount
import app.viewdata.ViewData
import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest
import r8.f_2

interface TicketViewModel: BaseView
{
    fun observeOrder(): f_2<ViewData>
    fun observeShow(): f_2<Boolean>
    fun observeSuccess() : f_2<Boolean>
    fun observePhotos():f_2<PageCount>
    fun observePhotoLongClicked():f_2<Long>
    fun observeLoading():f_2<Boolean>
    fun observeCanPrint():f_2<Boolean>
    fun observeOrderId():f_2<Long>
    fun observeTicketId():f_2<Long>
    fun observeTicketState(): f_2<ViewData>
    fun observeTicketPreview(): f_2<ViewData>
    fun observePhotoRequest(): f_2<PhotoRequest>

    fun updateState(state: TicketViewState)
}
