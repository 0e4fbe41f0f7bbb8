/*
 * Describes AicComplianceGradeEntity to the ObjectBox store: its five stored properties, the
 * mobileId primary key, how to read that key from an object, the cursor factory used to read and
 * write rows, and a to-one link to AicComplianceDataEntity. The store reaches all of it through
 * the single INSTANCE. The static fields are initialised from top to bottom, and each Property and
 * the relation take INSTANCE as an argument, so the declaration order matters.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class AicComplianceGradeEntityInfo implements EntityInfo<AicComplianceGradeEntity> {

    public static final Class<AicComplianceGradeEntity> entityClass = AicComplianceGradeEntity.class;

    public static final CursorFactory<AicComplianceGradeEntity> cursorFactory = new AicComplianceGradeEntityCursor.Factory();
    static final AicComplianceGradeEntityIdGetter idGetter = new AicComplianceGradeEntityIdGetter();
    /**
     * INSTANCE must be declared before the Property fields below, because each of them is passed
     * INSTANCE when it is built. If INSTANCE came later, those fields would capture null.
     */
    public static final AicComplianceGradeEntityInfo INSTANCE = new AicComplianceGradeEntityInfo();

    /**
     * The arguments are the ordinal (the position in allProperties), the model property id, the
     * Java type and the field name. The key property also gets the id flag and its database name.
     * Here the key is mobileId rather than id.
     */
    public static final Property<AicComplianceGradeEntity> mobileIdProperty = new Property<>(INSTANCE, 0, 1, long.class, "mobileId", true, "mobileId");

    public static final Property<AicComplianceGradeEntity> idProperty = new Property<>(INSTANCE, 1, 2, long.class, "id");

    public static final Property<AicComplianceGradeEntity> orderIdProperty = new Property<>(INSTANCE, 2, 3, long.class, "orderId");

    public static final Property<AicComplianceGradeEntity> nameProperty = new Property<>(INSTANCE, 3, 4, String.class, "name");

    /**
     * This property has ordinal 4 but model id 8. Ordinals follow the array order, while model ids
     * are fixed for each property, so the two numbers need not match.
     */
    public static final Property<AicComplianceGradeEntity> femasProhibitedProperty = new Property<>(INSTANCE, 4, 8, String.class, "femasProhibited");
    @SuppressWarnings("unchecked")
    public static final Property<AicComplianceGradeEntity>[] allProperties =
            new Property[]{mobileIdProperty, idProperty, orderIdProperty, nameProperty, femasProhibitedProperty};
    public static final Property<AicComplianceGradeEntity> primaryKeyProperty = mobileIdProperty;

    public static final RelationInfo<AicComplianceGradeEntity, AicComplianceDataEntity> aicComplianceDataRelation;

    static {
        // To-one relation to the compliance data, linked through the orderId property
        AicComplianceDataEntityInfo aicComplianceDataEntityInfo = AicComplianceDataEntityInfo.INSTANCE;
        // orderIdProperty holds the id of the target AicComplianceDataEntity. The getter returns
        // the entity's ToOne field so the library can read and set that link.
        aicComplianceDataRelation = new RelationInfo<>(INSTANCE,
                aicComplianceDataEntityInfo,
                orderIdProperty,
                new ToOneGetter<AicComplianceGradeEntity>() {
                    @Override
                    public ToOne<AicComplianceDataEntity> getToOne(AicComplianceGradeEntity entity) {
                        return entity.aicComplianceData;
                    }
                });
    }

    @Override
    public String getDbName() {
        return "AicComplianceGradeEntity";
    }

    @Override
    public Class<AicComplianceGradeEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public String getEntityName() {
        return "AicComplianceGradeEntity";
    }

    @Override
    public CursorFactory<AicComplianceGradeEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<AicComplianceGradeEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<AicComplianceGradeEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class AicComplianceGradeEntityIdGetter implements IdGetter<AicComplianceGradeEntity> {
        @Override
        public long getId(AicComplianceGradeEntity object) {
            // The key comes from getMobileId, so id is stored only as an ordinary long.
            return object.getMobileId();
        }
    }

    @Override
    public io.objectbox.Property<AicComplianceGradeEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
