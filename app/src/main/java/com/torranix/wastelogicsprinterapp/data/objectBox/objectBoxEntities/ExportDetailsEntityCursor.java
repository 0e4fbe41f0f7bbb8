/*
 * Writes an ExportDetailsEntity into the ObjectBox store through the native cursor. put passes the
 * four string properties in one collect400000 call flagged first, then ends the put with a
 * collect313311 call flagged complete that carries only the id. The id that is passed in and
 * written back is the entity's orderId, so each export-details row is keyed by its order's id. The
 * nested Factory is how the store builds this cursor for each transaction.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** ObjectBox cursor of ExportDetailsEntity: writes its properties in the chunks the native put takes. */
public final class ExportDetailsEntityCursor extends Cursor<ExportDetailsEntity> {
    private static final ExportDetailsEntityInfo.ExportDetailsEntityIdGetter idGetter = ExportDetailsEntityInfo.idGetter;

    private static final int __ID_container = ExportDetailsEntityInfo.containerProperty.id;
    private static final int __ID_sealNumber = ExportDetailsEntityInfo.sealNumberProperty.id;
    private static final int __ID_boxWeight = ExportDetailsEntityInfo.boxWeightProperty.id;
    private static final int __ID_verifiedGrossMass = ExportDetailsEntityInfo.verifiedGrossMassProperty.id;

    public ExportDetailsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExportDetailsEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(ExportDetailsEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(ExportDetailsEntity entity) {
        String container = entity.getContainer();
        // A property id of 0 tells the native put to skip that slot, so a null string is left
        // unwritten.
        int __idcontainer = container != null ? __ID_container : 0;
        String sealNumber = entity.getSealNumber();
        int __idsealNumber = sealNumber != null ? __ID_sealNumber : 0;
        String boxWeight = entity.getBoxWeight();
        int __idboxWeight = boxWeight != null ? __ID_boxWeight : 0;
        String verifiedGrossMass = entity.getVerifiedGrossMass();
        int __idverifiedGrossMass = verifiedGrossMass != null ? __ID_verifiedGrossMass : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __idcontainer, container,
                __idsealNumber, sealNumber,
                __idboxWeight, boxWeight,
                __idverifiedGrossMass, verifiedGrossMass);
        // The zero slots are unused, so only the id and the complete flag matter in this call. An
        // orderId of 0 asks the store for a new id, which is then set back on the entity.
        long __assignedId = collect313311(cursor, entity.getOrderId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setOrderId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<ExportDetailsEntity> {
        @Override
        public Cursor<ExportDetailsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExportDetailsEntityCursor(tx, cursor, boxStore);
        }
    }
}
