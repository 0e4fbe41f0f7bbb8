/*
 * Holds the ObjectBox metadata for PushTokenEntity, a three-column record of id, userId and token,
 * with the cursor factory and id reader the store needs. Fields are initialised top to bottom, so
 * INSTANCE precedes the properties that name it as owner. Each EntityInfo method returns one of
 * these statics or a constant.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PushTokenEntityInfo implements EntityInfo<PushTokenEntity> {

  public static final Class<PushTokenEntity> entityClass = PushTokenEntity.class;

  public static final CursorFactory<PushTokenEntity> cursorFactory = new PushTokenEntityCursor.CursorFactory();

  static final IdGetter idGetter = new IdGetter();

  public static final PushTokenEntityInfo INSTANCE = new PushTokenEntityInfo();

  /**
   * Ordinal 0 but model id 3: only the ordinal follows allProperties, while the model id must
   * match the store's model.
   */
  public static final Property<PushTokenEntity> idProperty
      = new Property<>(INSTANCE, 0, 3, long.class, "id", true, "id");

  /**
   * Plain long column; this class declares no relation to a user entity.
   */
  public static final Property<PushTokenEntity> userIdProperty
      = new Property<>(INSTANCE, 1, 1, long.class, "userId");

  public static final Property<PushTokenEntity> tokenProperty
      = new Property<>(INSTANCE, 2, 2, String.class, "token");

  /**
   * Ordinal order 0 to 2.
   */
  public static final Property<PushTokenEntity>[] allProperties = new Property[] {
      idProperty,
      userIdProperty,
      tokenProperty
  };

  public static final Property<PushTokenEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    return "PushTokenEntity";
  }

  @Override
  public CursorFactory<PushTokenEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    return 5;
  }

  @Override
  public String getEntityName() {
    return "PushTokenEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<PushTokenEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<PushTokenEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<PushTokenEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Reads the id via getId so the store can decide insert versus update on put.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<PushTokenEntity> {
    @Override
    public long getId(PushTokenEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<PushTokenEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
