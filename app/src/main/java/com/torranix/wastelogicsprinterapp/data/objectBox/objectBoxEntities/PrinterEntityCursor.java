/*
 * Persists a PrinterEntity, with its printer, address and logical name strings and an optional
 * maximum character count, through a single collect313311 call, then writes the assigned id back.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PrinterEntityCursor extends Cursor<PrinterEntity> {
    @Override
    public final long getId(PrinterEntity entity) {
        return idGetter.getId(entity);
    }

    private static final PrinterEntityInfo.IdGetter idGetter = PrinterEntityInfo.idGetter;

    private static final int printerPropertyId1 = PrinterEntityInfo.printerProperty.id;

    private static final int printerPropertyId2 = PrinterEntityInfo.addressProperty.id;

    private static final int printerPropertyId3 = PrinterEntityInfo.logicalNameProperty.id;

    private static final int printerPropertyId4 = PrinterEntityInfo.maxCharactersProperty.id;

    public PrinterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PrinterEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long put(PrinterEntity entity) {
        String printer = entity.getPrinter();
        int propertyId1 = printer != null ? printerPropertyId1 : 0;
        String address = entity.getAddress();
        int propertyId2 = address != null ? printerPropertyId2 : 0;
        String logicalName = entity.getLogicalName();
        int propertyId3 = logicalName != null ? printerPropertyId3 : 0;
        Integer maxCharacters = entity.getMaxCharacters();
        // maxCharacters is a nullable Integer, so it gets the same null-to-zero-id check as the
        // strings.
        int propertyId4 = maxCharacters != null ? printerPropertyId4 : 0;
        // The ternary passes 0 rather than unboxing a null maxCharacters. With its id also 0, the
        // property is left absent. For example, 42 goes out as printerPropertyId4 with value 42,
        // while null goes out as id 0 with value 0. The count travels in the first long slot, and
        // flag 3 begins and completes the record in this one call.
        long id = collect313311(cursor, entity.getId(), 3,
                propertyId1, printer,
                propertyId2, address,
                propertyId3, logicalName,
                0, null,
                propertyId4, propertyId4 != 0 ? maxCharacters.intValue() : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the id back makes the next put of this printer update it rather than create a
        // new record.
        entity.setId(id);
        return id;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<PrinterEntity> {
        @Override
        public Cursor<PrinterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PrinterEntityCursor(tx, cursor, boxStore);
        }
    }
}
