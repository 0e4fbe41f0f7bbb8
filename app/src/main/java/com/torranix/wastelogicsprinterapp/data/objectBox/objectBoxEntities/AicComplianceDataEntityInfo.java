/*
 * Describes the AicComplianceDataEntity type to ObjectBox: its name, class, cursor factory, id
 * getter, its four stored properties and a to-many link to grade entities. The store reads these
 * static singletons through the EntityInfo methods, and cursor classes take their property-id
 * constants from Property objects like these, so the ids declared here must stay consistent with
 * them. The entity's primary key is its order id rather than a separate id field.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.relation.ToOne;

import java.util.List;

public final class AicComplianceDataEntityInfo implements io.objectbox.EntityInfo<AicComplianceDataEntity> {

    public static final Class<AicComplianceDataEntity> entityClass = AicComplianceDataEntity.class;

    /**
     * Returned by getCursorFactory; the store uses it to create the cursor that reads and writes
     * this entity.
     */
    public static final io.objectbox.internal.CursorFactory<AicComplianceDataEntity> cursorFactory = new AicComplianceDataEntityCursor.CursorFactory();


    /**
     * A single shared getter, returned by getIdGetter, that reads the primary key from an entity.
     */
    static final AicComplianceDataIdGetter idGetter = new AicComplianceDataIdGetter();

    /**
     * Declared before the Property fields because each Property constructor receives INSTANCE;
     * static fields initialise in text order, so moving this below them would pass null.
     */
    public final static AicComplianceDataEntityInfo INSTANCE = new AicComplianceDataEntityInfo();

    /**
     * Arguments are ordinal, property id, Java type, Java name, id flag and database name; true
     * marks orderId as the primary key, so idProperty and the id getter both resolve to it.
     */
    public static final io.objectbox.Property<AicComplianceDataEntity> orderIdProperty = new io.objectbox.Property<>(INSTANCE, 0, 1, long.class, "orderId", true, "orderId");

    public static final io.objectbox.Property<AicComplianceDataEntity> vehicleCleanedProperty = new io.objectbox.Property<>(INSTANCE, 1, 2, String.class, "vehicleCleaned");

    public static final io.objectbox.Property<AicComplianceDataEntity> tasccSchemeIdProperty = new io.objectbox.Property<>(INSTANCE, 2, 3, String.class, "tasccSchemeId");

    public static final io.objectbox.Property<AicComplianceDataEntity> trailerNumberProperty = new io.objectbox.Property<>(INSTANCE, 3, 4, String.class, "trailerNumber");

    /**
     * Entries follow each property's ordinal. For example, trailerNumberProperty has ordinal 3, so
     * it sits at index 3, and its property id is 4.
     */
    public static final io.objectbox.Property<AicComplianceDataEntity>[] allProperties = new io.objectbox.Property[]{
            orderIdProperty,
            vehicleCleanedProperty,
            tasccSchemeIdProperty,
            trailerNumberProperty
    };

    /**
     * The primary-key property is the same object as orderIdProperty, not a separate field.
     */
    @SuppressWarnings("unchecked") public static final io.objectbox.Property<AicComplianceDataEntity> idProperty = orderIdProperty;

    @Override
    public String getEntityName() {
        return "AicComplianceDataEntity";
    }

    @Override
    public Class<AicComplianceDataEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 11;
    }

    @Override
    public io.objectbox.internal.CursorFactory<AicComplianceDataEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        return "AicComplianceDataEntity";
    }

    @Override
    public io.objectbox.internal.IdGetter<AicComplianceDataEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public io.objectbox.Property<AicComplianceDataEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class AicComplianceDataIdGetter implements io.objectbox.internal.IdGetter<AicComplianceDataEntity> {
        @Override
        public long getId(AicComplianceDataEntity entity) {
            // The key is the order id, so putting a second record with the same order id addresses
            // the same stored object.
            return entity.getOrderId();
        }
    }

    /**
     * Backlinked to-many: grades holds the grade entities whose orderId property equals this
     * entity's id, and each grade's aicComplianceData ToOne points back here. Because this id is
     * the order id, grades and compliance data are joined by order id.
     */
    public static final io.objectbox.relation.RelationInfo<AicComplianceDataEntity, AicComplianceGradeEntity> gradesRelation = new io.objectbox.relation.RelationInfo<>(AicComplianceDataEntityInfo.INSTANCE,
            AicComplianceGradeEntityInfo.INSTANCE, new io.objectbox.internal.ToManyGetter<AicComplianceDataEntity>() {
        @Override
        public List<AicComplianceGradeEntity> getToMany(AicComplianceDataEntity entity) {
            return entity.grades;
        }
    }, AicComplianceGradeEntityInfo.orderIdProperty,
            new io.objectbox.internal.ToOneGetter<AicComplianceGradeEntity>() {
        @Override
        public ToOne<AicComplianceDataEntity> getToOne(AicComplianceGradeEntity entity) {
            return entity.aicComplianceData;
        }
    }
    );

    @Override
    public io.objectbox.Property<AicComplianceDataEntity> getIdProperty() {
        return idProperty;
    }
}
