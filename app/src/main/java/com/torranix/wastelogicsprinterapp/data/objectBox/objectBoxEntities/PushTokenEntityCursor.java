package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PushTokenEntityCursor extends Cursor<PushTokenEntity> {
    @Override
    public final long v(PushTokenEntity entity) {
        return idGetter.a(entity);
    }

    private static final PushTokenProperties.PushTokenEntityIdGetter idGetter = PushTokenProperties.idGetter;

    private static final int pushTokenPropertyId1 = PushTokenProperties.userIdProperty.f;

    private static final int pushTokenPropertyId2 = PushTokenProperties.tokenProperty.f;

    public PushTokenEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PushTokenProperties.instance, boxStore);
    }

    @Override
    public long Z(PushTokenEntity entity) {
        String token = entity.getToken();
        int propertyId2 = token != null ? pushTokenPropertyId2 : 0;
        long id = collect313311(e, entity.getId(), 3,
                propertyId2, token,
                0, null,
                0, null,
                0, null,
                pushTokenPropertyId1, entity.getUserId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements m8.b_2<PushTokenEntity> {
        @Override
        public Cursor<PushTokenEntity> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new PushTokenEntityCursor(tx, cursor, boxStore);
        }
    }
}
