/*
 * Copies company details field by field between CompanyInfo and CompanyInfoEntity, keeping the id,
 * so both directions must list the same fields; a field left out of one method is lost on save or
 * on load.
 */
package app.mapper

import com.torranix.wastelogicsprinterapp.data.entities.CompanyInfo
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.CompanyInfoEntity

class CompanyInfoMapper {

    fun toCompanyInfo(entity: CompanyInfoEntity) = CompanyInfo(id = entity.id).apply {
        customerId = entity.customerId
        name = entity.name
        address = entity.address
        tel = entity.tel
        email = entity.email
        url = entity.url
        vatRegistration = entity.vatRegistration
        companyRegistration = entity.companyRegistration
        producerHereby = entity.producerHereby
        customerHereby = entity.customerHereby
        companyLogo = entity.companyLogo
        // Only the footer gets a default on reading: a null stored footer becomes empty, while
        // every other field is copied as held.
        weighbridgeTicketFooter = entity.weighbridgeTicketFooter ?: ""
        printName = entity.printName
        signature = entity.signature
    }

    fun toEntity(companyInfo: CompanyInfo) = CompanyInfoEntity(id = companyInfo.id).apply {
        customerId = companyInfo.customerId
        name = companyInfo.name
        address = companyInfo.address
        tel = companyInfo.tel
        email = companyInfo.email
        url = companyInfo.url
        vatRegistration = companyInfo.vatRegistration
        companyRegistration = companyInfo.companyRegistration
        producerHereby = companyInfo.producerHereby
        customerHereby = companyInfo.customerHereby
        companyLogo = companyInfo.companyLogo
        // Writing applies no default, copying the footer as the domain object holds it.
        weighbridgeTicketFooter = companyInfo.weighbridgeTicketFooter
        printName = companyInfo.printName
        signature = companyInfo.signature
    }

    fun toEntities(companyInfos: Collection<CompanyInfo>): List<CompanyInfoEntity> = companyInfos.map { toEntity(it) }
}
