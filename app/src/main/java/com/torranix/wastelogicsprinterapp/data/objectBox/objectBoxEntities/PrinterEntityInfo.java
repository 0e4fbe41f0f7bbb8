/*
 * Gives the ObjectBox store the schema of PrinterEntity, namely id, printer, address, logicalName
 * and maxCharacters, along with its cursor factory and id reader. These metadata objects are
 * static and created in declaration order: INSTANCE comes before the properties that reference it,
 * and allProperties after them. The EntityInfo methods return those objects or fixed values.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PrinterEntityInfo implements EntityInfo<PrinterEntity> {

  public static final Class<PrinterEntity> entityClass = PrinterEntity.class;

  public static final CursorFactory<PrinterEntity> cursorFactory = new PrinterEntityCursor.CursorFactory();

  static final IdGetter idGetter = new IdGetter();

  /**
   * Must precede the property fields, which each pass it to their constructor.
   */
  public static final PrinterEntityInfo INSTANCE = new PrinterEntityInfo();

  public static final Property<PrinterEntity> idProperty
      = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<PrinterEntity> printerProperty
      = new Property<>(INSTANCE, 1, 2, String.class, "printer");

  public static final Property<PrinterEntity> addressProperty
      = new Property<>(INSTANCE, 2, 3, String.class, "address");

  public static final Property<PrinterEntity> logicalNameProperty
      = new Property<>(INSTANCE, 3, 4, String.class, "logicalName");

  /**
   * Integer.class rather than int makes maxCharacters nullable, so a stored printer may have no
   * value here.
   */
  public static final Property<PrinterEntity> maxCharactersProperty
      = new Property<>(INSTANCE, 4, 5, Integer.class, "maxCharacters");

  /**
   * Index order equals ordinals 0 to 4. A new property must be added both here and with the next
   * ordinal.
   */
  public static final Property<PrinterEntity>[] allProperties = new Property[] {
      idProperty,
      printerProperty,
      addressProperty,
      logicalNameProperty,
      maxCharactersProperty
  };

  public static final Property<PrinterEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    return "PrinterEntity";
  }

  @Override
  public CursorFactory<PrinterEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    // Model entity id, which must match the store's model.
    return 13;
  }

  @Override
  public String getEntityName() {
    return "PrinterEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<PrinterEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<PrinterEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<PrinterEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Returns the object's id via getId; the store relies on it when putting or removing by object.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<PrinterEntity> {
    @Override
    public long getId(PrinterEntity object) {
      return object.getId();
    }
  }

    @Override
    public io.objectbox.Property<PrinterEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
