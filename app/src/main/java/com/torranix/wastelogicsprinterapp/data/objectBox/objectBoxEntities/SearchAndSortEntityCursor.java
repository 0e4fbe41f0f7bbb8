/*
 * Stores the three strings of a SearchAndSortEntity, namely search text, sort field and sort
 * direction, with a single combined begin-and-complete collect call, then writes the id back onto
 * the entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SearchAndSortEntityCursor extends Cursor<SearchAndSortEntity> {
    @Override
    public final long getId(SearchAndSortEntity entity) {
        return idGetter.getId(entity);
    }

    private static final SearchAndSortEntityInfo.IdGetter idGetter = SearchAndSortEntityInfo.idGetter;

    private static final int searchAndSortPropertyId1 = SearchAndSortEntityInfo.searchProperty.id;

    private static final int searchAndSortPropertyId2 = SearchAndSortEntityInfo.sortByProperty.id;

    private static final int searchAndSortPropertyId3 = SearchAndSortEntityInfo.sortAscDescProperty.id;

    public SearchAndSortEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchAndSortEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(SearchAndSortEntity entity) {
        String search = entity.getSearch();
        // Each null string maps to property id 0 and is skipped, so an entity whose three strings
        // are all null is still stored, carrying only its id.
        int propertyId1 = search != null ? searchAndSortPropertyId1 : 0;
        String sortBy = entity.getSortBy();
        int propertyId2 = sortBy != null ? searchAndSortPropertyId2 : 0;
        String sortAscDesc = entity.getSortAscDesc();
        int propertyId3 = sortAscDesc != null ? searchAndSortPropertyId3 : 0;
        // Only the three string slots are used and every other slot gets id 0. Flag 3 opens and
        // closes the record in this one call, and an entity id of 0 makes the store allocate a new
        // id.
        long id = collect313311(cursor, entity.getId(), 3,
                propertyId1, search,
                propertyId2, sortBy,
                propertyId3, sortAscDesc,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // The returned id is stored on the entity so a later put overwrites the same record.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<SearchAndSortEntity> {
        @Override
        public Cursor<SearchAndSortEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchAndSortEntityCursor(tx, cursor, boxStore);
        }
    }
}
