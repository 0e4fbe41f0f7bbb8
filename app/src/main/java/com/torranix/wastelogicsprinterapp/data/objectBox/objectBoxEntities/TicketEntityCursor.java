/*
 * Writes a TicketEntity to ObjectBox. It first stores the related order through that order's own
 * cursor when the relation needs it. It then sends the ticket's strings, signature bytes, order id
 * and signature-changed flag in one combined begin-and-complete call. Afterwards the assigned id
 * is written back and the store is attached to the entity so its relation can reach the database.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

public final class TicketEntityCursor extends Cursor<TicketEntity> {
    @Override
    public final long getId(TicketEntity entity) {
        return idGetter.getId(entity);
    }

    private static final TicketEntityInfo.TicketEntityIdGetter idGetter = TicketEntityInfo.idGetter;

    private static final int ticketPropertyId1 = TicketEntityInfo.orderIdProperty.id;

    private static final int ticketPropertyId2 = TicketEntityInfo.signatureProperty.id;

    private static final int ticketPropertyId3 = TicketEntityInfo.printNameProperty.id;

    private static final int ticketPropertyId4 = TicketEntityInfo.pdfFileProperty.id;

    private static final int ticketPropertyId5 = TicketEntityInfo.signatureFileProperty.id;

    private static final int ticketPropertyId6 = TicketEntityInfo.signatureChangedProperty.id;

    public TicketEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(TicketEntity entity) {
        ToOne<OrderEntity> order = entity.order;
        // The order is stored first only when the ToOne reports a target that still needs storing.
        // The target cursor comes from this transaction and is closed in finally even if that put
        // throws.
        if (order != null && order.internalRequiresPutTarget()) {
            Cursor<OrderEntity> targetCursor = getRelationTargetCursor(OrderEntity.class);
            try {
                order.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String printName = entity.getPrintName();
        int propertyId3 = printName != null ? ticketPropertyId3 : 0;
        String pdfFile = entity.getPdfFile();
        int propertyId4 = pdfFile != null ? ticketPropertyId4 : 0;
        String signatureFile = entity.getSignatureFile();
        int propertyId5 = signatureFile != null ? ticketPropertyId5 : 0;
        byte[] signature = entity.getSignature();
        // The signature is raw bytes, so it goes in the single byte-array slot. When it is null,
        // id 0 leaves it out.
        int propertyId2 = signature != null ? ticketPropertyId2 : 0;
        // The three strings take the string slots and orderId takes the first long slot.
        // signatureChanged is sent as 1 or 0 in the first int slot and is always written under its
        // real id. Flag 3 both begins and completes the record.
        long id = collect313311(cursor, entity.getId(), 3,
                propertyId3, printName,
                propertyId4, pdfFile,
                propertyId5, signatureFile,
                propertyId2, signature,
                ticketPropertyId1, entity.getOrderId(),
                ticketPropertyId6, entity.getSignatureChanged() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(id);
        // Attaching the store after the id is set lets the ticket's order relation resolve against
        // this database later.
        setBoxStore(entity);
        return id;
    }

    private void setBoxStore(TicketEntity object) {
        object.__boxStore = boxStoreForEntities;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<TicketEntity> {
        @Override
        public Cursor<TicketEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketEntityCursor(tx, cursor, boxStore);
        }
    }
}
