/*
 * Stores the four string fields of a UserEntity, namely url, username, sites and JWT token, with a
 * single collect400000 call that both begins and completes the record, then writes the id back.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserEntityCursor extends Cursor<UserEntity> {
    @Override
    public final long getId(UserEntity entity) {
        return idGetter.getId(entity);
    }

    private static final UserEntityInfo.UserEntityIdGetter idGetter = UserEntityInfo.idGetter;

    private static final int userPropertyId1 = UserEntityInfo.urlProperty.id;

    private static final int userPropertyId2 = UserEntityInfo.usernameProperty.id;

    private static final int userPropertyId3 = UserEntityInfo.sitesProperty.id;

    private static final int userPropertyId4 = UserEntityInfo.jwtTokenProperty.id;

    public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(UserEntity entity) {
        String url = entity.getUrl();
        int propertyId1 = url != null ? userPropertyId1 : 0;
        String username = entity.getUsername();
        int propertyId2 = username != null ? userPropertyId2 : 0;
        String sites = entity.getSites();
        int propertyId3 = sites != null ? userPropertyId3 : 0;
        String jwtToken = entity.getJwtToken();
        // A null string is skipped through id 0. collect400000 has exactly four string slots, so
        // these four fields fit in one call.
        int propertyId4 = jwtToken != null ? userPropertyId4 : 0;
        // Flag 3 makes this one call both start and finish the put. An entity id of 0 makes the
        // store assign a new id; any other id overwrites that stored user.
        long id = collect400000(cursor, entity.getId(), 3,
                propertyId1, url,
                propertyId2, username,
                propertyId3, sites,
                propertyId4, jwtToken);
        // Later puts of this entity reuse the id written back here.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<UserEntity> {
        @Override
        public Cursor<UserEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserEntityCursor(tx, cursor, boxStore);
        }
    }
}
