/*
 * ObjectBox entity with container, seal and weight details for one order; both weights are kept as
 * strings.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity()
class ExportDetailsEntity(
    @Id var orderId: Long = 0
) {
    var container: String = ""
    var sealNumber: String = ""
    var boxWeight = ""
    var verifiedGrossMass = ""

    override fun toString(): String {
        return "ExportDetailsEntity(orderId=$orderId, container='$container', sealNumber='$sealNumber', boxWeight=$boxWeight, verifiedGrossMass=$verifiedGrossMass)"
    }
}
