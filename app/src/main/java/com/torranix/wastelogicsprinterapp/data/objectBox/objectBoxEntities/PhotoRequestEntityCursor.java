/*
 * Stores a PhotoRequestEntity, which holds a path and an order id, with a single combined
 * begin-and-complete collect call, then writes the resulting id back to the entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PhotoRequestEntityCursor extends Cursor<PhotoRequestEntity> {
    @Override
    public final long getId(PhotoRequestEntity entity) {
        return idGetter.getId(entity);
    }

    private static final PhotoRequestEntityInfo.IdGetter idGetter = PhotoRequestEntityInfo.idGetter;

    private static final int photoRequestPropertyId1 = PhotoRequestEntityInfo.orderIdProperty.id;

    private static final int photoRequestPropertyId2 = PhotoRequestEntityInfo.pathProperty.id;

    public PhotoRequestEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoRequestEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(PhotoRequestEntity entity) {
        String path = entity.getPath();
        // A null path maps to property id 0 and is skipped. orderId has no null check and is
        // always written in the first long slot.
        int propertyId2 = path != null ? photoRequestPropertyId2 : 0;
        // Every unused string, byte-array, long, int, float and double slot gets id 0, so the
        // native side ignores it. Flag 3 opens and closes the record here, and an entity id of 0
        // asks the store for a new id.
        long id = collect313311(cursor, entity.getId(), 3,
                propertyId2, path,
                0, null,
                0, null,
                0, null,
                photoRequestPropertyId1, entity.getOrderId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The id is written back so later puts update this request instead of adding another.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<PhotoRequestEntity> {
        @Override
        public Cursor<PhotoRequestEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PhotoRequestEntityCursor(tx, cursor, boxStore);
        }
    }
}
