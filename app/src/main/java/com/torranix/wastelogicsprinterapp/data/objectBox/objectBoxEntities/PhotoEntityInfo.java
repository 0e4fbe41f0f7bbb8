/*
 * Describes PhotoEntity to the ObjectBox store: six properties, the cursor factory and an id
 * reader. All are static fields that the EntityInfo methods return as they are. Initialisation
 * follows declaration order, so INSTANCE is created before the properties that take it as owner,
 * and allProperties is built after them.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PhotoEntityInfo implements EntityInfo<PhotoEntity> {

  public static final Class<PhotoEntity> entityClass = PhotoEntity.class;

  public static final CursorFactory<PhotoEntity> cursorFactory = new PhotoEntityCursor.CursorFactory();

  static final IdGetter idGetter = new IdGetter();

  /**
   * Declared before the properties because each Property constructor takes it; moved lower, they
   * would get a null owner.
   */
  public static final PhotoEntityInfo INSTANCE = new PhotoEntityInfo();

  public static final Property<PhotoEntity> idProperty
      = new Property<>(INSTANCE, 0, 3, long.class, "id", true, "id");

  /**
   * Plain long column: this class declares no RelationInfo, so the tie to an order is only the
   * stored number.
   */
  public static final Property<PhotoEntity> orderIdProperty
      = new Property<>(INSTANCE, 1, 1, long.class, "orderId");

  public static final Property<PhotoEntity> pathProperty
      = new Property<>(INSTANCE, 2, 2, String.class, "path");

  public static final Property<PhotoEntity> timestampProperty
      = new Property<>(INSTANCE, 3, 4, String.class, "timestamp");

  public static final Property<PhotoEntity> photoIdProperty
      = new Property<>(INSTANCE, 4, 5, long.class, "photoId");

  public static final Property<PhotoEntity> shouldUploadProperty
      = new Property<>(INSTANCE, 5, 6, boolean.class, "shouldUpload");

  /**
   * Entries follow ordinals 0 to 5, so index i holds the property whose ordinal is i.
   */
  public static final Property<PhotoEntity>[] allProperties = new Property[] {
      idProperty,
      orderIdProperty,
      pathProperty,
      timestampProperty,
      photoIdProperty,
      shouldUploadProperty
  };

  public static final Property<PhotoEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    return "PhotoEntity";
  }

  @Override
  public CursorFactory<PhotoEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    // Model entity id; it must agree with the store's model, as must the property model ids.
    return 7;
  }

  @Override
  public String getEntityName() {
    return "PhotoEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<PhotoEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<PhotoEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<PhotoEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Reads the id through getId, which the store uses on put to tell new objects (id 0) from stored
   * ones.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<PhotoEntity> {
    @Override
    public long getId(PhotoEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<PhotoEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
