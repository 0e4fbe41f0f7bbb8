/*
 * Describes ExportDetailsEntity to the ObjectBox store: an orderId used as the primary key, plus
 * four string fields for container, seal number, box weight and verified gross mass. There is no
 * relation object, so orderId is only the key. Because it is the key, the store holds at most one
 * export details row per orderId value.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ExportDetailsEntityInfo implements EntityInfo<ExportDetailsEntity> {

    public static final Class<ExportDetailsEntity> entityClass = ExportDetailsEntity.class;

    public static final CursorFactory<ExportDetailsEntity> cursorFactory = new ExportDetailsEntityCursor.Factory();
    static final ExportDetailsEntityIdGetter idGetter = new ExportDetailsEntityIdGetter();
    /**
     * INSTANCE must be initialised before the Property fields that take it as an argument.
     */
    public static final ExportDetailsEntityInfo INSTANCE = new ExportDetailsEntityInfo();

    /**
     * orderId is flagged as the id, so it plays the role that a separate id field has in the other
     * entities.
     */
    public static final Property<ExportDetailsEntity> orderIdProperty = new Property<>(INSTANCE, 0, 1, long.class, "orderId", true, "orderId");

    public static final Property<ExportDetailsEntity> containerProperty = new Property<>(INSTANCE, 1, 2, String.class, "container");

    public static final Property<ExportDetailsEntity> sealNumberProperty = new Property<>(INSTANCE, 2, 3, String.class, "sealNumber");

    /**
     * The weights are stored as strings, so the store does not sort or compare them as numbers.
     */
    public static final Property<ExportDetailsEntity> boxWeightProperty = new Property<>(INSTANCE, 3, 4, String.class, "boxWeight");

    public static final Property<ExportDetailsEntity> verifiedGrossMassProperty = new Property<>(INSTANCE, 4, 5, String.class, "verifiedGrossMass");
    @SuppressWarnings("unchecked")
    public static final Property<ExportDetailsEntity>[] allProperties =
            new Property[]{orderIdProperty, containerProperty, sealNumberProperty, boxWeightProperty, verifiedGrossMassProperty};
    public static final Property<ExportDetailsEntity> primaryKeyProperty = orderIdProperty;

    @Override
    public String getDbName() {
        return "ExportDetailsEntity";
    }

    @Override
    public Class<ExportDetailsEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public String getEntityName() {
        return "ExportDetailsEntity";
    }

    @Override
    public CursorFactory<ExportDetailsEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<ExportDetailsEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ExportDetailsEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class ExportDetailsEntityIdGetter implements IdGetter<ExportDetailsEntity> {
        @Override
        public long getId(ExportDetailsEntity object) {
            // getOrderId is used as the object's key, in line with primaryKeyProperty.
            return object.getOrderId();
        }
    }

    @Override
    public io.objectbox.Property<ExportDetailsEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
