/*
 * Provides ObjectBox with the metadata of SearchAndSortEntity: an id plus three string columns
 * (search, sortBy and sortAscDesc), the cursor factory and an id reader. Static initialisation
 * runs in declaration order, with INSTANCE created before the properties that reference it. The
 * overridden methods return these shared objects or constants.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class SearchAndSortEntityInfo implements EntityInfo<SearchAndSortEntity> {

  public static final Class<SearchAndSortEntity> entityClass = SearchAndSortEntity.class;

  public static final CursorFactory<SearchAndSortEntity> cursorFactory = new SearchAndSortEntityCursor.CursorFactory();

  static final IdGetter idGetter = new IdGetter();

  /**
   * Must stay above the properties, whose constructors take it as owner.
   */
  public static final SearchAndSortEntityInfo INSTANCE = new SearchAndSortEntityInfo();

  public static final Property<SearchAndSortEntity> idProperty
      = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<SearchAndSortEntity> searchProperty
      = new Property<>(INSTANCE, 1, 2, String.class, "search");

  /**
   * Model ids jump from 2 to 4 between search and sortBy while ordinals stay consecutive. The
   * ordinal indexes allProperties; the model id must match the store's model.
   */
  public static final Property<SearchAndSortEntity> sortByProperty
      = new Property<>(INSTANCE, 2, 4, String.class, "sortBy");

  /**
   * A free string column: nothing in this class limits it to particular values.
   */
  public static final Property<SearchAndSortEntity> sortAscDescProperty
      = new Property<>(INSTANCE, 3, 5, String.class, "sortAscDesc");

  /**
   * Ordinals 0 to 3 in array order.
   */
  public static final Property<SearchAndSortEntity>[] allProperties = new Property[] {
      idProperty,
      searchProperty,
      sortByProperty,
      sortAscDescProperty
  };

  public static final Property<SearchAndSortEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    return "SearchAndSortEntity";
  }

  @Override
  public CursorFactory<SearchAndSortEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    // Model entity id that must agree with the store's model.
    return 14;
  }

  @Override
  public String getEntityName() {
    return "SearchAndSortEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<SearchAndSortEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<SearchAndSortEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<SearchAndSortEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Reads the id via getId for the store's put and remove by object.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<SearchAndSortEntity> {
    @Override
    public long getId(SearchAndSortEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<SearchAndSortEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
