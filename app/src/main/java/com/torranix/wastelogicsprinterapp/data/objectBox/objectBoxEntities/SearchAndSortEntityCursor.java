package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SearchAndSortEntityCursor extends Cursor<SearchAndSortEntity> {
    @Override
    public final long v(SearchAndSortEntity entity) {
        return idGetter.a(entity);
    }

    private static final SearchAndSortEntityInfo.SearchAndSortEntityIdGetter idGetter = SearchAndSortEntityInfo.idGetter;

    private static final int searchAndSortPropertyId1 = SearchAndSortEntityInfo.searchProperty.f;

    private static final int searchAndSortPropertyId2 = SearchAndSortEntityInfo.sortByProperty.f;

    private static final int searchAndSortPropertyId3 = SearchAndSortEntityInfo.sortAscDescProperty.f;

    public SearchAndSortEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchAndSortEntityInfo.instance, boxStore);
    }

    @Override
    public long Z(SearchAndSortEntity entity) {
        String search = entity.getSearch();
        int propertyId1 = search != null ? searchAndSortPropertyId1 : 0;
        String sortBy = entity.getSortBy();
        int propertyId2 = sortBy != null ? searchAndSortPropertyId2 : 0;
        String sortAscDesc = entity.getSortAscDesc();
        int propertyId3 = sortAscDesc != null ? searchAndSortPropertyId3 : 0;
        long id = collect313311(e, entity.getId(), 3,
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
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements m8.b_2<SearchAndSortEntity> {
        @Override
        public Cursor<SearchAndSortEntity> a(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchAndSortEntityCursor(tx, cursor, boxStore);
        }
    }
}
