package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.relation.ToOne;

import java.util.List;

public final class AicComplianceDataEntityInfo implements io.objectbox.d_2<AicComplianceDataEntity> {

    public static final Class<AicComplianceDataEntity> entityClass = AicComplianceDataEntity.class;

    public static final m8.b_2<AicComplianceDataEntity> cursorFactory = new AicComplianceDataEntityCursor.CursorFactory();


    static final AicComplianceDataIdGetter idGetter = new AicComplianceDataIdGetter();

    public final static AicComplianceDataEntityInfo instance = new AicComplianceDataEntityInfo();

    public static final io.objectbox.i_2<AicComplianceDataEntity> orderIdProperty = new io.objectbox.i_2<>(instance, 0, 1, long.class, "orderId", true, "orderId");

    public static final io.objectbox.i_2<AicComplianceDataEntity> vehicleCleanedProperty = new io.objectbox.i_2<>(instance, 1, 2, String.class, "vehicleCleaned");

    public static final io.objectbox.i_2<AicComplianceDataEntity> tasccSchemeIdProperty = new io.objectbox.i_2<>(instance, 2, 3, String.class, "tasccSchemeId");

    public static final io.objectbox.i_2<AicComplianceDataEntity> trailerNumberProperty = new io.objectbox.i_2<>(instance, 3, 4, String.class, "trailerNumber");

    public static final io.objectbox.i_2<AicComplianceDataEntity>[] allProperties = new io.objectbox.i_2[]{
            orderIdProperty,
            vehicleCleanedProperty,
            tasccSchemeIdProperty,
            trailerNumberProperty
    };

    @SuppressWarnings("unchecked") public static final io.objectbox.i_2<AicComplianceDataEntity> idProperty = orderIdProperty;

    @Override
    public String getEntityName() {
        return "AicComplianceDataEntity";
    }

    @Override
    public Class<AicComplianceDataEntity> z() {
        return entityClass;
    }

    @Override
    public int I() {
        return 11;
    }

    @Override
    public m8.b_2<AicComplianceDataEntity> C() {
        return cursorFactory;
    }

    @Override
    public String B() {
        return "AicComplianceDataEntity";
    }

    @Override
    public m8.c_2<AicComplianceDataEntity> o() {
        return idGetter;
    }

    @Override
    public io.objectbox.i_2<AicComplianceDataEntity>[] w() {
        return allProperties;
    }

    static final class AicComplianceDataIdGetter implements m8.c_2<AicComplianceDataEntity> {
        @Override
        public long a(AicComplianceDataEntity entity) {
            return entity.getOrderId();
        }
    }

    public static final q8.a_2<AicComplianceDataEntity, AicComplianceGradeEntity> gradesRelation = new q8.a_2<>(AicComplianceDataEntityInfo.instance,
            AicComplianceGradeEntityInfo.instance, new m8.g_2<AicComplianceDataEntity>() {
        @Override
        public List<AicComplianceGradeEntity> k(AicComplianceDataEntity entity) {
            return entity.grades;
        }
    }, AicComplianceGradeEntityInfo.orderIdProperty,
            new m8.h_2<AicComplianceGradeEntity>() {
        @Override
        public ToOne<AicComplianceDataEntity> A(AicComplianceGradeEntity entity) {
            return entity.aicComplianceData;
        }
    }
    );

}
