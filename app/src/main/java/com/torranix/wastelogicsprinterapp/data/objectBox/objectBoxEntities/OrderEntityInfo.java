/*
 * Describes OrderEntity to the ObjectBox store: its class, cursor factory, id reader, 47 stored
 * properties and five relations to other entities. Static fields are initialised in declaration
 * order. That is why INSTANCE exists before every Property and RelationInfo that receives it, and
 * why allProperties is filled only after each property it lists. The overridden EntityInfo methods
 * just return these shared statics or constants. The public Property fields are also the objects
 * ObjectBox query conditions are built from.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Holds no instance state: every method returns a static field or a constant, so one INSTANCE is
 * all the store needs.
 */
public final class OrderEntityInfo implements EntityInfo<OrderEntity> {

  public static final Class<OrderEntity> entityClass = OrderEntity.class;

  /**
   * Declared above INSTANCE so it is already set when the info object is handed out; it builds the
   * cursors the store reads and writes OrderEntity rows with.
   */
  public static final CursorFactory<OrderEntity> cursorFactory = new OrderEntityCursor.CursorFactory();

  /**
   * Shared, stateless reader returned by getIdGetter.
   */
  static final IdGetter idGetter = new IdGetter();

  /**
   * Must stay above all property and relation fields, since each of their constructors takes
   * INSTANCE; declared lower, they would receive null as their owner.
   */
  public static final OrderEntityInfo INSTANCE = new OrderEntityInfo();

  /**
   * Arguments are ordinal, model property id, type, name, the id flag and the database name.
   * Ordinal 0 matches this field's index in allProperties. Long.TYPE is the same class as
   * long.class, so the id is primitive and never null.
   */
  public static final Property<OrderEntity> idProperty
      = new Property<>(INSTANCE, 0, 38, Long.TYPE, "id", true, "id");

  /**
   * Ordinals run 0 to 46 in the same order as allProperties, while model ids (the second number)
   * are not in sequence. The ordinal indexes the array; the model id must agree with the store's
   * model.
   */
  public static final Property<OrderEntity> dateProperty
      = new Property<>(INSTANCE, 1, 1, String.class, "date");

  public static final Property<OrderEntity> dateIsoProperty
      = new Property<>(INSTANCE, 2, 49, String.class, "dateIso");

  /**
   * Boxed Long.class makes time nullable, unlike the primitive long columns such as siteId and
   * orderId.
   */
  public static final Property<OrderEntity> timeProperty
      = new Property<>(INSTANCE, 3, 51, Long.class, "time");
  public static final Property<OrderEntity> customerNameProperty
      = new Property<>(INSTANCE, 4, 2, String.class, "customerName");

  public static final Property<OrderEntity> addressProperty
      = new Property<>(INSTANCE, 5, 3, String.class, "address");

  public static final Property<OrderEntity> serviceProperty
      = new Property<>(INSTANCE, 6, 4, String.class, "service");

  public static final Property<OrderEntity> containerProperty
      = new Property<>(INSTANCE, 7, 5, String.class, "container");

  public static final Property<OrderEntity> sicCodeProperty
      = new Property<>(INSTANCE, 8, 6, String.class, "sicCode");

  public static final Property<OrderEntity> poProperty
      = new Property<>(INSTANCE, 9, 7, String.class, "po");

  public static final Property<OrderEntity> currencyProperty
      = new Property<>(INSTANCE, 10, 8, String.class, "currency");

  public static final Property<OrderEntity> ticketReferenceProperty
      = new Property<>(INSTANCE, 11, 9, String.class, "ticketReference");

  public static final Property<OrderEntity> grossTimeProperty
      = new Property<>(INSTANCE, 12, 12, String.class, "grossTime");

  public static final Property<OrderEntity> tareTimeProperty
      = new Property<>(INSTANCE, 13, 14, String.class, "tareTime");

  public static final Property<OrderEntity> grossConsecutiveProperty
      = new Property<>(INSTANCE, 14, 44, String.class, "grossConsecutive");

