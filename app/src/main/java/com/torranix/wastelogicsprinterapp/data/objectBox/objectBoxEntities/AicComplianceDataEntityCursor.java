/*
 * Stores AicComplianceDataEntity objects in ObjectBox. put() sends the three string properties in
 * one native call keyed on orderId, writes the assigned key back into the entity and then applies
 * pending changes to its grades relation. ObjectBox uses CursorFactory to build this cursor for a
 * transaction.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** ObjectBox cursor of AicComplianceDataEntity: writes its properties in the chunks the native put takes. */
public final class AicComplianceDataEntityCursor extends Cursor<AicComplianceDataEntity> {
    private static final AicComplianceDataEntityInfo.AicComplianceDataIdGetter idGetter = AicComplianceDataEntityInfo.idGetter;

    /**
     * Property ids are read once from the entity's metadata. Each string travels with its id only
     * when it is non-null.
     */
    private static final int __ID_vehicleCleaned = AicComplianceDataEntityInfo.vehicleCleanedProperty.id;
    private static final int __ID_tasccSchemeId = AicComplianceDataEntityInfo.tasccSchemeIdProperty.id;
    private static final int __ID_trailerNumber = AicComplianceDataEntityInfo.trailerNumberProperty.id;

    public AicComplianceDataEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AicComplianceDataEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(AicComplianceDataEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(AicComplianceDataEntity entity) {
        String vehicleCleaned = entity.getVehicleCleaned();
        // An id of 0 makes the native call skip that slot, so a null string is stored as absent.
        int __idvehicleCleaned = vehicleCleaned != null ? __ID_vehicleCleaned : 0;
        String tasccSchemeId = entity.getTasccSchemeId();
        int __idtasccSchemeId = tasccSchemeId != null ? __ID_tasccSchemeId : 0;
        String trailerNumber = entity.getTrailerNumber();
        int __idtrailerNumber = trailerNumber != null ? __ID_trailerNumber : 0;
        // orderId is the key: 0 inserts a new object and gets a fresh key, and any other value
        // updates. FIRST|COMPLETE makes this single call the whole put, and the unused byte array,
        // long, int, float and double slots carry id 0.
        long __assignedId = collect313311(cursor, entity.getOrderId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __idvehicleCleaned, vehicleCleaned,
                __idtasccSchemeId, tasccSchemeId,
                __idtrailerNumber, trailerNumber,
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
        entity.__boxStore = boxStoreForEntities;
        // This runs after the put because the grades need this entity's assigned key.
        checkApplyToManyToDb(entity.grades, AicComplianceGradeEntity.class);
        return __assignedId;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<AicComplianceDataEntity> {
        @Override
        public Cursor<AicComplianceDataEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AicComplianceDataEntityCursor(tx, cursor, boxStore);
        }
    }
}
