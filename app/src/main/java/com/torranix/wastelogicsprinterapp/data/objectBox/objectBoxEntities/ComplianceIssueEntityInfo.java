/*
 * Describes ComplianceIssueEntity to the ObjectBox store: the id key, the issue and comment text,
 * an int item count and an orderId. The orderId also carries a to-one relation to OrderEntity. The
 * static block builds that relation only after orderIdProperty and INSTANCE exist, since it uses
 * both.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ComplianceIssueEntityInfo implements EntityInfo<ComplianceIssueEntity> {

    public static final Class<ComplianceIssueEntity> entityClass = ComplianceIssueEntity.class;

    public static final CursorFactory<ComplianceIssueEntity> cursorFactory = new ComplianceIssueEntityCursor.Factory();
    static final ComplianceIssueEntityIdGetter idGetter = new ComplianceIssueEntityIdGetter();
    /**
     * INSTANCE is created before the properties because each Property is constructed with it.
     */
    public static final ComplianceIssueEntityInfo INSTANCE = new ComplianceIssueEntityInfo();

    public static final Property<ComplianceIssueEntity> idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ComplianceIssueEntity> issueProperty = new Property<>(INSTANCE, 1, 2, String.class, "issue");

    public static final Property<ComplianceIssueEntity> commentProperty = new Property<>(INSTANCE, 2, 3, String.class, "comment");

    /**
     * numberOfItems is the only int property. All the other numeric properties here are long.
     */
    public static final Property<ComplianceIssueEntity> numberOfItemsProperty = new Property<>(INSTANCE, 3, 4, int.class, "numberOfItems");

    public static final Property<ComplianceIssueEntity> orderIdProperty = new Property<>(INSTANCE, 4, 5, long.class, "orderId");
    @SuppressWarnings("unchecked")
    public static final Property<ComplianceIssueEntity>[] allProperties =
            new Property[]{idProperty, issueProperty, commentProperty, numberOfItemsProperty, orderIdProperty};
    public static final Property<ComplianceIssueEntity> primaryKeyProperty = idProperty;

    public static final RelationInfo<ComplianceIssueEntity, OrderEntity> orderRelation;

    static {
        // To-one relation to the order, linked through the orderId property
        OrderEntityInfo orderEntityInfo = OrderEntityInfo.INSTANCE;
        // The relation stores the target OrderEntity's id in orderIdProperty. The ToOneGetter
        // gives the library the entity's order field, so loading or setting the order goes through
        // that ToOne.
        orderRelation = new RelationInfo<>(INSTANCE,
                orderEntityInfo,
                orderIdProperty,
                new ToOneGetter<ComplianceIssueEntity>() {
                    @Override
                    public ToOne<OrderEntity> getToOne(ComplianceIssueEntity entity) {
                        return entity.order;
                    }
                });
    }

    @Override
    public String getDbName() {
        return "ComplianceIssueEntity";
    }

    @Override
    public Class<ComplianceIssueEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        // 9 is this entity's id in the store model, distinct from the entity ids used by the other
        // entity types here.
        return 9;
    }

    @Override
    public String getEntityName() {
        return "ComplianceIssueEntity";
    }

    @Override
    public CursorFactory<ComplianceIssueEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<ComplianceIssueEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<ComplianceIssueEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class ComplianceIssueEntityIdGetter implements IdGetter<ComplianceIssueEntity> {
        @Override
        public long getId(ComplianceIssueEntity object) {
            // The IdGetter returns getId, which matches primaryKeyProperty = idProperty.
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<ComplianceIssueEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
