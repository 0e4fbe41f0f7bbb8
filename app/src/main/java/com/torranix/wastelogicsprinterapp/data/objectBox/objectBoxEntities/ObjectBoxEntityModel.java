/*
 * Builds the ObjectBox schema for fourteen stored entities and hands it to a store builder.
 * createModel calls buildModelBytes, which opens a ModelBuilder, records the highest entity, index
 * and relation ids, then runs one define method per entity. Each define method gives its entity an
 * (id, uid) pair, a last property id and, in all but one, entity flags, then declares every
 * property with a type code, its own (id, uid) pair and optional flags, and closes with
 * entityDone. The serialized bytes seed a BoxStoreBuilder, onto which createModel registers one
 * entity info singleton per entity.
 */
package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

/** Describes every ObjectBox entity of the app and registers their entity infos. */
public class ObjectBoxEntityModel {
  /**
   * Declares entity 11, whose key property is named orderId rather than id;
   * AicComplianceGradeEntity and OrderEntity both name this entity as a relation target, so
   * renaming it means changing their target strings too.
   */
  private static void defineAicComplianceDataEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("AicComplianceDataEntity");
    // The last property pair must match the highest property declared below, trailerNumber (4); a
    // new property would take id 5 with a new uid, and this call would become (5, that uid).
    entity.id(11, 2874394435285862728L)
        .lastPropertyId(4, 1505841176740189907L);
    entity.flags(1);
    // Flags 129 mark the key here, as on the keys of CompanyInfoEntity, ExportDetailsEntity,
    // OrderEntity, TicketEntity and UserEntity, while the other entities mark their key with flags
    // 1.
    entity.property("orderId", 6)
        .id(1, 6963512915304720954L)
        .flags(129);
    entity.property("vehicleCleaned", 9)
        .id(2, 4036104672524723914L);
    entity.property("tasccSchemeId", 9)
        .id(3, 8682170583647848097L);
    entity.property("trailerNumber", 9)
        .id(4, 1505841176740189907L);
    entity.entityDone();
  }

  /**
   * Declares entity 12, keyed by mobileId with a separate plain id property beside it; no property
   * takes ids 5 to 7, so lastPropertyId already sits at 8, femasProhibited.
   */
  private static void defineAicComplianceGradeEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("AicComplianceGradeEntity");
    entity.id(12, 2346450452368353975L)
        .lastPropertyId(8, 6553945479179390492L);
    entity.flags(1);
    entity.property("mobileId", 6)
        .id(1, 7357549990089951591L)
        .flags(1);
    entity.property("id", 6)
        .id(2, 1445614956670012224L);
    // The second argument names a target entity, making orderId a link to AicComplianceDataEntity
    // rather than a plain number; it owns index 7, the same pair buildModelBytes records as the
    // last index.
    entity.property("orderId", "AicComplianceDataEntity", 11)
        .id(3, 7170025048810653967L)
        .flags(520)
        .indexId(7, 684000493910364708L);
    entity.property("name", 9)
        .id(4, 6905286674367143064L);
    entity.property("femasProhibited", 9)
        .id(8, 6553945479179390492L);
    entity.entityDone();
  }

  /**
   * Declares entity 2; the key takes property id 13 and customerId 14 although both are declared
   * first, so lastPropertyId follows the largest id, 15 on weighbridgeTicketFooter, not the last
   * property written.
   */
  private static void defineCompanyInfoEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("CompanyInfoEntity");
    entity.id(2, 856962496679738065L)
        .lastPropertyId(15, 4018742111355659497L);
    entity.flags(1);
    entity.property("id", 6)
        .id(13, 482949912003385253L)
        .flags(129);
    entity.property("customerId", 6)
        .id(14, 3639313810125691567L);
    entity.property("name", 9)
        .id(1, 6958496710195191962L);
    entity.property("address", 9)
        .id(2, 7371598080495450803L);
    entity.property("tel", 9)
        .id(3, 1163100509155516369L);
    entity.property("email", 9)
        .id(4, 8849241697913165155L);
    entity.property("url", 9)
        .id(5, 3605843276539319746L);
    entity.property("vatRegistration", 9)
        .id(6, 4858101987690809868L);
    entity.property("companyRegistration", 9)
        .id(7, 5839403172435392660L);
    entity.property("producerHereby", 9)
        .id(8, 4799228447009425743L);
    entity.property("customerHereby", 9)
        .id(9, 299127558199500608L);
    entity.property("companyLogo", 9)
        .id(10, 7708545430301036193L);
    entity.property("weighbridgeTicketFooter", 9)
        .id(15, 4018742111355659497L);
    entity.property("printName", 9)
        .id(11, 5955547816452721807L);
    // Type code 23 sets signature apart from the text-like fields around it; TicketEntity declares
    // its signature with the same code.
    entity.property("signature", 23)
        .id(12, 7897968169663082284L);
    entity.entityDone();
  }

  /**
   * Declares entity 9, each issue holding a count and a link to the order it belongs to.
   */
  private static void defineComplianceIssueEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("ComplianceIssueEntity");
    entity.id(9, 3574889528664347938L)
        .lastPropertyId(5, 6910263243163823889L);
    entity.flags(1);
    entity.property("id", 6)
        .id(1, 4560767294412425636L)
        .flags(1);
    entity.property("issue", 9)
        .id(2, 8737145108956876892L);
    entity.property("comment", 9)
        .id(3, 1862719349547580836L);
    entity.property("numberOfItems", 5)
        .id(4, 8991696201514338893L);
    // Links to OrderEntity through index 5; GradeEntity and TicketEntity declare the same kind of
    // orderId link with flags 520, each with its own index id (4 and 1).
    entity.property("orderId", "OrderEntity", 11)
        .id(5, 6910263243163823889L)
        .flags(520)
        .indexId(5, 5164160616810041503L);
    entity.entityDone();
  }

  /**
   * Declares entity 10, keyed by orderId with flags 129 like AicComplianceDataEntity; it has no
   * relation property, so nothing in the model ties it to OrderEntity.
   */
  private static void defineExportDetailsEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("ExportDetailsEntity");
    entity.id(10, 2901685587605570825L)
        .lastPropertyId(5, 1055358739959821208L);
    entity.flags(1);
    entity.property("orderId", 6)
        .id(1, 852292659120863303L)
        .flags(129);
    entity.property("container", 9)
        .id(2, 3748643092362819248L);
    entity.property("sealNumber", 9)
        .id(3, 7331104345913422386L);
    entity.property("boxWeight", 9)
        .id(4, 4626587179715227082L);
    entity.property("verifiedGrossMass", 9)
        .id(5, 1055358739959821208L);
    entity.entityDone();
  }

  /**
   * Declares entity 6; id 4 is the key and no property takes id 2, so the highest id, 8, belongs
   * to gradeSubTotalAmount.
   */
  private static void defineGradeEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("GradeEntity");
    entity.id(6, 2806223905433798810L)
        .lastPropertyId(8, 6923763554376213319L);
    entity.flags(1);
    entity.property("id", 6)
        .id(4, 59370407606845949L)
        .flags(1);
    entity.property("gradeName", 9)
        .id(1, 8508085450804895521L);
    entity.property("priceDescription", 9)
        .id(3, 8526127508994308838L);
    entity.property("orderId", "OrderEntity", 11)
        .id(5, 3504498627862396695L)
        .flags(520)
        .indexId(4, 1397088090351759195L);
    entity.property("formattedWeight", 9)
        .id(6, 8594833278847417688L);
    entity.property("priceEntityDetails", 9)
        .id(7, 6949131808437261784L);
    entity.property("gradeSubTotalAmount", 9)
        .id(8, 6923763554376213319L);
    entity.entityDone();
  }

  /**
   * Declares entity 3, the widest entity, whose property ids reach 54 while numbers such as 10,
   * 11, 13, 15, 41, 52 and 53 are taken by no property; lastPropertyId is 54 because permitSource
   * holds it, even though updated is declared after it.
   */
  private static void defineOrderEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("OrderEntity");
    entity.id(3, 5593768653797705856L)
        .lastPropertyId(54, 6498565645682129221L);
    entity.flags(1);
    entity.property("id", 6)
        .id(38, 7294276628000059199L)
        .flags(129);
    entity.property("date", 9)
        .id(1, 1909151654970588136L);
    entity.property("dateIso", 9)
        .id(49, 8232110607817042520L);
    // time is the one OrderEntity field given flags 2, the same flags as
    // PrinterEntity.maxCharacters; date and dateIso stay separate text properties beside it.
    entity.property("time", 6)
        .id(51, 4861667507672072733L)
        .flags(2);
    entity.property("customerName", 9)
        .id(2, 865471742895669073L);
    entity.property("address", 9)
        .id(3, 2147903410792619371L);
    entity.property("service", 9)
        .id(4, 5820868683036924214L);
    entity.property("container", 9)
        .id(5, 7986156818755196947L);
    entity.property("sicCode", 9)
        .id(6, 4247773684786912078L);
    entity.property("po", 9)
        .id(7, 4965751140583398603L);
    entity.property("currency", 9)
        .id(8, 5211999299807039152L);
    entity.property("ticketReference", 9)
        .id(9, 2939404300795128557L);
    entity.property("grossTime", 9)
        .id(12, 7118725541066906621L);
    entity.property("tareTime", 9)
        .id(14, 7659821075744533325L);
    entity.property("grossConsecutive", 9)
        .id(44, 398806419606231958L);
    entity.property("tareConsecutive", 9)
        .id(45, 5840840142679121284L);
    entity.property("formattedGross", 9)
        .id(46, 483907062516095479L);
    entity.property("formattedTare", 9)
        .id(47, 1221991748056579953L);
    entity.property("formattedNet", 9)
        .id(48, 2644882074750287724L);
    entity.property("isAccount", 1)
        .id(16, 4983119994033739399L);
    entity.property("purchaseOrSale", 9)
        .id(17, 7112923306100765604L);
    entity.property("paymentMethod", 9)
        .id(18, 1610734657103006007L);
    entity.property("amountPaidOrReceived", 9)
        .id(19, 4239645872638423834L);
    entity.property("amount", 9)
        .id(20, 5346694262975615255L);
    entity.property("vatPercent", 9)
        .id(21, 5196085616612721505L);
    entity.property("vatAmount", 9)
        .id(22, 4366913488278081204L);
    entity.property("netAmount", 9)
        .id(23, 4952413454588662507L);
    entity.property("grossAmount", 9)
        .id(24, 8815378855972823298L);
    entity.property("notes", 9)
        .id(25, 5914852431603289567L);
    entity.property("carrierName", 9)
        .id(26, 4278187999810303131L);
    entity.property("carrierAddress", 9)
        .id(27, 5569428900530460808L);
    entity.property("carrierRegistration", 9)
        .id(28, 2538461510918440845L);
    entity.property("vehicleReg", 9)
        .id(29, 2035470521885347290L);
    entity.property("driverName", 9)
        .id(30, 2994058063047575545L);
    entity.property("driverId", 6)
        .id(43, 5092038644338477523L);
    entity.property("signatureUrl", 9)
        .id(42, 742986358642326363L);
    entity.property("serviceId", 6)
        .id(31, 5670387318279085851L);
    entity.property("subName", 9)
        .id(39, 4225197087645569645L);
    // siteId links each order to a CompanyInfoEntity through index 3 and the next property links
    // it to AicComplianceDataEntity through index 6; a new indexed property would take index 8,
    // and lastIndexId in buildModelBytes would have to move with it.
    entity.property("siteId", "CompanyInfoEntity", 11)
        .id(40, 4900561542576312967L)
        .flags(520)
        .indexId(3, 8607578012116766216L);
    entity.property("orderId", "AicComplianceDataEntity", 11)
        .id(50, 594183127715101287L)
        .flags(520)
        .indexId(6, 5496636778828707254L);
    entity.property("receiverName", 9)
        .id(32, 4142333299885821595L);
    entity.property("receiverAddress", 9)
        .id(33, 6237296052903926101L);
    entity.property("permit", 9)
        .id(34, 7579220443036560666L);
    entity.property("permitSource", 9)
        .id(54, 6498565645682129221L);
    entity.property("supplierName", 9)
        .id(35, 8948833883012318660L);
    entity.property("supplierAddress", 9)
        .id(36, 4101958318715366949L);
    entity.property("updated", 1)
        .id(37, 5423987126397180237L);
    entity.entityDone();
  }

  /**
   * Declares entity 7; its orderId has a plain numeric type code and no target entity, so photos
   * carry the order number without a relation or index, as PhotoRequestEntity does.
   */
  private static void definePhotoEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("PhotoEntity");
    entity.id(7, 2682745409835415222L)
        .lastPropertyId(6, 4338520548942708865L);
    entity.flags(1);
    entity.property("id", 6)
        .id(3, 3344153311896217736L)
        .flags(1);
    entity.property("orderId", 6)
        .id(1, 3603466213438889168L);
    entity.property("path", 9)
        .id(2, 6563643774953419366L);
    entity.property("timestamp", 9)
        .id(4, 5484059680580734415L);
    entity.property("photoId", 6)
        .id(5, 1754288622883688076L);
    entity.property("shouldUpload", 1)
        .id(6, 4338520548942708865L);
    entity.entityDone();
  }

  /**
   * Declares entity 8 with three properties; it is the only define method here that makes no
   * entity.flags call.
   */
  private static void definePhotoRequestEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("PhotoRequestEntity");
    entity.id(8, 1490883095820545185L)
        .lastPropertyId(3, 3959261015701506202L);
    entity.property("id", 6)
        .id(1, 1392487410289388322L)
        .flags(1);
    entity.property("orderId", 6)
        .id(2, 8133559555858633015L);
    entity.property("path", 9)
        .id(3, 3959261015701506202L);
    entity.entityDone();
  }

  /**
   * Declares entity 13, the stored printer settings, with its key at property id 1 and the highest
   * id, 5, on maxCharacters.
   */
  private static void definePrinterEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("PrinterEntity");
    entity.id(13, 5050589400776125351L)
        .lastPropertyId(5, 8527535048365950204L);
    entity.flags(1);
    entity.property("id", 6)
        .id(1, 1825172424775766711L)
        .flags(1);
    entity.property("printer", 9)
        .id(2, 4775488851145584148L);
    entity.property("address", 9)
        .id(3, 5586938808127917055L);
    entity.property("logicalName", 9)
        .id(4, 8688720370547146645L);
    // maxCharacters is the only PrinterEntity field with flags 2.
    entity.property("maxCharacters", 5)
        .id(5, 8527535048365950204L)
        .flags(2);
    entity.entityDone();
  }

  /**
   * Declares entity 5; the key takes property id 3 while userId and token take 1 and 2, so
   * lastPropertyId (3) points at the key.
   */
  private static void definePushTokenEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("PushTokenEntity");
    entity.id(5, 5922265071909337931L)
        .lastPropertyId(3, 6545557686606438623L);
    entity.flags(1);
    entity.property("id", 6)
        .id(3, 6545557686606438623L)
        .flags(1);
    entity.property("userId", 6)
        .id(1, 864898328335822687L);
    entity.property("token", 9)
        .id(2, 9040114512498902465L);
    entity.entityDone();
  }

  /**
   * Declares entity 14, the highest entity id, which is why lastEntityId in buildModelBytes
   * repeats its id and uid; no property takes id 3.
   */
  private static void defineSearchAndSortEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("SearchAndSortEntity");
    entity.id(14, 821439136001014396L)
        .lastPropertyId(5, 4233044250461594442L);
    entity.flags(1);
    entity.property("id", 6)
        .id(1, 6468051798964358112L)
        .flags(1);
    entity.property("search", 9)
        .id(2, 7509462253428515987L);
    entity.property("sortBy", 9)
        .id(4, 6745886798342270286L);
    entity.property("sortAscDesc", 9)
        .id(5, 4233044250461594442L);
    entity.entityDone();
  }

  /**
   * Declares entity 4; no property takes id 2, and the orderId link to OrderEntity owns index 1,
   * the lowest index id in the model.
   */
  private static void defineTicketEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("TicketEntity");
    entity.id(4, 9100627272838189110L)
        .lastPropertyId(8, 428840831620263029L);
    entity.flags(1);
    entity.property("id", 6)
        .id(5, 5075715901746543080L)
        .flags(129);
    entity.property("orderId", "OrderEntity", 11)
        .id(1, 8134352658560635347L)
        .flags(520)
        .indexId(1, 1125531332161594676L);
    entity.property("signature", 23)
        .id(3, 3407743141341891905L);
    entity.property("printName", 9)
        .id(4, 4410779813453514102L);
    entity.property("pdfFile", 9)
        .id(6, 3048691207435658302L);
    entity.property("signatureFile", 9)
        .id(7, 7739217087464698480L);
    entity.property("signatureChanged", 1)
        .id(8, 428840831620263029L);
    entity.entityDone();
  }

  /**
   * Declares entity 1; no property takes ids 3 or 4, so lastPropertyId is 7, jwtToken.
   */
  private static void defineUserEntity(io.objectbox.ModelBuilder modelBuilder) {
    io.objectbox.ModelBuilder.EntityBuilder entity = modelBuilder.entity("UserEntity");
    entity.id(1, 6239765003322561292L)
        .lastPropertyId(7, 4973394710675342041L);
    entity.flags(1);
    entity.property("id", 6)
        .id(1, 4590489327625236527L)
        .flags(129);
    entity.property("url", 9)
        .id(2, 7141746836739060531L);
    entity.property("username", 9)
        .id(5, 2414259823185933908L);
    entity.property("sites", 9)
        .id(6, 6675472270973531987L);
    entity.property("jwtToken", 9)
        .id(7, 4973394710675342041L);
    entity.entityDone();
  }

  /**
   * Registers one entity info per entity built in buildModelBytes, fourteen in each list, so an
   * added entity needs both a define call there and a registration here; the builder is returned
   * unbuilt, leaving the store to be opened by the caller.
   */
  public static io.objectbox.BoxStoreBuilder createModel() {
    io.objectbox.BoxStoreBuilder x = new io.objectbox.BoxStoreBuilder(buildModelBytes());
    x.entity(AicComplianceDataEntityInfo.INSTANCE);
    x.entity(AicComplianceGradeEntityInfo.INSTANCE);
    x.entity(CompanyInfoEntityInfo.INSTANCE);
    x.entity(ComplianceIssueEntityInfo.INSTANCE);
    x.entity(ExportDetailsEntityInfo.INSTANCE);
    x.entity(GradeEntityInfo.INSTANCE);
    x.entity(OrderEntityInfo.INSTANCE);
    x.entity(PhotoEntityInfo.INSTANCE);
    x.entity(PhotoRequestEntityInfo.INSTANCE);
    x.entity(PrinterEntityInfo.INSTANCE);
    x.entity(PushTokenEntityInfo.INSTANCE);
    x.entity(SearchAndSortEntityInfo.INSTANCE);
    x.entity(TicketEntityInfo.INSTANCE);
    x.entity(UserEntityInfo.INSTANCE);
    return x;
  }

  // Serializes the model: the last entity, index and relation ids, then each entity in turn.
  private static byte[] buildModelBytes() {
    io.objectbox.ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
    // Must equal the highest entity id and its uid, SearchAndSortEntity (14); a new entity would
    // take id 15 and this pair would be raised to match.
    modelBuilder.lastEntityId(14, 821439136001014396L);
    // Index 7 on AicComplianceGradeEntity.orderId is the highest index id; no property declares
    // index 2.
    modelBuilder.lastIndexId(7, 684000493910364708L);
    // Relation ids are counted apart from property and index ids; the last one recorded is 1.
    modelBuilder.lastRelationId(1, 1199550054032439242L);
    // Calls run in entity name order rather than id order; each entity's id comes from its define
    // method, not from its position here.
    defineAicComplianceDataEntity(modelBuilder);
    defineAicComplianceGradeEntity(modelBuilder);
    defineCompanyInfoEntity(modelBuilder);
    defineComplianceIssueEntity(modelBuilder);
    defineExportDetailsEntity(modelBuilder);
    defineGradeEntity(modelBuilder);
    defineOrderEntity(modelBuilder);
    definePhotoEntity(modelBuilder);
    definePhotoRequestEntity(modelBuilder);
    definePrinterEntity(modelBuilder);
    definePushTokenEntity(modelBuilder);
    defineSearchAndSortEntity(modelBuilder);
    defineTicketEntity(modelBuilder);
    defineUserEntity(modelBuilder);
    // The serialized bytes are what createModel passes to the BoxStoreBuilder constructor.
    return modelBuilder.build();
  }
}
