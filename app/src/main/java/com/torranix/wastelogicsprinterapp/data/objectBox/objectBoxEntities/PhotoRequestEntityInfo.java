/*
 * Supplies the ObjectBox store with the metadata for PhotoRequestEntity: three properties (id,
 * orderId, path), the cursor factory and an id reader. All of these are static fields built in
 * declaration order, with INSTANCE first. Each overridden method returns one of them or a
 * constant.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PhotoRequestEntityInfo implements EntityInfo<PhotoRequestEntity> {

  public static final Class<PhotoRequestEntity> entityClass = PhotoRequestEntity.class;

  public static final CursorFactory<PhotoRequestEntity> cursorFactory = new PhotoRequestEntityCursor.CursorFactory();

  static final IdGetter idGetter = new IdGetter();

  /**
   * Created before the three properties, each of which receives it as its owning entity info.
   */
  public static final PhotoRequestEntityInfo INSTANCE = new PhotoRequestEntityInfo();

  /**
   * Ordinal 0 with model id 1; PhotoEntity's id has model id 3. The two numberings are
   * independent: only the ordinal follows the array.
   */
  public static final Property<PhotoRequestEntity> idProperty
      = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Plain long column; no relation to an order is declared here.
   */
  public static final Property<PhotoRequestEntity> orderIdProperty
      = new Property<>(INSTANCE, 1, 2, long.class, "orderId");

  public static final Property<PhotoRequestEntity> pathProperty
      = new Property<>(INSTANCE, 2, 3, String.class, "path");

  /**
   * Ordinals 0, 1 and 2 match the array positions.
   */
  public static final Property<PhotoRequestEntity>[] allProperties = new Property[] {
      idProperty,
      orderIdProperty,
      pathProperty
  };

  public static final Property<PhotoRequestEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    return "PhotoRequestEntity";
  }

  @Override
  public CursorFactory<PhotoRequestEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    // Model entity id, which must match the store's model definition.
    return 8;
  }

  @Override
  public String getEntityName() {
    return "PhotoRequestEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<PhotoRequestEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<PhotoRequestEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<PhotoRequestEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Reads the id via getId for the store's put and remove by object.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<PhotoRequestEntity> {
    @Override
    public long getId(PhotoRequestEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<PhotoRequestEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
