/*
 * Holds int view ids as public static final constants, with no methods and no instance state, so
 * callers read them as ViewIds.name. The first block holds literal ints named by a lowerResId or
 * upperResId prefix, a letter A to Z and a First, Second or Third suffix. The second block copies
 * fields of the generated R.id class, sometimes under another name. No two literal constants share
 * a value.
 */
package app.di;

import com.torranix.wastelogicsprinterapp.R;

public final class ViewIds {
    /**
     * Every letter in the lowerResId block has all three suffixes, giving 78 constants. Within one
     * suffix the values rise with the letter. The literals fall into six ranges that do not
     * overlap, each wholly above the one before: lower First, upper First, lower Second, upper
     * Second, lower Third and upper Third.
     */
    public static final int lowerResIdAFirst = 2131296347;

    /**
     * lowerResIdASecond 2131296649 is the smallest Second value, one above upperResIdZFirst
     * 2131296648, the largest First value.
     */
    public static final int lowerResIdASecond = 2131296649;

    /**
     * lowerResIdAThird 2131296807 is one above upperResIdZSecond 2131296806, so the Third range
     * starts right where the Second range ends.
     */
    public static final int lowerResIdAThird = 2131296807;

    /**
     * Values are not evenly spaced: AFirst 2131296347 to BFirst 2131296349 skips one number, so no
     * constant can be derived from its neighbour by adding one.
     */
    public static final int lowerResIdBFirst = 2131296349;

    public static final int lowerResIdBSecond = 2131296650;

    public static final int lowerResIdBThird = 2131296808;

    public static final int lowerResIdCFirst = 2131296352;

    public static final int lowerResIdCSecond = 2131296651;

    public static final int lowerResIdCThird = 2131296809;

    public static final int lowerResIdDFirst = 2131296353;

    public static final int lowerResIdDSecond = 2131296652;

    public static final int lowerResIdDThird = 2131296810;

    public static final int lowerResIdEFirst = 2131296354;

    public static final int lowerResIdESecond = 2131296653;

    public static final int lowerResIdEThird = 2131296811;

    public static final int lowerResIdFFirst = 2131296356;

    public static final int lowerResIdFSecond = 2131296654;

    public static final int lowerResIdFThird = 2131296812;

    public static final int lowerResIdGFirst = 2131296357;

    public static final int lowerResIdGSecond = 2131296655;

    public static final int lowerResIdGThird = 2131296813;

    public static final int lowerResIdHFirst = 2131296358;

    public static final int lowerResIdHSecond = 2131296656;

    public static final int lowerResIdHThird = 2131296814;

    public static final int lowerResIdIFirst = 2131296359;

    public static final int lowerResIdISecond = 2131296657;

    public static final int lowerResIdIThird = 2131296815;

    public static final int lowerResIdJFirst = 2131296360;

    /**
     * The lower Second sequence jumps here from ISecond 2131296657 to 2131296660, and again from
     * KSecond 2131296661 to LSecond 2131296718.
     */
    public static final int lowerResIdJSecond = 2131296660;

    public static final int lowerResIdJThird = 2131296816;

    public static final int lowerResIdKFirst = 2131296361;

    public static final int lowerResIdKSecond = 2131296661;

    public static final int lowerResIdKThird = 2131296817;

    /**
     * LFirst 2131296376 is 15 above KFirst 2131296361, another gap in the lower First values.
     */
    public static final int lowerResIdLFirst = 2131296376;

    public static final int lowerResIdLSecond = 2131296718;

    public static final int lowerResIdLThird = 2131296818;

    public static final int lowerResIdMFirst = 2131296377;

    public static final int lowerResIdMSecond = 2131296719;

    public static final int lowerResIdMThird = 2131296819;

    public static final int lowerResIdNFirst = 2131296437;

    public static final int lowerResIdNSecond = 2131296720;

    public static final int lowerResIdNThird = 2131296820;

    public static final int lowerResIdOFirst = 2131296438;

