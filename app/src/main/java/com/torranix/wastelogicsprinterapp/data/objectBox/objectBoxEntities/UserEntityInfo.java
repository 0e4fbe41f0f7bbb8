/*
 * Describes UserEntity to ObjectBox through its EntityInfo interface, with a shared INSTANCE, a
 * static Property for each of five persisted fields, a cursor factory and an id getter, and no
 * relations. The getters return these statics or fixed literals, so repeated calls give the same
 * answers.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "UserEntity".
 */
public final class UserEntityInfo implements EntityInfo<UserEntity> {

    public static final Class<UserEntity> entityClass = UserEntity.class;
    public static final io.objectbox.internal.CursorFactory<UserEntity> cursorFactory = new UserEntityCursor.CursorFactory();
    public static final String __DB_NAME = "UserEntity";

    /**
     * Created before the Property fields because each one takes INSTANCE as its first argument and
     * static fields initialize in textual order.
     */
    public final static UserEntityInfo INSTANCE = new UserEntityInfo();

    /**
     * Ordinal 0 with property id 1; the fields that follow keep ordinals 1 to 4 but use ids 2, 5,
     * 6 and 7.
     */
    public static final Property<UserEntity> idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UserEntity> urlProperty = new Property<>(INSTANCE, 1, 2, String.class, "url");

    public static final Property<UserEntity> usernameProperty = new Property<>(INSTANCE, 2, 5, String.class, "username");

    public static final Property<UserEntity> sitesProperty = new Property<>(INSTANCE, 3, 6, String.class, "sites");

    public static final Property<UserEntity> jwtTokenProperty = new Property<>(INSTANCE, 4, 7, String.class, "jwtToken");

    /**
     * Array order equals ordinal order, so allProperties[2] is usernameProperty.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UserEntity>[] allProperties = new Property[] { idProperty, urlProperty, usernameProperty, sitesProperty, jwtTokenProperty };

    public static final Property<UserEntity> primaryKeyProperty = idProperty;

    @Override
    public Property<UserEntity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UserEntity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "UserEntity";
    }

    @Override
    public io.objectbox.internal.CursorFactory<UserEntity> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public io.objectbox.internal.IdGetter<UserEntity> getIdGetter() {
        return idGetter;
    }

    static final class UserEntityIdGetter implements io.objectbox.internal.IdGetter<UserEntity> {

        /**
         * Reads the id through getId(), so a null user throws NullPointerException here.
         */
        @Override
        public long getId(UserEntity object) {
            return object.getId();
        }
    }
    static final UserEntityIdGetter idGetter = new UserEntityIdGetter();

    @Override
    public io.objectbox.Property<UserEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
