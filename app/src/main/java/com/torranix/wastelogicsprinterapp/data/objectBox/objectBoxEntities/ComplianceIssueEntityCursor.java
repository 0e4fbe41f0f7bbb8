/*
 * Stores ComplianceIssueEntity objects in ObjectBox. put() first stores the linked order when its
 * ToOne relation requires it. It then writes issue, comment, orderId and numberOfItems in one
 * native call keyed on the entity's id, and copies the assigned id and the store back into the
 * entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/** ObjectBox cursor of ComplianceIssueEntity: writes its properties in the chunks the native put takes. */
public final class ComplianceIssueEntityCursor extends Cursor<ComplianceIssueEntity> {
    private static final ComplianceIssueEntityInfo.ComplianceIssueEntityIdGetter idGetter = ComplianceIssueEntityInfo.idGetter;

    private static final int __ID_issue = ComplianceIssueEntityInfo.issueProperty.id;
    private static final int __ID_comment = ComplianceIssueEntityInfo.commentProperty.id;
    private static final int __ID_orderId = ComplianceIssueEntityInfo.orderIdProperty.id;
    private static final int __ID_numberOfItems = ComplianceIssueEntityInfo.numberOfItemsProperty.id;

    public ComplianceIssueEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ComplianceIssueEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(ComplianceIssueEntity entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(ComplianceIssueEntity entity) {
        ToOne<OrderEntity> order = entity.order;
        // The order is stored first when it is set but not yet stored, so it has a key before this
        // issue is written.
        if (order != null && order.internalRequiresPutTarget()) {
            Cursor<OrderEntity> targetCursor = getRelationTargetCursor(OrderEntity.class);
            try {
                order.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so a failing order put does not leave the relation cursor
                // open.
                targetCursor.close();
            }
        }
        String issue = entity.getIssue();
        int __idissue = issue != null ? __ID_issue : 0;
        String comment = entity.getComment();
        int __idcomment = comment != null ? __ID_comment : 0;
        // An id of 0 inserts a new object with a fresh id, and any other value updates. orderId
        // goes in the first long slot and numberOfItems in the first int slot; both are always
        // written, so 0 is stored as 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __idissue, issue,
                __idcomment, comment,
                0, null,
                0, null,
                __ID_orderId, entity.getOrderId(),
                0, 0,
                0, 0,
                __ID_numberOfItems, entity.getNumberOfItems(),
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);
        // This lets the order relation load from this store later.
        entity.__boxStore = boxStoreForEntities;
        return __assignedId;
    }

    static final class Factory implements io.objectbox.internal.CursorFactory<ComplianceIssueEntity> {
        @Override
        public Cursor<ComplianceIssueEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ComplianceIssueEntityCursor(tx, cursor, boxStore);
        }
    }
}