    public static final int lowerResIdOSecond = 2131296721;

    /**
     * OThird 2131296822 is two above NThird 2131296820. This is the only gap among the lower Third
     * values, which otherwise run one apart from 2131296807 to 2131296833.
     */
    public static final int lowerResIdOThird = 2131296822;

    public static final int lowerResIdPFirst = 2131296439;

    public static final int lowerResIdPSecond = 2131296722;

    public static final int lowerResIdPThird = 2131296823;

    public static final int lowerResIdQFirst = 2131296440;

    public static final int lowerResIdQSecond = 2131296760;

    public static final int lowerResIdQThird = 2131296824;

    public static final int lowerResIdRFirst = 2131296441;

    public static final int lowerResIdRSecond = 2131296772;

    public static final int lowerResIdRThird = 2131296825;

    public static final int lowerResIdSFirst = 2131296442;

    public static final int lowerResIdSSecond = 2131296773;

    public static final int lowerResIdSThird = 2131296826;

    public static final int lowerResIdTFirst = 2131296457;

    public static final int lowerResIdTSecond = 2131296774;

    public static final int lowerResIdTThird = 2131296827;

    public static final int lowerResIdUFirst = 2131296458;

    public static final int lowerResIdUSecond = 2131296775;

    public static final int lowerResIdUThird = 2131296828;

    public static final int lowerResIdVFirst = 2131296459;

    public static final int lowerResIdVSecond = 2131296776;

    public static final int lowerResIdVThird = 2131296829;

    public static final int lowerResIdWFirst = 2131296460;

    public static final int lowerResIdWSecond = 2131296777;

    public static final int lowerResIdWThird = 2131296830;

    public static final int lowerResIdXFirst = 2131296461;

    public static final int lowerResIdXSecond = 2131296778;

    public static final int lowerResIdXThird = 2131296831;

    public static final int lowerResIdYFirst = 2131296462;

    public static final int lowerResIdYSecond = 2131296779;

    public static final int lowerResIdYThird = 2131296832;

    public static final int lowerResIdZFirst = 2131296463;

    public static final int lowerResIdZSecond = 2131296780;

    /**
     * lowerResIdZThird 2131296833 is the largest lower value and closes the 78-constant lower
     * block.
     */
    public static final int lowerResIdZThird = 2131296833;

    /**
     * upperResIdAFirst 2131296464 is one above lowerResIdZFirst 2131296463, so the upper First
     * values carry on the lower First range rather than opening a separate one.
     */
    public static final int upperResIdAFirst = 2131296464;

    /**
     * Upper Second values run exactly one apart from A 2131296781 to Z 2131296806, which makes
     * them the only suffix set in this class with no gaps.
     */
    public static final int upperResIdASecond = 2131296781;

    /**
     * Only letters A to G have an upperResId Third constant, seven in all, ranging from 2131296835
     * to 2131296846.
     */
    public static final int upperResIdAThird = 2131296835;

    public static final int upperResIdBFirst = 2131296501;

    public static final int upperResIdBSecond = 2131296782;

    public static final int upperResIdBThird = 2131296836;

    public static final int upperResIdCFirst = 2131296503;

    public static final int upperResIdCSecond = 2131296783;

    public static final int upperResIdCThird = 2131296837;

    public static final int upperResIdDFirst = 2131296504;

    public static final int upperResIdDSecond = 2131296784;

    public static final int upperResIdDThird = 2131296838;

    public static final int upperResIdEFirst = 2131296505;

    public static final int upperResIdESecond = 2131296785;

    public static final int upperResIdEThird = 2131296839;

    public static final int upperResIdFFirst = 2131296506;

    public static final int upperResIdFSecond = 2131296786;

    /**
     * upperResIdFThird 2131296845 is six past EThird 2131296839, so the upper Third values are not
     * consecutive either.
     */
    public static final int upperResIdFThird = 2131296845;

    public static final int upperResIdGFirst = 2131296507;

