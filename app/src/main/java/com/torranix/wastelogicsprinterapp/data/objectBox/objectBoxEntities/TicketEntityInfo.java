package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "TicketEntity".
 */
public final class TicketEntityInfo implements EntityInfo<TicketEntity> {

    public static final Class<TicketEntity> entityClass = TicketEntity.class;
    public static final m8.b_2<TicketEntity> cursorFactory = new TicketEntityCursor.CursorFactory();
    public static final String __DB_NAME = "TicketEntity";

    public final static TicketEntityInfo instance = new TicketEntityInfo();

    public static final Property<TicketEntity> idProperty = new Property<>(instance, 0, 5, long.class, "id", true, "id");

    public static final Property<TicketEntity> orderIdProperty = new Property<>(instance, 1, 1, long.class, "orderId");

    public static final Property<TicketEntity> signatureProperty = new Property<>(instance, 2, 3, byte[].class, "signature");

    public static final Property<TicketEntity> printNameProperty = new Property<>(instance, 3, 4, String.class, "printName");

    public static final Property<TicketEntity> pdfFileProperty = new Property<>(instance, 4, 6, String.class, "pdfFile");

    public static final Property<TicketEntity> signatureFileProperty = new Property<>(instance, 5, 7, String.class, "signatureFile");

    public static final Property<TicketEntity> signatureChangedProperty = new Property<>(instance, 6, 8, boolean.class, "signatureChanged");

    @SuppressWarnings("unchecked")
    public static final Property<TicketEntity>[] allProperties = new Property[] { idProperty, orderIdProperty, signatureProperty, printNameProperty, pdfFileProperty, signatureFileProperty, signatureChangedProperty };

    public static final Property<TicketEntity> primaryKeyProperty = idProperty;

    /** ToOne relation from a ticket to its order. */
    public static final q8.a_2<TicketEntity, OrderEntity> orderRelation =
        new q8.a_2<>(instance, OrderEntityInfo.instance, orderIdProperty, new m8.h_2<TicketEntity>() {
        @Override
        public ToOne<OrderEntity> A(TicketEntity object) {
            return object.order;
        }});

    @Override
    public Property<TicketEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public int getEntityId() {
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
    public m8.b_2<TicketEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public m8.c_2<TicketEntity> getIdGetter() {
        return idGetter;
    }

    static final class TicketEntityIdGetter implements m8.c_2<TicketEntity> {

        @Override
        public long a(TicketEntity object) {
            return object.getId();
        }
    }
    static final TicketEntityIdGetter idGetter = new TicketEntityIdGetter();
}
