package com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities;

/** Describes every ObjectBox entity of the app and registers their entity infos. */
public class ObjectBoxEntityModel {
  private static void defineAicComplianceDataEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("AicComplianceDataEntity");
    entity.e(11, 2874394435285862728L)
        .f(4, 1505841176740189907L);
    entity.d(1);
    entity.g("orderId", 6)
        .d(1, 6963512915304720954L)
        .c(129);
    entity.g("vehicleCleaned", 9)
        .d(2, 4036104672524723914L);
    entity.g("tasccSchemeId", 9)
        .d(3, 8682170583647848097L);
    entity.g("trailerNumber", 9)
        .d(4, 1505841176740189907L);
    entity.c();
  }

  private static void defineAicComplianceGradeEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("AicComplianceGradeEntity");
    entity.e(12, 2346450452368353975L)
        .f(8, 6553945479179390492L);
    entity.d(1);
    entity.g("mobileId", 6)
        .d(1, 7357549990089951591L)
        .c(1);
    entity.g("id", 6)
        .d(2, 1445614956670012224L);
    entity.h("orderId", "AicComplianceDataEntity", 11)
        .d(3, 7170025048810653967L)
        .c(520)
        .e(7, 684000493910364708L);
    entity.g("name", 9)
        .d(4, 6905286674367143064L);
    entity.g("femasProhibited", 9)
        .d(8, 6553945479179390492L);
    entity.c();
  }

  private static void defineCompanyInfoEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("CompanyInfoEntity");
    entity.e(2, 856962496679738065L)
        .f(15, 4018742111355659497L);
    entity.d(1);
    entity.g("id", 6)
        .d(13, 482949912003385253L)
        .c(129);
    entity.g("customerId", 6)
        .d(14, 3639313810125691567L);
    entity.g("name", 9)
        .d(1, 6958496710195191962L);
    entity.g("address", 9)
        .d(2, 7371598080495450803L);
    entity.g("tel", 9)
        .d(3, 1163100509155516369L);
    entity.g("email", 9)
        .d(4, 8849241697913165155L);
    entity.g("url", 9)
        .d(5, 3605843276539319746L);
    entity.g("vatRegistration", 9)
        .d(6, 4858101987690809868L);
    entity.g("companyRegistration", 9)
        .d(7, 5839403172435392660L);
    entity.g("producerHereby", 9)
        .d(8, 4799228447009425743L);
    entity.g("customerHereby", 9)
        .d(9, 299127558199500608L);
    entity.g("companyLogo", 9)
        .d(10, 7708545430301036193L);
    entity.g("weighbridgeTicketFooter", 9)
        .d(15, 4018742111355659497L);
    entity.g("printName", 9)
        .d(11, 5955547816452721807L);
    entity.g("signature", 23)
        .d(12, 7897968169663082284L);
    entity.c();
  }

  private static void defineComplianceIssueEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("ComplianceIssueEntity");
    entity.e(9, 3574889528664347938L)
        .f(5, 6910263243163823889L);
    entity.d(1);
    entity.g("id", 6)
        .d(1, 4560767294412425636L)
        .c(1);
    entity.g("issue", 9)
        .d(2, 8737145108956876892L);
    entity.g("comment", 9)
        .d(3, 1862719349547580836L);
    entity.g("numberOfItems", 5)
        .d(4, 8991696201514338893L);
    entity.h("orderId", "OrderEntity", 11)
        .d(5, 6910263243163823889L)
        .c(520)
        .e(5, 5164160616810041503L);
    entity.c();
  }

  private static void defineExportDetailsEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("ExportDetailsEntity");
    entity.e(10, 2901685587605570825L)
        .f(5, 1055358739959821208L);
    entity.d(1);
    entity.g("orderId", 6)
        .d(1, 852292659120863303L)
        .c(129);
    entity.g("container", 9)
        .d(2, 3748643092362819248L);
    entity.g("sealNumber", 9)
        .d(3, 7331104345913422386L);
    entity.g("boxWeight", 9)
        .d(4, 4626587179715227082L);
    entity.g("verifiedGrossMass", 9)
        .d(5, 1055358739959821208L);
    entity.c();
  }

  private static void defineGradeEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("GradeEntity");
    entity.e(6, 2806223905433798810L)
        .f(8, 6923763554376213319L);
    entity.d(1);
    entity.g("id", 6)
        .d(4, 59370407606845949L)
        .c(1);
    entity.g("gradeName", 9)
        .d(1, 8508085450804895521L);
    entity.g("priceDescription", 9)
        .d(3, 8526127508994308838L);
    entity.h("orderId", "OrderEntity", 11)
        .d(5, 3504498627862396695L)
        .c(520)
        .e(4, 1397088090351759195L);
    entity.g("formattedWeight", 9)
        .d(6, 8594833278847417688L);
    entity.g("priceEntityDetails", 9)
        .d(7, 6949131808437261784L);
    entity.g("gradeSubTotalAmount", 9)
        .d(8, 6923763554376213319L);
    entity.c();
  }

  private static void defineOrderEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("OrderEntity");
    entity.e(3, 5593768653797705856L)
        .f(54, 6498565645682129221L);
    entity.d(1);
    entity.g("id", 6)
        .d(38, 7294276628000059199L)
        .c(129);
    entity.g("date", 9)
        .d(1, 1909151654970588136L);
    entity.g("dateIso", 9)
        .d(49, 8232110607817042520L);
    entity.g("time", 6)
        .d(51, 4861667507672072733L)
        .c(2);
    entity.g("customerName", 9)
        .d(2, 865471742895669073L);
    entity.g("address", 9)
        .d(3, 2147903410792619371L);
    entity.g("service", 9)
        .d(4, 5820868683036924214L);
    entity.g("container", 9)
        .d(5, 7986156818755196947L);
    entity.g("sicCode", 9)
        .d(6, 4247773684786912078L);
    entity.g("po", 9)
        .d(7, 4965751140583398603L);
    entity.g("currency", 9)
        .d(8, 5211999299807039152L);
    entity.g("ticketReference", 9)
        .d(9, 2939404300795128557L);
    entity.g("grossTime", 9)
        .d(12, 7118725541066906621L);
    entity.g("tareTime", 9)
        .d(14, 7659821075744533325L);
    entity.g("grossConsecutive", 9)
        .d(44, 398806419606231958L);
    entity.g("tareConsecutive", 9)
        .d(45, 5840840142679121284L);
    entity.g("formattedGross", 9)
        .d(46, 483907062516095479L);
    entity.g("formattedTare", 9)
        .d(47, 1221991748056579953L);
    entity.g("formattedNet", 9)
        .d(48, 2644882074750287724L);
    entity.g("isAccount", 1)
        .d(16, 4983119994033739399L);
    entity.g("purchaseOrSale", 9)
        .d(17, 7112923306100765604L);
    entity.g("paymentMethod", 9)
        .d(18, 1610734657103006007L);
    entity.g("amountPaidOrReceived", 9)
        .d(19, 4239645872638423834L);
    entity.g("amount", 9)
        .d(20, 5346694262975615255L);
    entity.g("vatPercent", 9)
        .d(21, 5196085616612721505L);
    entity.g("vatAmount", 9)
        .d(22, 4366913488278081204L);
    entity.g("netAmount", 9)
        .d(23, 4952413454588662507L);
    entity.g("grossAmount", 9)
        .d(24, 8815378855972823298L);
    entity.g("notes", 9)
        .d(25, 5914852431603289567L);
    entity.g("carrierName", 9)
        .d(26, 4278187999810303131L);
    entity.g("carrierAddress", 9)
        .d(27, 5569428900530460808L);
    entity.g("carrierRegistration", 9)
        .d(28, 2538461510918440845L);
    entity.g("vehicleReg", 9)
        .d(29, 2035470521885347290L);
    entity.g("driverName", 9)
        .d(30, 2994058063047575545L);
    entity.g("driverId", 6)
        .d(43, 5092038644338477523L);
    entity.g("signatureUrl", 9)
        .d(42, 742986358642326363L);
    entity.g("serviceId", 6)
        .d(31, 5670387318279085851L);
    entity.g("subName", 9)
        .d(39, 4225197087645569645L);
    entity.h("siteId", "CompanyInfoEntity", 11)
        .d(40, 4900561542576312967L)
        .c(520)
        .e(3, 8607578012116766216L);
    entity.h("orderId", "AicComplianceDataEntity", 11)
        .d(50, 594183127715101287L)
        .c(520)
        .e(6, 5496636778828707254L);
    entity.g("receiverName", 9)
        .d(32, 4142333299885821595L);
    entity.g("receiverAddress", 9)
        .d(33, 6237296052903926101L);
    entity.g("permit", 9)
        .d(34, 7579220443036560666L);
    entity.g("permitSource", 9)
        .d(54, 6498565645682129221L);
    entity.g("supplierName", 9)
        .d(35, 8948833883012318660L);
    entity.g("supplierAddress", 9)
        .d(36, 4101958318715366949L);
    entity.g("updated", 1)
        .d(37, 5423987126397180237L);
    entity.c();
  }

  private static void definePhotoEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("PhotoEntity");
    entity.e(7, 2682745409835415222L)
        .f(6, 4338520548942708865L);
    entity.d(1);
    entity.g("id", 6)
        .d(3, 3344153311896217736L)
        .c(1);
    entity.g("orderId", 6)
        .d(1, 3603466213438889168L);
    entity.g("path", 9)
        .d(2, 6563643774953419366L);
    entity.g("timestamp", 9)
        .d(4, 5484059680580734415L);
    entity.g("photoId", 6)
        .d(5, 1754288622883688076L);
    entity.g("shouldUpload", 1)
        .d(6, 4338520548942708865L);
    entity.c();
  }

  private static void definePhotoRequestEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("PhotoRequestEntity");
    entity.e(8, 1490883095820545185L)
        .f(3, 3959261015701506202L);
    entity.g("id", 6)
        .d(1, 1392487410289388322L)
        .c(1);
    entity.g("orderId", 6)
        .d(2, 8133559555858633015L);
    entity.g("path", 9)
        .d(3, 3959261015701506202L);
    entity.c();
  }

  private static void definePrinterEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("PrinterEntity");
    entity.e(13, 5050589400776125351L)
        .f(5, 8527535048365950204L);
    entity.d(1);
    entity.g("id", 6)
        .d(1, 1825172424775766711L)
        .c(1);
    entity.g("printer", 9)
        .d(2, 4775488851145584148L);
    entity.g("address", 9)
        .d(3, 5586938808127917055L);
    entity.g("logicalName", 9)
        .d(4, 8688720370547146645L);
    entity.g("maxCharacters", 5)
        .d(5, 8527535048365950204L)
        .c(2);
    entity.c();
  }

  private static void definePushTokenEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("PushTokenEntity");
    entity.e(5, 5922265071909337931L)
        .f(3, 6545557686606438623L);
    entity.d(1);
    entity.g("id", 6)
        .d(3, 6545557686606438623L)
        .c(1);
    entity.g("userId", 6)
        .d(1, 864898328335822687L);
    entity.g("token", 9)
        .d(2, 9040114512498902465L);
    entity.c();
  }

  private static void defineSearchAndSortEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("SearchAndSortEntity");
    entity.e(14, 821439136001014396L)
        .f(5, 4233044250461594442L);
    entity.d(1);
    entity.g("id", 6)
        .d(1, 6468051798964358112L)
        .c(1);
    entity.g("search", 9)
        .d(2, 7509462253428515987L);
    entity.g("sortBy", 9)
        .d(4, 6745886798342270286L);
    entity.g("sortAscDesc", 9)
        .d(5, 4233044250461594442L);
    entity.c();
  }

  private static void defineTicketEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("TicketEntity");
    entity.e(4, 9100627272838189110L)
        .f(8, 428840831620263029L);
    entity.d(1);
    entity.g("id", 6)
        .d(5, 5075715901746543080L)
        .c(129);
    entity.h("orderId", "OrderEntity", 11)
        .d(1, 8134352658560635347L)
        .c(520)
        .e(1, 1125531332161594676L);
    entity.g("signature", 23)
        .d(3, 3407743141341891905L);
    entity.g("printName", 9)
        .d(4, 4410779813453514102L);
    entity.g("pdfFile", 9)
        .d(6, 3048691207435658302L);
    entity.g("signatureFile", 9)
        .d(7, 7739217087464698480L);
    entity.g("signatureChanged", 1)
        .d(8, 428840831620263029L);
    entity.c();
  }

  private static void defineUserEntity(io.objectbox.g_2 modelBuilder) {
    io.objectbox.g_2.a_2 entity = modelBuilder.c("UserEntity");
    entity.e(1, 6239765003322561292L)
        .f(7, 4973394710675342041L);
    entity.d(1);
    entity.g("id", 6)
        .d(1, 4590489327625236527L)
        .c(129);
    entity.g("url", 9)
        .d(2, 7141746836739060531L);
    entity.g("username", 9)
        .d(5, 2414259823185933908L);
    entity.g("sites", 9)
        .d(6, 6675472270973531987L);
    entity.g("jwtToken", 9)
        .d(7, 4973394710675342041L);
    entity.c();
  }

  public static io.objectbox.c_2 createModel() {
    io.objectbox.c_2 x = new io.objectbox.c_2(buildModelBytes());
    x.f(AicComplianceDataEntityInfo.instance);
    x.f(AicComplianceGradeEntityInfo.INSTANCE);
    x.f(CompanyInfoEntityInfo.INSTANCE);
    x.f(ComplianceIssueEntityInfo.INSTANCE);
    x.f(ExportDetailsEntityInfo.INSTANCE);
    x.f(GradeEntityInfo.INSTANCE);
    x.f(OrderEntityInfo.INSTANCE);
    x.f(PhotoEntityInfo.INSTANCE);
    x.f(PhotoRequestEntityInfo.INSTANCE);
    x.f(PrinterEntityInfo.INSTANCE);
    x.f(PushTokenEntityInfo.INSTANCE);
    x.f(SearchAndSortEntityInfo.INSTANCE);
    x.f(TicketEntityInfo.instance);
    x.f(UserEntityInfo.instance);
    return x;
  }

  // Serializes the model: the last entity, index and relation ids, then each entity in turn.
  private static byte[] buildModelBytes() {
    io.objectbox.g_2 modelBuilder = new io.objectbox.g_2();
    modelBuilder.d(14, 821439136001014396L);
    modelBuilder.e(7, 684000493910364708L);
    modelBuilder.f(1, 1199550054032439242L);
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
    return modelBuilder.a();
  }
}
