/*
 * Writes a PhotoEntity to ObjectBox with one collect call that both begins and completes the
 * record, then stores the returned id back on the entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PhotoEntityCursor extends Cursor<PhotoEntity> {
    @Override
    public final long getId(PhotoEntity entity) {
        return idGetter.getId(entity);
    }

    private static final PhotoEntityInfo.IdGetter idGetter = PhotoEntityInfo.idGetter;

    private static final int photoPropertyId1 = PhotoEntityInfo.orderIdProperty.id;

    private static final int photoPropertyId2 = PhotoEntityInfo.pathProperty.id;

    private static final int photoPropertyId3 = PhotoEntityInfo.timestampProperty.id;

    private static final int photoPropertyId4 = PhotoEntityInfo.photoIdProperty.id;

    private static final int photoPropertyId5 = PhotoEntityInfo.shouldUploadProperty.id;

    public PhotoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(PhotoEntity entity) {
        String path = entity.getPath();
        // A null path or timestamp is sent with property id 0 and skipped. orderId, photoId and
        // shouldUpload always use their real ids.
        int propertyId2 = path != null ? photoPropertyId2 : 0;
        String timestamp = entity.getTimestamp();
        int propertyId3 = timestamp != null ? photoPropertyId3 : 0;
        // Flag 3 combines begin and complete, so one call is enough. path and timestamp take two
        // of the three string slots, orderId and photoId take the first two long slots, and
        // shouldUpload becomes 1 or 0 in the first int slot. An id of 0 makes the store assign a
        // new id.
        long id = collect313311(cursor, entity.getId(), 3,
                propertyId2, path,
                propertyId3, timestamp,
                0, null,
                0, null,
                photoPropertyId1, entity.getOrderId(),
                photoPropertyId4, entity.getPhotoId(),
                photoPropertyId5, entity.getShouldUpload() ? 1 : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Keeps the entity tied to its stored row, so the next put updates this photo.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<PhotoEntity> {
        @Override
        public Cursor<PhotoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PhotoEntityCursor(tx, cursor, boxStore);
        }
    }
}