    public static final int upperResIdGSecond = 2131296787;

    public static final int upperResIdGThird = 2131296846;

    /**
     * From H to Z each upper letter has only First and Second constants, so code that names an
     * upperResId Third field for these letters fails to compile because no such field exists.
     */
    public static final int upperResIdHFirst = 2131296520;

    public static final int upperResIdHSecond = 2131296788;

    public static final int upperResIdIFirst = 2131296521;

    public static final int upperResIdISecond = 2131296789;

    /**
     * upperResIdJFirst 2131296525 is four above IFirst 2131296521, one of several gaps in the
     * upper First values.
     */
    public static final int upperResIdJFirst = 2131296525;

    public static final int upperResIdJSecond = 2131296790;

    public static final int upperResIdKFirst = 2131296528;

    public static final int upperResIdKSecond = 2131296791;

    public static final int upperResIdLFirst = 2131296529;

    public static final int upperResIdLSecond = 2131296792;

    public static final int upperResIdMFirst = 2131296530;

    public static final int upperResIdMSecond = 2131296793;

    public static final int upperResIdNFirst = 2131296531;

    public static final int upperResIdNSecond = 2131296794;

    public static final int upperResIdOFirst = 2131296532;

    public static final int upperResIdOSecond = 2131296795;

    public static final int upperResIdPFirst = 2131296533;

    public static final int upperResIdPSecond = 2131296796;

    public static final int upperResIdQFirst = 2131296534;

    public static final int upperResIdQSecond = 2131296797;

    public static final int upperResIdRFirst = 2131296535;

    public static final int upperResIdRSecond = 2131296798;

    public static final int upperResIdSFirst = 2131296537;

    public static final int upperResIdSSecond = 2131296799;

    public static final int upperResIdTFirst = 2131296538;

    public static final int upperResIdTSecond = 2131296800;

    public static final int upperResIdUFirst = 2131296539;

    public static final int upperResIdUSecond = 2131296801;

    public static final int upperResIdVFirst = 2131296540;

    public static final int upperResIdVSecond = 2131296802;

    public static final int upperResIdWFirst = 2131296541;

    public static final int upperResIdWSecond = 2131296803;

    public static final int upperResIdXFirst = 2131296542;

    public static final int upperResIdXSecond = 2131296804;

    public static final int upperResIdYFirst = 2131296543;

    public static final int upperResIdYSecond = 2131296805;

    /**
     * upperResIdZFirst 2131296648 is 105 above YFirst 2131296543. That is the widest step among
     * the upper First values, and it makes this the largest First value in the class.
     */
    public static final int upperResIdZFirst = 2131296648;

    public static final int upperResIdZSecond = 2131296806;

