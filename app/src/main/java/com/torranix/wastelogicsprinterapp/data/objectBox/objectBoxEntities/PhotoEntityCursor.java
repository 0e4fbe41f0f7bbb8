package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PhotoEntityCursor extends Cursor<PhotoEntity> {
    @Override
    public final long v(PhotoEntity entity) {
        return idGetter.a(entity);
    }

    private static final PhotoEntityProperties.PhotoEntityIdGetter idGetter = PhotoEntityProperties.idGetter;

    private static final int photoPropertyId1 = PhotoEntityProperties.orderIdProperty.f;

    private static final int photoPropertyId2 = PhotoEntityProperties.pathProperty.f;

    private static final int photoPropertyId3 = PhotoEntityProperties.timestampProperty.f;

    private static final int photoPropertyId4 = PhotoEntityProperties.photoIdProperty.f;

    private static final int photoPropertyId5 = PhotoEntityProperties.shouldUploadProperty.f;

    public PhotoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoEntityProperties.instance, boxStore);
    }

    @Override
    public long Z(PhotoEntity entity) {
        String path = entity.getPath();
        int propertyId2 = path != null ? photoPropertyId2 : 0;
        String timestamp = entity.getTimestamp();
        int propertyId3 = timestamp != null ? photoPropertyId3 : 0;
        long id = collect313311(e, entity.getId(), 3,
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
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements m8.b_2<PhotoEntity> {
        @Override
        public Cursor<PhotoEntity> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new PhotoEntityCursor(tx, cursor, boxStore);
        }
    }
}
