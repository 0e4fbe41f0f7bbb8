/*
 * Converts an order's export details between entity and domain form, with the order id as the link
 * in both.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.ExportDetails
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ExportDetailsEntity

class ExportDetailsMapper {

    fun toExportDetails(entity: ExportDetailsEntity) =
        ExportDetails(entity.orderId, entity.container, entity.sealNumber, entity.boxWeight, entity.verifiedGrossMass)

    fun toEntity(exportDetails: ExportDetails) = ExportDetailsEntity(orderId = exportDetails.orderId).apply {
        // Missing container, seal number, box weight or verified gross mass values are stored as
        // empty strings.
        container = exportDetails.container ?: ""
        sealNumber = exportDetails.sealNumber ?: ""
        boxWeight = exportDetails.boxWeight ?: ""
        verifiedGrossMass = exportDetails.verifiedGrossMass ?: ""
    }

    fun toEntities(exportDetails: Collection<ExportDetails>): List<ExportDetailsEntity> = exportDetails.map { toEntity(it) }
}
