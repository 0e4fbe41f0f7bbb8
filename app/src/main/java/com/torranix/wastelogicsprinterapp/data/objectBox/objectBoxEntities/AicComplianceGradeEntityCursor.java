/*
 * Stores AicComplianceGradeEntity objects in ObjectBox. Before its own put it stores the related
 * compliance data when the ToOne relation asks for that. It then writes name, femasProhibited, id
 * and orderId in one native call keyed on mobileId and copies the assigned key and the store back
 * into the entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/** ObjectBox cursor of AicComplianceGradeEntity: writes its properties in the chunks the native put takes. */
public final class AicComplianceGradeEntityCursor extends Cursor<AicComplianceGradeEntity> {
    private static final AicComplianceGradeEntityInfo.AicComplianceGradeEntityIdGetter idGetter = AicComplianceGradeEntityInfo.idGetter;

    private static final int __ID_name = AicComplianceGradeEntityInfo.nameProperty.id;
    private static final int __ID_femasProhibited = AicComplianceGradeEntityInfo.femasProhibitedProperty.id;
    private static final int __ID_id = AicComplianceGradeEntityInfo.idProperty.id;
    private static final int __ID_orderId = AicComplianceGradeEntityInfo.orderIdProperty.id;

    public AicComplianceGradeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AicComplianceGradeEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(AicComplianceGradeEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(AicComplianceGradeEntity entity) {
        ToOne<AicComplianceDataEntity> aicComplianceData = entity.aicComplianceData;
        // True when a target is set but still has to be stored; storing it first gives it a key
        // before this grade is written.
        if (aicComplianceData != null && aicComplianceData.internalRequiresPutTarget()) {
            Cursor<AicComplianceDataEntity> targetCursor = getRelationTargetCursor(AicComplianceDataEntity.class);
            try {
                aicComplianceData.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the relation cursor is released even if the target put
                // throws.
                targetCursor.close();
            }
        }
        String name = entity.getName();
        // A null string gets id 0 and is left out of the write.
        int __idname = name != null ? __ID_name : 0;
        String femasProhibited = entity.getFemasProhibited();
        int __idfemasProhibited = femasProhibited != null ? __ID_femasProhibited : 0;
        // mobileId is the store key: 0 inserts and gets a new key. id and orderId go in long slots
        // with their property ids every time, so a value of 0 is stored as 0 rather than left out.
        long __assignedId = collect313311(cursor, entity.getMobileId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __idname, name,
                __idfemasProhibited, femasProhibited,
                0, null,
                0, null,
                __ID_id, entity.getId(),
                __ID_orderId, entity.getOrderId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setMobileId(__assignedId);
        // This lets the entity's relations load from this store later.
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<AicComplianceGradeEntity> {
        @Override
        public Cursor<AicComplianceGradeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AicComplianceGradeEntityCursor(tx, cursor, boxStore);
        }
    }
}
