/*
 * Writes a PushTokenEntity, holding a user id and a token string, in one combined
 * begin-and-complete collect call and returns the id the store assigns or keeps.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PushTokenEntityCursor extends Cursor<PushTokenEntity> {
    @Override
    public final long getId(PushTokenEntity entity) {
        return idGetter.getId(entity);
    }

    private static final PushTokenEntityInfo.IdGetter idGetter = PushTokenEntityInfo.idGetter;

    private static final int pushTokenPropertyId1 = PushTokenEntityInfo.userIdProperty.id;

    private static final int pushTokenPropertyId2 = PushTokenEntityInfo.tokenProperty.id;

    public PushTokenEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PushTokenEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(PushTokenEntity entity) {
        String token = entity.getToken();
        // A null token is skipped through id 0. userId has no null check and is always written
        // under its own id in the first long slot.
        int propertyId2 = token != null ? pushTokenPropertyId2 : 0;
        // All other slots get id 0; an entity id of 0 makes the store allocate a new one.
        long id = collect313311(cursor, entity.getId(), 3,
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
        // The entity keeps the id returned by the store for later updates.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<PushTokenEntity> {
        @Override
        public Cursor<PushTokenEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PushTokenEntityCursor(tx, cursor, boxStore);
        }
    }
}