  public static final Property<OrderEntity> tareConsecutiveProperty
      = new Property<>(INSTANCE, 15, 45, String.class, "tareConsecutive");

  public static final Property<OrderEntity> formattedGrossProperty
      = new Property<>(INSTANCE, 16, 46, String.class, "formattedGross");

  public static final Property<OrderEntity> formattedTareProperty
      = new Property<>(INSTANCE, 17, 47, String.class, "formattedTare");

  public static final Property<OrderEntity> formattedNetProperty
      = new Property<>(INSTANCE, 18, 48, String.class, "formattedNet");

  /**
   * Primitive boolean, so a stored order always carries a true or false value here.
   */
  public static final Property<OrderEntity> isAccountProperty
      = new Property<>(INSTANCE, 19, 16, boolean.class, "isAccount");

  public static final Property<OrderEntity> purchaseOrSaleProperty
      = new Property<>(INSTANCE, 20, 17, String.class, "purchaseOrSale");

  public static final Property<OrderEntity> paymentMethodProperty
      = new Property<>(INSTANCE, 21, 18, String.class, "paymentMethod");

  public static final Property<OrderEntity> amountPaidOrReceivedProperty
      = new Property<>(INSTANCE, 22, 19, String.class, "amountPaidOrReceived");

  public static final Property<OrderEntity> amountProperty
      = new Property<>(INSTANCE, 23, 20, String.class, "amount");

  public static final Property<OrderEntity> vatPercentProperty
      = new Property<>(INSTANCE, 24, 21, String.class, "vatPercent");

  public static final Property<OrderEntity> vatAmountProperty
      = new Property<>(INSTANCE, 25, 22, String.class, "vatAmount");

  public static final Property<OrderEntity> netAmountProperty
      = new Property<>(INSTANCE, 26, 23, String.class, "netAmount");

  public static final Property<OrderEntity> grossAmountProperty
      = new Property<>(INSTANCE, 27, 24, String.class, "grossAmount");

  public static final Property<OrderEntity> notesProperty
      = new Property<>(INSTANCE, 28, 25, String.class, "notes");

  public static final Property<OrderEntity> carrierNameProperty
      = new Property<>(INSTANCE, 29, 26, String.class, "carrierName");

  public static final Property<OrderEntity> carrierAddressProperty
      = new Property<>(INSTANCE, 30, 27, String.class, "carrierAddress");

  public static final Property<OrderEntity> carrierRegistrationProperty
      = new Property<>(INSTANCE, 31, 28, String.class, "carrierRegistration");

  public static final Property<OrderEntity> vehicleRegProperty
      = new Property<>(INSTANCE, 32, 29, String.class, "vehicleReg");

  public static final Property<OrderEntity> driverNameProperty
      = new Property<>(INSTANCE, 33, 30, String.class, "driverName");

  /**
   * Long.TYPE, like long.class, makes driverId and serviceId primitive columns that cannot hold
   * null.
   */
  public static final Property<OrderEntity> driverIdProperty
      = new Property<>(INSTANCE, 34, 43, Long.TYPE, "driverId");

  public static final Property<OrderEntity> signatureUrlProperty
      = new Property<>(INSTANCE, 35, 42, String.class, "signatureUrl");

  public static final Property<OrderEntity> serviceIdProperty
      = new Property<>(INSTANCE, 36, 31, Long.TYPE, "serviceId");

  public static final Property<OrderEntity> subNameProperty
      = new Property<>(INSTANCE, 37, 39, String.class, "subName");

  /**
   * Also the source id of the companyInfo relation: the value stored here is the id of the linked
   * CompanyInfoEntity.
   */
  public static final Property<OrderEntity> siteIdProperty
      = new Property<>(INSTANCE, 38, 40, long.class, "siteId");

  /**
   * Source id for both the exportDetails and aicComplianceData relations, so both take their
   * target id from this one value. For example, orderId 12 resolves to ExportDetailsEntity 12 and
   * to AicComplianceDataEntity 12.
   */
  public static final Property<OrderEntity> orderIdProperty
      = new Property<>(INSTANCE, 39, 50, long.class, "orderId");