    /**
     * From here on, each constant copies a field of the generated R.id class, so its value follows
     * what the resource build assigns rather than a literal. Names in this block run in
     * case-sensitive alphabetical order, with uppercase sorting before lowercase, as in
     * printButton, printNameEditText, printedLayout.
     */
    public static final int acceptButton = R.id.acceptButton;
    public static final int addressText = R.id.addressText;
    public static final int aicComplianceLayout = R.id.aicComplianceLayout;
    public static final int aicGradeFemasProhibited = R.id.aicGradeFemasProhibited;
    public static final int aicGradeName = R.id.aicGradeName;
    public static final int aicGradesLayout = R.id.aicGradesLayout;
    public static final int amountPaidOrReceivedText = R.id.amountPaidOrReceivedText;
    public static final int amountText = R.id.amountText;
    public static final int boxWeightRow = R.id.boxWeightRow;
    public static final int boxWeightText = R.id.boxWeightText;
    public static final int btnAction = R.id.btnAction;
    public static final int carrierAddressText = R.id.carrierAddressText;
    public static final int carrierNameText = R.id.carrierNameText;
    public static final int carrierRegistrationText = R.id.carrierRegistrationText;
    public static final int companyNameView = R.id.companyNameView;
    public static final int completeButton = R.id.completeButton;
    public static final int complianceIssuesLayout = R.id.complianceIssuesLayout;
    public static final int complianceLayout = R.id.complianceLayout;
    public static final int contactPersonView = R.id.contactPersonView;
    public static final int contactPhoneLayout = R.id.contactPhoneLayout;
    public static final int contactPhoneView = R.id.contactPhoneView;
    public static final int containerText = R.id.containerText;
    public static final int copiesText = R.id.copiesText;
    public static final int customerNameText = R.id.customerNameText;
    public static final int dateText = R.id.dateText;
    public static final int dateView = R.id.dateView;
    public static final int decreaseCopiesButton = R.id.decreaseCopiesButton;
    public static final int deliveryAddressView = R.id.deliveryAddressView;
    public static final int doodleView = R.id.doodleView;
    public static final int driverNameView = R.id.driverNameView;
    public static final int dropOffAddressView = R.id.dropOffAddressView;
    public static final int exportContainerRow = R.id.exportContainerRow;
    public static final int exportContainerText = R.id.exportContainerText;
    public static final int exportDetailsLayout = R.id.exportDetailsLayout;
    public static final int footerLayout = R.id.footerLayout;
    public static final int footerText = R.id.footerText;
    public static final int goodsLayout = R.id.goodsLayout;
    public static final int gradeName = R.id.gradeName;
    public static final int gradePriceDetails = R.id.gradePriceDetails;
    public static final int gradePriceLayout = R.id.gradePriceLayout;
    public static final int gradeSubTotal = R.id.gradeSubTotal;
    public static final int gradeWeight = R.id.gradeWeight;
    public static final int gradesLayout = R.id.gradesLayout;
    public static final int grossAmountText = R.id.grossAmountText;
    public static final int grossConsecutiveText = R.id.grossConsecutiveText;
    public static final int grossText = R.id.grossText;
    public static final int herebyText = R.id.herebyText;
    public static final int increaseCopiesButton = R.id.increaseCopiesButton;
    public static final int issueComment = R.id.issueComment;
    public static final int issueItemCount = R.id.issueItemCount;
    public static final int issueText = R.id.issueText;
    /**
     * llPrinterBTOptions reads R.id.printerBtList, the same field as printerBtList further down,
     * so both names always hold one id.
     */
    public static final int llPrinterBTOptions = R.id.printerBtList;
    public static final int llPrinters = R.id.llPrinters;
    public static final int loadingOverlay = R.id.loadingOverlay;
    public static final int netAmountText = R.id.netAmountText;
    public static final int netText = R.id.netText;
    public static final int notesText = R.id.notesText;
    public static final int notesView = R.id.notesView;
    public static final int numberOfItemsHeader = R.id.numberOfItemsHeader;
    public static final int orderIdText = R.id.orderIdText;
    public static final int orderView = R.id.orderView;
    public static final int paymentMethodText = R.id.paymentMethodText;
    public static final int permitSourceText = R.id.permitSourceText;
    public static final int permitText = R.id.permitText;
    public static final int photosLayout = R.id.photosLayout;
    public static final int photosRecycler = R.id.photosRecycler;
    public static final int poText = R.id.poText;
    public static final int printButton = R.id.printButton;
    /**
     * printNameEditText reads R.id.signatureTextInput, so it equals signatureTextInput below, and
     * both depend on that one layout id.
     */
    public static final int printNameEditText = R.id.signatureTextInput;
    public static final int printedLayout = R.id.printedLayout;
    public static final int printerAddress = R.id.printerAddress;
    public static final int printerBtAddress = R.id.printerBtAddress;
    public static final int printerBtDivider = R.id.printerBtDivider;
    public static final int printerBtList = R.id.printerBtList;
    public static final int printerBtName = R.id.printerBtName;
    public static final int printerBtOption = R.id.printerBtOption;
    public static final int printerCard = R.id.printerCard;
    public static final int printerContainer = R.id.printerContainer;
    public static final int printerName = R.id.printerName;
    public static final int producerLayout = R.id.producerLayout;
    public static final int producerSignatureView = R.id.producerSignatureView;
    public static final int progressContainer = R.id.progressContainer;
    public static final int purchaseOrSaleText = R.id.purchaseOrSaleText;
    public static final int receiverAddressText = R.id.receiverAddressText;
    public static final int receiverLayout = R.id.receiverLayout;
    public static final int receiverNameText = R.id.receiverNameText;
    public static final int receiverSignatureView = R.id.receiverSignatureView;
    public static final int refreshButton = R.id.refreshButton;
    public static final int rejectButton = R.id.rejectButton;
    public static final int saveButton = R.id.saveButton;
    public static final int sealNumberRow = R.id.sealNumberRow;
    public static final int sealNumberText = R.id.sealNumberText;
    public static final int searchView = R.id.searchView;
    public static final int serviceText = R.id.serviceText;
    public static final int shareButton = R.id.shareButton;
    public static final int sicCodeText = R.id.sicCodeText;
    public static final int signatureImage = R.id.signatureImage;
    public static final int signatureTextInput = R.id.signatureTextInput;
    public static final int signatureView = R.id.signatureView;
    public static final int sortByCompanyNameIcon = R.id.sortByCompanyNameIcon;
    public static final int sortByCompanyNameLayout = R.id.sortByCompanyNameLayout;
    public static final int sortByOrderIdIcon = R.id.sortByOrderIdIcon;
    public static final int sortByOrderIdLayout = R.id.sortByOrderIdLayout;
    public static final int sortByTimeIcon = R.id.sortByTimeIcon;
    public static final int sortByTimeLayout = R.id.sortByTimeLayout;
    public static final int sortByVehicleRegistrationIcon = R.id.sortByVehicleRegistrationIcon;
    public static final int sortByVehicleRegistrationLayout = R.id.sortByVehicleRegistrationLayout;
    public static final int statusPanel = R.id.statusPanel;
    public static final int statusText = R.id.statusText;
    public static final int supplierAddressText = R.id.supplierAddressText;
    public static final int supplierLayout = R.id.supplierLayout;
    public static final int supplierNameText = R.id.supplierNameText;
    public static final int syncedLayout = R.id.syncedLayout;
    public static final int tareConsecutiveText = R.id.tareConsecutiveText;
    public static final int tareText = R.id.tareText;
    public static final int tasccSchemeIdText = R.id.tasccSchemeIdText;
    public static final int ticketContainer = R.id.ticketContainer;
    public static final int ticketRefText = R.id.ticketRefText;
    /**
     * toolbarTitle is the only constant in this block whose R.id source, tvToolbarTitle, has no
     * constant of the same name in this class.
     */
    public static final int toolbarTitle = R.id.tvToolbarTitle;
    public static final int trailerNumberText = R.id.trailerNumberText;
    /**
     * tvDeviceAddress, tvPrinterAddress and tvPrinterName repeat printerBtAddress, printerAddress
     * and printerName under other names. Each pair reads the same R.id field and so holds the same
     * id.
     */
    public static final int tvDeviceAddress = R.id.printerBtAddress;
    public static final int tvPrinterAddress = R.id.printerAddress;
    public static final int tvPrinterName = R.id.printerName;
    public static final int uploadProgressContainer = R.id.uploadProgressContainer;
    public static final int vatAmountText = R.id.vatAmountText;
    public static final int vatPercentText = R.id.vatPercentText;
    public static final int vehicleCleanedText = R.id.vehicleCleanedText;
    public static final int vehicleRegText = R.id.vehicleRegText;
    public static final int verifiedGrossMassRow = R.id.verifiedGrossMassRow;
    /**
     * The R.id block ends here with 130 constants. Counting the five alias pairs noted above once
     * each, they read 125 distinct R.id fields.
     */
    public static final int verifiedGrossMassText = R.id.verifiedGrossMassText;
}
