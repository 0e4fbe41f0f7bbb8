/*
 * Describes CompanyInfoEntity to the ObjectBox store: fifteen stored properties (mostly strings,
 * one long customer id and one byte array), id as the primary key, the cursor factory and the
 * getter that reads the key. The entity has no relations. Every member is served from static
 * fields created once, with INSTANCE built before the properties that refer to it.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CompanyInfoEntityInfo implements EntityInfo<CompanyInfoEntity> {

    public static final Class<CompanyInfoEntity> entityClass = CompanyInfoEntity.class;

    public static final CursorFactory<CompanyInfoEntity> cursorFactory = new CompanyInfoEntityCursor.Factory();
    static final CompanyInfoEntityIdGetter idGetter = new CompanyInfoEntityIdGetter();
    /**
     * INSTANCE has to exist before the Property fields that receive it, so its position above them
     * must be kept.
     */
    public static final CompanyInfoEntityInfo INSTANCE = new CompanyInfoEntityInfo();

    /**
     * Ordinal and model id differ throughout this entity. For example, id is ordinal 0 with model
     * id 13, customerId is ordinal 1 with model id 14, and name is ordinal 2 with model id 1. The
     * ordinal is the index into allProperties, and the model id is the fixed number of the
     * property in the store model.
     */
    public static final Property<CompanyInfoEntity> idProperty = new Property<>(INSTANCE, 0, 13, long.class, "id", true, "id");

    public static final Property<CompanyInfoEntity> customerIdProperty = new Property<>(INSTANCE, 1, 14, long.class, "customerId");

    public static final Property<CompanyInfoEntity> nameProperty = new Property<>(INSTANCE, 2, 1, String.class, "name");

    public static final Property<CompanyInfoEntity> addressProperty = new Property<>(INSTANCE, 3, 2, String.class, "address");

    public static final Property<CompanyInfoEntity> telProperty = new Property<>(INSTANCE, 4, 3, String.class, "tel");

    public static final Property<CompanyInfoEntity> emailProperty = new Property<>(INSTANCE, 5, 4, String.class, "email");

    public static final Property<CompanyInfoEntity> urlProperty = new Property<>(INSTANCE, 6, 5, String.class, "url");

    public static final Property<CompanyInfoEntity> vatRegistrationProperty = new Property<>(INSTANCE, 7, 6, String.class, "vatRegistration");

    public static final Property<CompanyInfoEntity> companyRegistrationProperty = new Property<>(INSTANCE, 8, 7, String.class, "companyRegistration");

    public static final Property<CompanyInfoEntity> producerHerebyProperty = new Property<>(INSTANCE, 9, 8, String.class, "producerHereby");

    public static final Property<CompanyInfoEntity> customerHerebyProperty = new Property<>(INSTANCE, 10, 9, String.class, "customerHereby");

    public static final Property<CompanyInfoEntity> companyLogoProperty = new Property<>(INSTANCE, 11, 10, String.class, "companyLogo");

    /**
     * weighbridgeTicketFooter is ordinal 12 but has model id 15, the highest model id in this
     * entity. printName and signature follow it at ordinals 13 and 14.
     */
    public static final Property<CompanyInfoEntity> weighbridgeTicketFooterProperty = new Property<>(INSTANCE, 12, 15, String.class, "weighbridgeTicketFooter");

    public static final Property<CompanyInfoEntity> printNameProperty = new Property<>(INSTANCE, 13, 11, String.class, "printName");

    /**
     * signature is the only binary property and is stored as a byte array.
     */
    public static final Property<CompanyInfoEntity> signatureProperty = new Property<>(INSTANCE, 14, 12, byte[].class, "signature");
    @SuppressWarnings("unchecked")
    public static final Property<CompanyInfoEntity>[] allProperties =
            new Property[]{idProperty, customerIdProperty, nameProperty, addressProperty, telProperty, emailProperty, urlProperty, vatRegistrationProperty, companyRegistrationProperty, producerHerebyProperty, customerHerebyProperty, companyLogoProperty, weighbridgeTicketFooterProperty, printNameProperty, signatureProperty};
    public static final Property<CompanyInfoEntity> primaryKeyProperty = idProperty;

    @Override
    public String getDbName() {
        return "CompanyInfoEntity";
    }

    @Override
    public Class<CompanyInfoEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    @Override
    public String getEntityName() {
        return "CompanyInfoEntity";
    }

    @Override
    public CursorFactory<CompanyInfoEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<CompanyInfoEntity> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<CompanyInfoEntity>[] getAllProperties() {
        return allProperties;
    }

    static final class CompanyInfoEntityIdGetter implements IdGetter<CompanyInfoEntity> {
        @Override
        public long getId(CompanyInfoEntity object) {
            // The key is read with getId. customerId is a separate long that is not used as the
            // key.
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<CompanyInfoEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
