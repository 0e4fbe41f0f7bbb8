/*
 * Writes an OrderEntity into ObjectBox through a native cursor. put first stores any related ToOne
 * objects that still need storing. It then streams the order's properties to the native layer in a
 * series of collect calls: the first call is flagged to begin the record and the last is flagged
 * to complete it and return the id. After the id is written back onto the entity, put attaches the
 * store and applies pending changes to the two to-many lists. The static property-id constants are
 * read once from OrderEntityInfo, so they follow that class's Property definitions.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class OrderEntityCursor extends Cursor<OrderEntity> {
    @Override
    public final long getId(OrderEntity entity) {
        // Delegates to the getter shared with OrderEntityInfo, so the cursor and the schema read
        // the id in the same way.
        return idGetter.getId(entity);
    }

    private static final OrderEntityInfo.IdGetter idGetter = OrderEntityInfo.idGetter;

    /**
     * Each constant caches the schema id of one property. put sends the id beside its value, or
     * sends 0 instead to leave that property out.
     */
    private static final int orderPropertyId1 = OrderEntityInfo.dateProperty.id;

    private static final int orderPropertyId2 = OrderEntityInfo.dateIsoProperty.id;

    private static final int orderPropertyId3 = OrderEntityInfo.timeProperty.id;

    private static final int orderPropertyId4 = OrderEntityInfo.customerNameProperty.id;

    private static final int orderPropertyId5 = OrderEntityInfo.addressProperty.id;

    private static final int orderPropertyId6 = OrderEntityInfo.serviceProperty.id;

    private static final int orderPropertyId7 = OrderEntityInfo.containerProperty.id;

    private static final int orderPropertyId8 = OrderEntityInfo.sicCodeProperty.id;

    private static final int orderPropertyId9 = OrderEntityInfo.poProperty.id;

    private static final int orderPropertyId10 = OrderEntityInfo.currencyProperty.id;

    private static final int orderPropertyId11 = OrderEntityInfo.ticketReferenceProperty.id;

    private static final int orderPropertyId12 = OrderEntityInfo.grossTimeProperty.id;

    private static final int orderPropertyId13 = OrderEntityInfo.tareTimeProperty.id;

    private static final int orderPropertyId14 = OrderEntityInfo.grossConsecutiveProperty.id;

    private static final int orderPropertyId15 = OrderEntityInfo.tareConsecutiveProperty.id;

    private static final int orderPropertyId16 = OrderEntityInfo.formattedGrossProperty.id;

    private static final int orderPropertyId17 = OrderEntityInfo.formattedTareProperty.id;

    private static final int orderPropertyId18 = OrderEntityInfo.formattedNetProperty.id;

    private static final int orderPropertyId19 = OrderEntityInfo.isAccountProperty.id;

    private static final int orderPropertyId20 = OrderEntityInfo.purchaseOrSaleProperty.id;

    private static final int orderPropertyId21 = OrderEntityInfo.paymentMethodProperty.id;

    private static final int orderPropertyId22 = OrderEntityInfo.amountPaidOrReceivedProperty.id;

    private static final int orderPropertyId23 = OrderEntityInfo.amountProperty.id;

    private static final int orderPropertyId24 = OrderEntityInfo.vatPercentProperty.id;

    private static final int orderPropertyId25 = OrderEntityInfo.vatAmountProperty.id;

    private static final int orderPropertyId26 = OrderEntityInfo.netAmountProperty.id;

    private static final int orderPropertyId27 = OrderEntityInfo.grossAmountProperty.id;

    private static final int orderPropertyId28 = OrderEntityInfo.notesProperty.id;

    private static final int orderPropertyId29 = OrderEntityInfo.carrierNameProperty.id;

    private static final int orderPropertyId30 = OrderEntityInfo.carrierAddressProperty.id;

    private static final int orderPropertyId31 = OrderEntityInfo.carrierRegistrationProperty.id;

    private static final int orderPropertyId32 = OrderEntityInfo.vehicleRegProperty.id;

    private static final int orderPropertyId33 = OrderEntityInfo.driverNameProperty.id;

    private static final int orderPropertyId34 = OrderEntityInfo.driverIdProperty.id;

    private static final int orderPropertyId35 = OrderEntityInfo.signatureUrlProperty.id;

    private static final int orderPropertyId36 = OrderEntityInfo.serviceIdProperty.id;

    private static final int orderPropertyId37 = OrderEntityInfo.subNameProperty.id;

    private static final int orderPropertyId38 = OrderEntityInfo.siteIdProperty.id;

    private static final int orderPropertyId39 = OrderEntityInfo.orderIdProperty.id;

    private static final int orderPropertyId40 = OrderEntityInfo.receiverNameProperty.id;

    private static final int orderPropertyId41 = OrderEntityInfo.receiverAddressProperty.id;

    private static final int orderPropertyId42 = OrderEntityInfo.permitProperty.id;

    private static final int orderPropertyId43 = OrderEntityInfo.permitSourceProperty.id;

    private static final int orderPropertyId44 = OrderEntityInfo.supplierNameProperty.id;

    private static final int orderPropertyId45 = OrderEntityInfo.supplierAddressProperty.id;

    private static final int orderPropertyId46 = OrderEntityInfo.updatedProperty.id;

    /**
     * Builds the cursor around a transaction and a native cursor handle, passing
     * OrderEntityInfo.INSTANCE so the base class knows the schema.
     */
    public OrderEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OrderEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(OrderEntity entity) {
        // Related objects are stored before the order itself. internalRequiresPutTarget is true
        // only when the relation holds a target that still needs storing, so unchanged relations
        // never open a cursor.
        ToOne<CompanyInfoEntity> companyInfo = entity.companyInfo;
        if (companyInfo != null && companyInfo.internalRequiresPutTarget()) {
            // The target cursor comes from this cursor's transaction. Closing it in finally
            // releases it even when the target put throws.
            Cursor<CompanyInfoEntity> targetCursor = getRelationTargetCursor(CompanyInfoEntity.class);
            try {
                companyInfo.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ExportDetailsEntity> exportDetails = entity.exportDetails;
        if (exportDetails != null && exportDetails.internalRequiresPutTarget()) {
            Cursor<ExportDetailsEntity> targetCursor = getRelationTargetCursor(ExportDetailsEntity.class);
            try {
                exportDetails.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // All three relations are handled independently and in a fixed order, and a null ToOne
        // field is simply skipped.
        ToOne<AicComplianceDataEntity> aicComplianceData = entity.aicComplianceData;
        if (aicComplianceData != null && aicComplianceData.internalRequiresPutTarget()) {
            Cursor<AicComplianceDataEntity> targetCursor = getRelationTargetCursor(AicComplianceDataEntity.class);
            try {
                aicComplianceData.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // The properties are written in several chunks; the last call completes the put and returns the id.
        String date = entity.getDate();
        // A null string gets property id 0, which makes the native collector ignore that slot, so
        // the property is left absent rather than stored as an empty string.
        int propertyId1 = date != null ? orderPropertyId1 : 0;
        String dateIso = entity.getDateIso();
        int propertyId2 = dateIso != null ? orderPropertyId2 : 0;
        String customerName = entity.getCustomerName();
        int propertyId4 = customerName != null ? orderPropertyId4 : 0;
        String address = entity.getAddress();
        int propertyId5 = address != null ? orderPropertyId5 : 0;
        // Flag 1 begins a new record. The id argument is 0 here because the entity's real id is
        // passed only on the completing call. collect400000 carries four string slots, so strings
        // go out four at a time.
        collect400000(cursor, 0, 1,
                propertyId1, date,
                propertyId2, dateIso,
                propertyId4, customerName,
                propertyId5, address);
        String service = entity.getService();
        int propertyId6 = service != null ? orderPropertyId6 : 0;
        String container = entity.getContainer();
        int propertyId7 = container != null ? orderPropertyId7 : 0;
        String sicCode = entity.getSicCode();
        int propertyId8 = sicCode != null ? orderPropertyId8 : 0;
        String po = entity.getPo();
        int propertyId9 = po != null ? orderPropertyId9 : 0;
        // Flag 0 continues the record opened above. The return values of these middle calls are
        // discarded.
        collect400000(cursor, 0, 0,
                propertyId6, service,
                propertyId7, container,
                propertyId8, sicCode,
                propertyId9, po);
        String currency = entity.getCurrency();
        int propertyId10 = currency != null ? orderPropertyId10 : 0;
        String ticketReference = entity.getTicketReference();
        int propertyId11 = ticketReference != null ? orderPropertyId11 : 0;
        String grossTime = entity.getGrossTime();
        int propertyId12 = grossTime != null ? orderPropertyId12 : 0;
        String tareTime = entity.getTareTime();
        int propertyId13 = tareTime != null ? orderPropertyId13 : 0;
        collect400000(cursor, 0, 0,
                propertyId10, currency,
                propertyId11, ticketReference,
                propertyId12, grossTime,
                propertyId13, tareTime);
        String grossConsecutive = entity.getGrossConsecutive();
        int propertyId14 = grossConsecutive != null ? orderPropertyId14 : 0;
        String grossWeight = entity.getTareConsecutive();
        int propertyId15 = grossWeight != null ? orderPropertyId15 : 0;
        String formattedGross = entity.getFormattedGross();
        int propertyId16 = formattedGross != null ? orderPropertyId16 : 0;
        String formattedTare = entity.getFormattedTare();
        int propertyId17 = formattedTare != null ? orderPropertyId17 : 0;
        collect400000(cursor, 0, 0,
                propertyId14, grossConsecutive,
                propertyId15, grossWeight,
                propertyId16, formattedGross,
                propertyId17, formattedTare);
        // isAccount (property 19) is missing from this string chunk because it is a boolean; it is
        // sent later as 1 or 0 in an int slot.
        String formattedNet = entity.getFormattedNet();
        int propertyId18 = formattedNet != null ? orderPropertyId18 : 0;
        String purchaseOrSale = entity.getPurchaseOrSale();
        int propertyId20 = purchaseOrSale != null ? orderPropertyId20 : 0;
        String paymentMethod = entity.getPaymentMethod();
        int propertyId21 = paymentMethod != null ? orderPropertyId21 : 0;
        String amountPaidOrReceived = entity.getAmountPaidOrReceived();
        int propertyId22 = amountPaidOrReceived != null ? orderPropertyId22 : 0;
        collect400000(cursor, 0, 0,
                propertyId18, formattedNet,
                propertyId20, purchaseOrSale,
                propertyId21, paymentMethod,
                propertyId22, amountPaidOrReceived);
        String amount = entity.getAmount();
        int propertyId23 = amount != null ? orderPropertyId23 : 0;
        String vatPercent = entity.getVatPercent();
        int propertyId24 = vatPercent != null ? orderPropertyId24 : 0;
        String vatAmount = entity.getVatAmount();
        int propertyId25 = vatAmount != null ? orderPropertyId25 : 0;
        String netAmount = entity.getNetAmount();
        int propertyId26 = netAmount != null ? orderPropertyId26 : 0;
        collect400000(cursor, 0, 0,
                propertyId23, amount,
                propertyId24, vatPercent,
                propertyId25, vatAmount,
                propertyId26, netAmount);
        String grossAmount = entity.getGrossAmount();
        int propertyId27 = grossAmount != null ? orderPropertyId27 : 0;
        String notes = entity.getNotes();
        int propertyId28 = notes != null ? orderPropertyId28 : 0;
        String carrierName = entity.getCarrierName();
        int propertyId29 = carrierName != null ? orderPropertyId29 : 0;
        String carrierAddress = entity.getCarrierAddress();
        int propertyId30 = carrierAddress != null ? orderPropertyId30 : 0;
        collect400000(cursor, 0, 0,
                propertyId27, grossAmount,
                propertyId28, notes,
                propertyId29, carrierName,
                propertyId30, carrierAddress);
        String carrierRegistration = entity.getCarrierRegistration();
        int propertyId31 = carrierRegistration != null ? orderPropertyId31 : 0;
        String vehicleReg = entity.getVehicleReg();
        int propertyId32 = vehicleReg != null ? orderPropertyId32 : 0;
        String driverName = entity.getDriverName();
        int propertyId33 = driverName != null ? orderPropertyId33 : 0;
        // driverId (34) and serviceId (36) are not among the strings; they are sent in long slots
        // of the next-to-last call.
        String signatureUrl = entity.getSignatureUrl();
        int propertyId35 = signatureUrl != null ? orderPropertyId35 : 0;
        collect400000(cursor, 0, 0,
                propertyId31, carrierRegistration,
                propertyId32, vehicleReg,
                propertyId33, driverName,
                propertyId35, signatureUrl);
        String subName = entity.getSubName();
        int propertyId37 = subName != null ? orderPropertyId37 : 0;
        String receiverName = entity.getReceiverName();
        int propertyId40 = receiverName != null ? orderPropertyId40 : 0;
        String receiverAddress = entity.getReceiverAddress();
        int propertyId41 = receiverAddress != null ? orderPropertyId41 : 0;
        String permit = entity.getPermit();
        int propertyId42 = permit != null ? orderPropertyId42 : 0;
        collect400000(cursor, 0, 0,
                propertyId37, subName,
                propertyId40, receiverName,
                propertyId41, receiverAddress,
                propertyId42, permit);
        String permitSource = entity.getPermitSource();
        int propertyId43 = permitSource != null ? orderPropertyId43 : 0;
        String supplierName = entity.getSupplierName();
        int propertyId44 = supplierName != null ? orderPropertyId44 : 0;
        String supplierAddress = entity.getSupplierAddress();
        int propertyId45 = supplierAddress != null ? orderPropertyId45 : 0;
        // time is a nullable Long. When it is null, its property id becomes 0 and the ternary
        // below passes 0 instead of unboxing, which would otherwise throw NullPointerException.
        Long time = entity.getTime();
        int propertyId3 = time != null ? orderPropertyId3 : 0;
        // collect313311 offers three string slots, one byte-array slot, three long, three int, one
        // float and one double slot. This call fills the strings, leaves the byte array empty,
        // puts time, driverId and serviceId in the long slots, and sends the two booleans as 1 or
        // 0 in int slots. Unlike the strings, driverId, serviceId and the booleans are always
        // written under their real ids, even when zero or false.
        collect313311(cursor, 0, 0,
              propertyId43, permitSource,
              propertyId44, supplierName,
              propertyId45, supplierAddress,
              0, null,
              propertyId3, propertyId3 != 0 ? time.longValue() : 0,
              orderPropertyId34, entity.getDriverId(),
              orderPropertyId36, entity.getServiceId(),
              orderPropertyId19, entity.isAccount() ? 1 : 0,
              orderPropertyId46, entity.getUpdated() ? 1 : 0,
              0, 0,
              0, 0.0F,
              0, 0.0);
        // Flag 2 completes the record, and this is the only call given entity.getId(). An id of 0
        // makes the store assign a new one; otherwise the existing object is overwritten. siteId
        // and orderId need this extra chunk because the previous call had used all three long
        // slots.
        long id = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null,
                0, null,
                orderPropertyId38, entity.getSiteId(),
                orderPropertyId39, entity.getOrderId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writes the assigned id back, so a later put of the same object updates it instead of
        // inserting a copy.
        entity.setId(id);
        // Attaching the store lets the entity's relation fields reach the database after this put.
        setBoxStore(entity);
        // Runs only after the id is set, because pending changes to grades and complianceIssues
        // are applied against this order's id; each list is handled in its own call.
        checkApplyToManyToDb(entity.grades, GradeEntity.class);
        checkApplyToManyToDb(entity.complianceIssues, ComplianceIssueEntity.class);
        return id;
    }

    private void setBoxStore(OrderEntity object) {
        object.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates an OrderEntityCursor for the transaction and native cursor handle supplied by the
     * store.
     */
    static final class CursorFactory implements io.objectbox.internal.CursorFactory<OrderEntity> {
        @Override
        public Cursor<OrderEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OrderEntityCursor(tx, cursor, boxStore);
        }
    }
}