  public static final Property<OrderEntity> receiverNameProperty
      = new Property<>(INSTANCE, 40, 32, String.class, "receiverName");

  public static final Property<OrderEntity> receiverAddressProperty
      = new Property<>(INSTANCE, 41, 33, String.class, "receiverAddress");

  public static final Property<OrderEntity> permitProperty
      = new Property<>(INSTANCE, 42, 34, String.class, "permit");
  public static final Property<OrderEntity> permitSourceProperty
      = new Property<>(INSTANCE, 43, 54, String.class, "permitSource");

  public static final Property<OrderEntity> supplierNameProperty
      = new Property<>(INSTANCE, 44, 35, String.class, "supplierName");

  public static final Property<OrderEntity> supplierAddressProperty
      = new Property<>(INSTANCE, 45, 36, String.class, "supplierAddress");

  public static final Property<OrderEntity> updatedProperty
      = new Property<>(INSTANCE, 46, 37, boolean.class, "updated");

  /**
   * Index i must hold the property whose ordinal is i. The trailing comma after updatedProperty
   * adds no element, leaving 47 entries. A raw Property[] is used because Java cannot create a
   * generic array directly.
   */
  public static final Property<OrderEntity>[] allProperties = new Property[] {
      idProperty,
      dateProperty,
      dateIsoProperty,
      timeProperty,
      customerNameProperty,
      addressProperty,
      serviceProperty,
      containerProperty,
      sicCodeProperty,
      poProperty,
      currencyProperty,
      ticketReferenceProperty,
      grossTimeProperty,
      tareTimeProperty,
      grossConsecutiveProperty,
      tareConsecutiveProperty,
      formattedGrossProperty,
      formattedTareProperty,
      formattedNetProperty,
      isAccountProperty,
      purchaseOrSaleProperty,
      paymentMethodProperty,
      amountPaidOrReceivedProperty,
      amountProperty,
      vatPercentProperty,
      vatAmountProperty,
      netAmountProperty,
      grossAmountProperty,
      notesProperty,
      carrierNameProperty,
      carrierAddressProperty,
      carrierRegistrationProperty,
      vehicleRegProperty,
      driverNameProperty,
      driverIdProperty,
      signatureUrlProperty,
      serviceIdProperty,
      subNameProperty,
      siteIdProperty,
      orderIdProperty,
      receiverNameProperty,
      receiverAddressProperty,
      permitProperty,
      permitSourceProperty,
      supplierNameProperty,
      supplierAddressProperty,
      updatedProperty,
      
  };

  /**
   * Alias of idProperty, handed out by getIdProperty.
   */
  public static final Property<OrderEntity> primaryKeyProperty = idProperty;

  @Override
  public String getDbName() {
    // Same string as getEntityName.
    return "OrderEntity";
  }

  @Override
  public CursorFactory<OrderEntity> getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public int getEntityId() {
    // Entity id in the store's model; it must agree with the model definition, just as each
    // property's model id must.
    return 3;
  }

  @Override
  public String getEntityName() {
    return "OrderEntity";
  }

  @Override
  public io.objectbox.internal.IdGetter<OrderEntity> getIdGetter() {
    return idGetter;
  }

