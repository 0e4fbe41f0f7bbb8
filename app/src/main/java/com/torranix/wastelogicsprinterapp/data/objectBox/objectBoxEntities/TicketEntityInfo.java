/*
 * Describes TicketEntity to ObjectBox by implementing its EntityInfo interface. It holds one
 * shared INSTANCE, a static Property descriptor for each of the seven persisted fields, a cursor
 * factory, an id getter, and a to-one relation whose target id is stored in orderId. The getters
 * return these statics or fixed literals, so repeated calls give the same answers. Static fields
 * initialize top to bottom, which is why INSTANCE is created before the Property constructors that
 * receive it.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "TicketEntity".
 */
public final class TicketEntityInfo implements EntityInfo<TicketEntity> {

    public static final Class<TicketEntity> entityClass = TicketEntity.class;
    public static final io.objectbox.internal.CursorFactory<TicketEntity> cursorFactory = new TicketEntityCursor.CursorFactory();
    public static final String __DB_NAME = "TicketEntity";

    /**
     * Declared above the Property fields because each of them takes INSTANCE as its first
     * argument, and static initializers run in textual order.
     */
    public final static TicketEntityInfo INSTANCE = new TicketEntityInfo();

    /**
     * The first number is the ordinal and matches the position in allProperties. The second is a
     * separate property id, so here ordinal 0 pairs with id 5. The true flag marks this as the id
     * property.
     */
    public static final Property<TicketEntity> idProperty = new Property<>(INSTANCE, 0, 5, long.class, "id", true, "id");

    /**
     * Holds the linked order's id; orderRelation below names this property as the column that
     * backs the ticket's order link.
     */
    public static final Property<TicketEntity> orderIdProperty = new Property<>(INSTANCE, 1, 1, long.class, "orderId");

    public static final Property<TicketEntity> signatureProperty = new Property<>(INSTANCE, 2, 3, byte[].class, "signature");

    public static final Property<TicketEntity> printNameProperty = new Property<>(INSTANCE, 3, 4, String.class, "printName");

    public static final Property<TicketEntity> pdfFileProperty = new Property<>(INSTANCE, 4, 6, String.class, "pdfFile");

    public static final Property<TicketEntity> signatureFileProperty = new Property<>(INSTANCE, 5, 7, String.class, "signatureFile");

    public static final Property<TicketEntity> signatureChangedProperty = new Property<>(INSTANCE, 6, 8, boolean.class, "signatureChanged");

    /**
     * Listed in ordinal order, 0 to 6, so each Property sits at the array index equal to its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TicketEntity>[] allProperties = new Property[] { idProperty, orderIdProperty, signatureProperty, printNameProperty, pdfFileProperty, signatureFileProperty, signatureChangedProperty };

    public static final Property<TicketEntity> primaryKeyProperty = idProperty;

    /** ToOne relation from a ticket to its order. */
    public static final io.objectbox.relation.RelationInfo<TicketEntity, OrderEntity> orderRelation =
        new io.objectbox.relation.RelationInfo<>(INSTANCE, OrderEntityInfo.INSTANCE, orderIdProperty, new io.objectbox.internal.ToOneGetter<TicketEntity>() {
        // Reads the ticket's order field directly, so a null ticket throws NullPointerException
        // here.
        @Override
        public ToOne<OrderEntity> getToOne(TicketEntity object) {
            return object.order;
        }});

    @Override
    public Property<TicketEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public int getEntityId() {
        // Fixed entity id for TicketEntity; UserEntityInfo returns 1 instead.
        return 4;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TicketEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "TicketEntity";
    }

    @Override
    public io.objectbox.internal.CursorFactory<TicketEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.internal.IdGetter<TicketEntity> getIdGetter() {
        return idGetter;
    }

    static final class TicketEntityIdGetter implements io.objectbox.internal.IdGetter<TicketEntity> {

        @Override
        public long getId(TicketEntity object) {
            return object.getId();
        }
    }
    static final TicketEntityIdGetter idGetter = new TicketEntityIdGetter();

    @Override
    public io.objectbox.Property<TicketEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
