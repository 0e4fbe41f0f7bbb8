/*
 * Stores CompanyInfoEntity objects in ObjectBox. The entity has twelve string properties, more
 * than one native call carries. put() therefore streams them in three collect400000 calls of four
 * strings each, and ends with a collect313311 call that adds the signature bytes and customerId.
 * It then writes the assigned id back into the entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** ObjectBox cursor of CompanyInfoEntity: writes its properties in the chunks the native put takes. */
public final class CompanyInfoEntityCursor extends Cursor<CompanyInfoEntity> {
    private static final CompanyInfoEntityInfo.CompanyInfoEntityIdGetter idGetter = CompanyInfoEntityInfo.idGetter;

    /**
     * These property ids are read once from the metadata, and the collect calls pair each value
     * with its id.
     */
    private static final int __ID_name = CompanyInfoEntityInfo.nameProperty.id;
    private static final int __ID_address = CompanyInfoEntityInfo.addressProperty.id;
    private static final int __ID_tel = CompanyInfoEntityInfo.telProperty.id;
    private static final int __ID_email = CompanyInfoEntityInfo.emailProperty.id;
    private static final int __ID_url = CompanyInfoEntityInfo.urlProperty.id;
    private static final int __ID_vatRegistration = CompanyInfoEntityInfo.vatRegistrationProperty.id;
    private static final int __ID_companyRegistration = CompanyInfoEntityInfo.companyRegistrationProperty.id;
    private static final int __ID_producerHereby = CompanyInfoEntityInfo.producerHerebyProperty.id;
    private static final int __ID_customerHereby = CompanyInfoEntityInfo.customerHerebyProperty.id;
    private static final int __ID_companyLogo = CompanyInfoEntityInfo.companyLogoProperty.id;
    private static final int __ID_weighbridgeTicketFooter = CompanyInfoEntityInfo.weighbridgeTicketFooterProperty.id;
    private static final int __ID_printName = CompanyInfoEntityInfo.printNameProperty.id;
    private static final int __ID_signature = CompanyInfoEntityInfo.signatureProperty.id;
    private static final int __ID_customerId = CompanyInfoEntityInfo.customerIdProperty.id;

    public CompanyInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CompanyInfoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(CompanyInfoEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(CompanyInfoEntity entity) {
        String name = entity.getName();
        // A string's id becomes 0 when the string is null, and the native call skips that slot, so
        // a null field is stored as absent.
        int __idname = name != null ? __ID_name : 0;
        String address = entity.getAddress();
        int __idaddress = address != null ? __ID_address : 0;
        String tel = entity.getTel();
        int __idtel = tel != null ? __ID_tel : 0;
        String email = entity.getEmail();
        int __idemail = email != null ? __ID_email : 0;
        String url = entity.getUrl();
        int __idurl = url != null ? __ID_url : 0;
        String vatRegistration = entity.getVatRegistration();
        int __idvatRegistration = vatRegistration != null ? __ID_vatRegistration : 0;
        String companyRegistration = entity.getCompanyRegistration();
        int __idcompanyRegistration = companyRegistration != null ? __ID_companyRegistration : 0;
        String producerHereby = entity.getProducerHereby();
        int __idproducerHereby = producerHereby != null ? __ID_producerHereby : 0;
        String customerHereby = entity.getCustomerHereby();
        int __idcustomerHereby = customerHereby != null ? __ID_customerHereby : 0;
        String companyLogo = entity.getCompanyLogo();
        int __idcompanyLogo = companyLogo != null ? __ID_companyLogo : 0;
        String weighbridgeTicketFooter = entity.getWeighbridgeTicketFooter();
        int __idweighbridgeTicketFooter = weighbridgeTicketFooter != null ? __ID_weighbridgeTicketFooter : 0;
        String printName = entity.getPrintName();
        int __idprintName = printName != null ? __ID_printName : 0;
        byte[] signature = entity.getSignature();
        // The same null rule applies to the signature byte array.
        int __idsignature = signature != null ? __ID_signature : 0;
        // PUT_FLAG_FIRST opens the put. The key is 0 here because only the completing call uses
        // it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __idname, name,
                __idaddress, address,
                __idtel, tel,
                __idemail, email);
        // The middle chunk passes no flags, so the put stays open.
        collect400000(cursor, 0, 0,
                __idurl, url,
                __idvatRegistration, vatRegistration,
                __idcompanyRegistration, companyRegistration,
                __idproducerHereby, producerHereby);
        // The third chunk finishes the strings: 3 calls of 4 strings carry all 12.
        collect400000(cursor, 0, 0,
                __idcustomerHereby, customerHereby,
                __idcompanyLogo, companyLogo,
                __idweighbridgeTicketFooter, weighbridgeTicketFooter,
                __idprintName, printName);
        // PUT_FLAG_COMPLETE finishes the put and returns the key: id 0 inserts a new object and
        // any other value updates. The string slots are empty because every string went out above.
        // customerId is written with its property id every time, so 0 is stored as 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                __idsignature, signature,
                __ID_customerId, entity.getCustomerId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The caller's entity gets the assigned id, so a later put updates the same object instead
        // of inserting again.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * ObjectBox calls createCursor to get this cursor for a transaction.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<CompanyInfoEntity> {
        @Override
        public Cursor<CompanyInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CompanyInfoEntityCursor(tx, cursor, boxStore);
        }
    }
}
