/*
 * Describes GradeEntity to the ObjectBox store: the id key, grade name, price description,
 * formatted weight, price details and subtotal as strings, and an orderId. The orderId also serves
 * as a to-one relation to OrderEntity. The static fields depend on their order: INSTANCE first,
 * then the properties, then allProperties, then the relation in the static block.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class GradeEntityInfo implements EntityInfo<GradeEntity> {

    public static final Class<GradeEntity> entityClass = GradeEntity.class;

    public static final CursorFactory<GradeEntity> cursorFactory = new GradeEntityCursor.Factory();
    static final GradeEntityIdGetter idGetter = new GradeEntityIdGetter();
    /**
     * INSTANCE sits above the properties because each Property is built with it and would
     * otherwise receive null.
     */
    public static final GradeEntityInfo INSTANCE = new GradeEntityInfo();

    /**
     * id has ordinal 0 but model id 4, and gradeName has ordinal 1 but model id 1. The ordinal is
     * the index into allProperties, while the model id is the property's fixed number in the store
     * model.
     */
    public static final Property<GradeEntity> idProperty = new Property<>(INSTANCE, 0, 4, long.class, "id", true, "id");

    public static final Property<GradeEntity> gradeNameProperty = new Property<>(INSTANCE, 1, 1, String.class, "gradeName");

    /**
     * priceDescription is ordinal 2 with model id 3. Model id 2 is not used by any property of
     * this entity.
     */
    public static final Property<GradeEntity> priceDescriptionProperty = new Property<>(INSTANCE, 2, 3, String.class, "priceDescription");

    public static final Property<GradeEntity> orderIdProperty = new Property<>(INSTANCE, 3, 5, long.class, "orderId");

    public static final Property<GradeEntity> formattedWeightProperty = new Property<>(INSTANCE, 4, 6, String.class, "formattedWeight");

    public static final Property<GradeEntity> priceEntityDetailsProperty = new Property<>(INSTANCE, 5, 7, String.class, "priceEntityDetails");

    /**
     * The subtotal, like the weight, is kept as a string rather than a number.
     */
    public static final Property<GradeEntity> gradeSubTotalAmountProperty = new Property<>(INSTANCE, 6, 8, String.class, "gradeSubTotalAmount");
    @SuppressWarnings("unchecked")
    public static final Property<GradeEntity>[] allProperties =
            new Property[]{idProperty, gradeNameProperty, priceDescriptionProperty, orderIdProperty, formattedWeightProperty, priceEntityDetailsProperty, gradeSubTotalAmountProperty};
    public static final Property<GradeEntity> primaryKeyProperty = idProperty;

    public static final RelationInfo<GradeEntity, OrderEntity> orderRelation;

    static {
        // To-one relation to the order, linked through the orderId property
        OrderEntityInfo orderEntityInfo = OrderEntityInfo.INSTANCE;
        // orderIdProperty stores the target OrderEntity's id. The getter returns the entity's
        // order ToOne so the library can resolve or update the link.
        orderRelation = new RelationInfo<>(INSTANCE,
                orderEntityInfo,
                orderIdProperty,
                new ToOneGetter<GradeEntity>() {
                    @Override
                    public ToOne<OrderEntity> getToOne(GradeEntity entity) {
                        return entity.order;
                    }
                });
    }

    @Override
    public String getDbName() {
        return "GradeEntity";
    }

    @Override
    public Class<GradeEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        // 6 is this entity's id in the store model.
        return 6;
    }

    @Override
    public String getEntityName() {
        return "GradeEntity";
    }

    @Override
    public CursorFactory<GradeEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<GradeEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<GradeEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class GradeEntityIdGetter implements IdGetter<GradeEntity> {
        @Override
        public long getId(GradeEntity object) {
            // The key is read with getId, matching primaryKeyProperty.
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<GradeEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
