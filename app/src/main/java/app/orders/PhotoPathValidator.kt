/*
 * Accepts a PhotoRequest only when its path holds at least one character.
 */
package app.orders

import com.torranix.wastelogicsprinterapp.data.entities.PhotoRequest

internal object PhotoPathValidator : (PhotoRequest) -> Boolean {
    override fun invoke(photoRequest: PhotoRequest): Boolean =
        photoRequest.path.isNotEmpty()
}
