/*
 * Writes a GradeEntity into the ObjectBox store. put first saves the order relation's target when
 * the relation asks for it. It then passes four strings in a first collect400000 call, and the
 * fifth string plus the orderId foreign key in a closing collect313311 call. The assigned id is
 * written back to the entity together with the store, so the entity's relation can later be read
 * through that store.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/** ObjectBox cursor of GradeEntity: writes its properties in the chunks the native put takes. */
public final class GradeEntityCursor extends Cursor<GradeEntity> {
    private static final GradeEntityInfo.GradeEntityIdGetter idGetter = GradeEntityInfo.idGetter;

    private static final int __ID_gradeName = GradeEntityInfo.gradeNameProperty.id;
    private static final int __ID_priceDescription = GradeEntityInfo.priceDescriptionProperty.id;
    private static final int __ID_formattedWeight = GradeEntityInfo.formattedWeightProperty.id;
    private static final int __ID_priceEntityDetails = GradeEntityInfo.priceEntityDetailsProperty.id;
    private static final int __ID_gradeSubTotalAmount = GradeEntityInfo.gradeSubTotalAmountProperty.id;
    private static final int __ID_orderId = GradeEntityInfo.orderIdProperty.id;

    public GradeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GradeEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(GradeEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(GradeEntity entity) {
        ToOne<OrderEntity> order = entity.order;
        // The target is put before the grade so that its id is known when orderId is written
        // below. The target cursor shares this transaction and is closed in finally even when the
        // put throws.
        if (order != null && order.internalRequiresPutTarget()) {
            Cursor<OrderEntity> targetCursor = getRelationTargetCursor(OrderEntity.class);
            try {
                order.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String gradeName = entity.getGradeName();
        int __idgradeName = gradeName != null ? __ID_gradeName : 0;
        String priceDescription = entity.getPriceDescription();
        int __idpriceDescription = priceDescription != null ? __ID_priceDescription : 0;
        String formattedWeight = entity.getFormattedWeight();
        int __idformattedWeight = formattedWeight != null ? __ID_formattedWeight : 0;
        String priceEntityDetails = entity.getPriceEntityDetails();
        int __idpriceEntityDetails = priceEntityDetails != null ? __ID_priceEntityDetails : 0;
        String gradeSubTotalAmount = entity.getGradeSubTotalAmount();
        int __idgradeSubTotalAmount = gradeSubTotalAmount != null ? __ID_gradeSubTotalAmount : 0;
        // This call has four string slots, so the fifth string, gradeSubTotalAmount, moves to the
        // closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __idgradeName, gradeName,
                __idpriceDescription, priceDescription,
                __idformattedWeight, formattedWeight,
                __idpriceEntityDetails, priceEntityDetails);
        // orderId goes in a long slot under its own property id. A grade whose id is 0 gets a new
        // id from the store.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __idgradeSubTotalAmount, gradeSubTotalAmount,
                0, null,
                0, null,
                0, null,
                __ID_orderId, entity.getOrderId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<GradeEntity> {
        @Override
        public Cursor<GradeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GradeEntityCursor(tx, cursor, boxStore);
        }
    }
}