  @Override
  public Property<OrderEntity>[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class<OrderEntity> getEntityClass() {
    return entityClass;
  }

  /**
   * Lets the store read an object's id through getId, which it uses on put to tell new objects (id
   * 0) from stored ones.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<OrderEntity> {
    @Override
    public long getId(OrderEntity object) {
      return object.getId();
    }
  }

  /** To-one relation "companyInfo" to target entity "CompanyInfoEntity" using source ID property "siteId". */
  public static final RelationInfo<OrderEntity, CompanyInfoEntity> companyInfoRelation = new RelationInfo<>(INSTANCE,
      CompanyInfoEntityInfo.INSTANCE, siteIdProperty,
      new ToOneGetter<OrderEntity>() {
        // Hands the store the ToOne holder, through which it reads or sets the linked
        // CompanyInfoEntity.
        @Override
        public ToOne<CompanyInfoEntity> getToOne(OrderEntity entity) {
          // Reads the field directly rather than through a getter, so companyInfo has to stay
          // visible to this package.
          return entity.companyInfo;
        }
      });

  /** To-one relation "exportDetails" to target entity "ExportDetailsEntity" using source ID property "orderId". */
  public static final RelationInfo<OrderEntity, ExportDetailsEntity> exportDetailsRelation = new RelationInfo<>(INSTANCE,
      ExportDetailsEntityInfo.INSTANCE, orderIdProperty,
      new ToOneGetter<OrderEntity>() {
        // Gives the store the ToOne holder for exportDetails; its target id comes from orderId.
        @Override
        public ToOne<ExportDetailsEntity> getToOne(OrderEntity entity) {
          // Direct field access, so exportDetails must remain reachable from this package.
          return entity.exportDetails;
        }
      });

  /** To-one relation "aicComplianceData" to target entity "AicComplianceDataEntity" using source ID property "orderId". */
  public static final RelationInfo<OrderEntity, AicComplianceDataEntity> aicComplianceDataRelation = new RelationInfo<>(INSTANCE,
      AicComplianceDataEntityInfo.INSTANCE, orderIdProperty,
      new ToOneGetter<OrderEntity>() {
        // Gives the store the ToOne holder for aicComplianceData; its target id also comes from
        // orderId.
        @Override
        public ToOne<AicComplianceDataEntity> getToOne(OrderEntity entity) {
          return entity.aicComplianceData;
        }
      });

  /** To-many relation "grades" to target entity "GradeEntity", backlinked by its to-one "order". */
  public static final RelationInfo<OrderEntity, GradeEntity> gradesRelation = new RelationInfo<>(INSTANCE,
      GradeEntityInfo.INSTANCE,
      new ToManyGetter<OrderEntity>() {
        // Returns the list the store fills with each GradeEntity whose order to-one points at this
        // order. No list column is stored on OrderEntity.
        @Override
        public List<GradeEntity> getToMany(OrderEntity entity) {
          return entity.grades;
        }
      },
      GradeEntityInfo.orderIdProperty,
      new ToOneGetter<GradeEntity>() {
        // Backlink side: the store reads each GradeEntity's order holder, stored through
        // GradeEntityInfo.orderIdProperty, to match grades against this order's id.
        @Override
        public ToOne<OrderEntity> getToOne(GradeEntity entity) {
          return entity.order;
        }
      }
  );

  /** To-many relation "complianceIssues" to target entity "ComplianceIssueEntity", backlinked by its to-one "order". */
  public static final RelationInfo<OrderEntity, ComplianceIssueEntity> complianceIssuesRelation = new RelationInfo<>(INSTANCE,
      ComplianceIssueEntityInfo.INSTANCE,
      new ToManyGetter<OrderEntity>() {
        // Returns the list the store fills with each ComplianceIssueEntity whose order to-one
        // targets this order's id.
        @Override
        public List<ComplianceIssueEntity> getToMany(OrderEntity entity) {
          return entity.complianceIssues;
        }
      },
      ComplianceIssueEntityInfo.orderIdProperty,
      new ToOneGetter<ComplianceIssueEntity>() {
        // Backlink side: each ComplianceIssueEntity's order holder, stored via
        // ComplianceIssueEntityInfo.orderIdProperty, decides which issues belong in the list
        // above.
        @Override
        public ToOne<OrderEntity> getToOne(ComplianceIssueEntity entity) {
          return entity.order;
        }
      }
  );

    /**
     * Returns primaryKeyProperty, the same object as idProperty.
     */
    @Override
    public io.objectbox.Property<OrderEntity> getIdProperty() {
        return primaryKeyProperty;
    }
}
