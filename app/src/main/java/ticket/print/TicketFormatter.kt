/*
 * Renders a ticket's order as fixed-width plain text for a receipt, and supplies header text,
 * footer text and signature bitmaps. Call setLineWidth before buildReceiptText, because every
 * separator and right-aligned column is computed from lineWidth, which starts at 0.
 * buildReceiptText builds each section in its own buffer or string and joins them in one fixed
 * order at the end. getHeader and getFooter fill localized templates from the resource helper.
 * Company details come from the order; when they are null, the receipt body and footer are empty
 * strings and the signature bitmap is null.
 */
package ticket.print

import android.graphics.Bitmap
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.data.entities.Ticket
import helpers.ResourceHelper
import app.util2.decodeBitmap
import java.util.Locale

class TicketFormatter(private val ticket: Ticket, private val resourcesHelper: ResourceHelper) {

    /**
     * Characters per printed line. Most padding is lineWidth minus the text lengths, and
     * String.repeat throws IllegalArgumentException on a negative count, so the width must fit the
     * longest padded row.
     */
    private var lineWidth = 0

    /**
     * Builds the whole receipt body as one string, with sections separated by dash lines. Optional
     * fields are skipped when empty, and several sections are skipped entirely when their key
     * field is absent.
     */
    fun buildReceiptText(): String {

        // With no company info there is nothing to print, so the whole receipt is an empty string.
        val companyInfo = ticket.order.companyInfo ?: return ""

        val buffer = StringBuilder()

        ////////////////////////////// OUR COMPANY INFORMATION //////////////////////////////
        val line = StringBuilder().apply {
            // Built once as lineWidth dashes plus a newline and reused as the section separator;
            // at width 0 it is only a newline.
            for (x in 0 until lineWidth) {
                append("-")
            }
            appendLine()
        }.toString()

        val order = ticket.order

        // Each company field gets its own line and only appears when non-empty, so missing fields
        // leave no blank lines.
        if (companyInfo.name.isNotEmpty()) {
            buffer.append(companyInfo.name)
            buffer.append("\n")
        }

        if (companyInfo.address.isNotEmpty()) {
            buffer.append(companyInfo.address)
            buffer.append("\n")
        }

        if (companyInfo.tel.isNotEmpty()) {
            buffer.append("tel: ")
            buffer.append(companyInfo.tel)
            buffer.append("\n")
        }

        if (companyInfo.email.isNotEmpty()) {
            buffer.append("email: ")
            buffer.append(companyInfo.email)
            buffer.append("\n")
        }

        if (companyInfo.url.isNotEmpty()) {
            buffer.append("url: ")
            buffer.append(companyInfo.url)
            buffer.append("\n")
        }

        if (companyInfo.vatRegistration.isNotEmpty()) {
            buffer.append("VAT Reg: ")
            buffer.append(companyInfo.vatRegistration)
            buffer.append("\n")
        }

        if (companyInfo.companyRegistration.isNotEmpty()) {
            buffer.append("Company Reg: ")
            buffer.append(companyInfo.companyRegistration)
            buffer.append("\n")
        }

        buffer.append("\n")
        val id = "ID:" + order.id
        val date = "Date:" + order.date
        // ID goes on the left and date on the right. For example, width 32 with a 6-char id and a
        // 15-char date gives 11 spaces, so the date ends at column 32.
        val spaces = " ".repeat(lineWidth - id.length - date.length)

        buffer.append(id)
        buffer.append(spaces)
        buffer.append(date)
        buffer.append("\n")

        buffer.append(line)

        // Customer name and address are held here and placed under the producer/customer label in
        // the final concatenation.
        val customerBlock = if (order.customerName.isNotEmpty()) order.customerName + "\n" else ""

        val customerAddress = if (order.address.isNotEmpty()) order.address + "\n" else ""

        val gradesBlock = StringBuilder()

        // Each grade prints its name, then an optional right-aligned weight, optional price
        // details, and an optional right-aligned subtotal.
        for (grade in order.grades) {

            gradesBlock.append(grade.gradeName)
            gradesBlock.append("\n")

            if (grade.formattedWeight.isNotEmpty()) {
                gradesBlock.append(" ".repeat(lineWidth - grade.formattedWeight.length))
                gradesBlock.append(grade.formattedWeight)
                gradesBlock.append("\n")
            }

            if (grade.priceEntityDetails.isNotEmpty()) {
                // Turns literal backslash-n pairs in the stored text into real line breaks before
                // trimming.
                val priceEntityDetails = grade.priceEntityDetails.replace("\\n", "\n").trim()

                gradesBlock.append(priceEntityDetails)
                gradesBlock.append("\n")
            }

            if (grade.gradeSubTotalAmount.isNotEmpty()) {
                val gradeSubTotalAmount = grade.gradeSubTotalAmount.replace("\\n", "\n").trim()
                gradesBlock.append(" ".repeat(lineWidth - gradeSubTotalAmount.length))
                gradesBlock.append(gradeSubTotalAmount)
                gradesBlock.append("\n")
            }

        }

        val saleBlock = StringBuilder()

        // The sale section appears only for non-account orders with one of these three service
        // ids, and only when net, VAT and gross are all non-empty. That makes those three inner
        // checks always true here.
        if (!order.isAccount && arrayOf(4001L, 6001L, 6002L).contains(order.serviceId) && order.netAmount.isNotEmpty() && order.vatAmount.isNotEmpty() && order.grossAmount.isNotEmpty()) {

            saleBlock.append(line)

            saleBlock.append(order.purchaseOrSale)

            saleBlock.append(if (order.paymentMethod.isNotEmpty()) ": ${order.paymentMethod}\n" else "\n")

            if (order.amountPaidOrReceived.isNotEmpty()) {
                saleBlock.append(order.amountPaidOrReceived)
                // The label goes on the left and currency plus amount on the right. For example,
                // width 32 with a 4-char label, 1-char currency and 5-char amount gives 22 spaces.
                saleBlock.append(" ".repeat(lineWidth - order.amountPaidOrReceived.length - order.currency.length - order.amount.length))
                saleBlock.append(order.currency)
                saleBlock.append(order.amount)
                saleBlock.appendLine()
            }

            if (order.netAmount.isNotEmpty()) {
                saleBlock.append("NET")
                saleBlock.append(" ".repeat(lineWidth - 3 - order.currency.length - order.netAmount.length))
                saleBlock.append(order.currency)
                saleBlock.append(order.netAmount)
                saleBlock.appendLine()
            }

            if (order.vatAmount.isNotEmpty()) {
                saleBlock.append("VAT(" + order.vatPercent + ")")
                // The padding uses the same VAT label string that was just appended, so the amount
                // stays flush right whatever the percent text is.
                saleBlock.append(" ".repeat(lineWidth - ("VAT(" + order.vatPercent + ")").length - order.currency.length - order.vatAmount.length))
                saleBlock.append(order.currency)
                saleBlock.append(order.vatAmount)
                saleBlock.appendLine()
            }

            if (order.grossAmount.isNotEmpty()) {
                saleBlock.append("GROSS")
                saleBlock.append(" ".repeat(lineWidth - 5 - order.currency.length - order.grossAmount.length))
                saleBlock.append(order.currency)
                saleBlock.append(order.grossAmount)
                saleBlock.appendLine()
            }

            if (order.notes.isNotEmpty()) {
                saleBlock.append("Notes: ")
                saleBlock.append(order.notes)
                saleBlock.appendLine()
            }
        }

        // Compliance issues

        val hasNumberOfItems = order.complianceIssues.any { it.hasNumberOfItems() }

        // The widest item count across all issues; 0 when there are no issues, and then the loop
        // below does not run.
        val numberOfDigits = if (order.complianceIssues.isNotEmpty()) {
            order.complianceIssues.maxOf { it.numberOfDigits() }
        } else 0

        var issuesBlock = ""

        for (i in order.complianceIssues) {

            // ISSUE TEXT
            issuesBlock += "\n" + (i.issue ?: "")

            if (hasNumberOfItems) {
                // Simplifies to lineWidth minus issue length minus this issue's own digit count,
                // which right-aligns every count. For example, width 32, a 10-char issue and 2
                // digits gives 20 spaces. Clamping to 0 keeps long issue text from throwing.
                val spaces = lineWidth - (i.issue?.length ?: 0) - numberOfDigits +
                        (numberOfDigits - i.numberOfDigits())

                issuesBlock += " ".repeat(spaces.coerceAtLeast(0)) + i.numberOfItems
            }

            issuesBlock += "\n"

            // COMMENT
            i.comment?.let { comment ->
                issuesBlock += "Comment: ${comment.replace("\\n", "\n")}\n"
            }
        }

        // Every issue appends at least a newline, so this is true exactly when there is at least
        // one issue.
        if (issuesBlock.isNotEmpty()) {
            var headerText = "COMPLIANCE ISSUES:\n\n" + "ISSUE"

            if (hasNumberOfItems) {
                // Pads "ISSUE" against the 12-char column title; a lineWidth below 17 makes repeat
                // throw.
                val spaces = lineWidth - "ISSUE".length - "NO. OF ITEMS".length
                headerText += " ".repeat(spaces) + "NO. OF ITEMS"
            }

            issuesBlock = headerText + "\n" + issuesBlock

            // Shadows the outer line, which has no trailing newline here, so one is appended.
            val line = "-".repeat(lineWidth)
            issuesBlock += line + "\n"
        }


        var exportText = ""

        // Each of the four export fields becomes a heading-left, value-right row, and only when it
        // is non-empty.
        if (order.exportDetails != null && order.hasExportDetails()) {

            order.exportDetails?.run {

                if (container?.isNotEmpty() == true) {
                    container?.let { value ->
                        val header = "CONTAINER"
                        exportText += header + " ".repeat(lineWidth - header.length - value.length) + value + "\n"
                    }
                }

                if (sealNumber?.isNotEmpty() == true) {
                    sealNumber?.let { value ->
                        val header = "SEAL NUMBER"
                        exportText += header + " ".repeat(lineWidth - header.length - value.length) + value + "\n"
                    }
                }

                if (boxWeight?.isNotEmpty() == true) {
                    boxWeight?.let { value ->
                        val header = "BOX WEIGHT"
                        exportText += header + " ".repeat(lineWidth - header.length - value.length) + value + "\n"
                    }
                }

                if (verifiedGrossMass?.isNotEmpty() == true) {
                    verifiedGrossMass?.let { value ->
                        val header = "VERIFIED GROSS MASS"
                        exportText += header + " ".repeat(lineWidth - header.length - value.length) + value + "\n"
                    }
                }
            }

            // If no field was printed, the whole export section, including its heading, is left
            // out.
            if (exportText.isNotEmpty()) {
                exportText = "EXPORT DETAILS:\n\n" + exportText + line
            }
        }

        var femasText = ""

     // Unlike export, this section is printed whenever the data object exists, keeping its
     // heading, the loads title and the closing line even when every field is empty.
     order.aicComplianceData?.let { aic ->

            femasText += "FEMAS COMPLIANCE:\n\n"

            val cleaned = aic.vehicleCleaned
            if (cleaned?.isNotEmpty() == true) {
                val header = "VEHICLE CLEANED"
                femasText += header + " ".repeat(lineWidth - header.length - cleaned.length) + cleaned + "\n"
            }

            val tascc = aic.tasccSchemeId
            if (tascc?.isNotEmpty() == true) {
                val header = "TASCC SCHEME ID"
                femasText += header + " ".repeat(lineWidth - header.length - tascc.length) + tascc + "\n"
            }

            val trailer = aic.trailerNumber
            if (trailer?.isNotEmpty() == true) {
                val header = "TRAILER NUMBER"
                femasText += header + " ".repeat(lineWidth - header.length - trailer.length) + trailer + "\n"
            }

            femasText += "\n" + "LAST 3 LOADS:"

            // The leading newline ends the "LAST 3 LOADS:" line. Each grade's name is followed by
            // a FEMAS PROHIBITED row with its value right-aligned; a null value is treated as
            // empty.
            for (g in aic.aicComplianceGrade) {

                val header = "FEMAS PROHIBITED"
                femasText += "\n${g.name}\n" +
                        header + " ".repeat(lineWidth - header.length - (g.femasProhibited?.length ?: 0)) +
                        (g.femasProhibited ?: "") + "\n"
            }

            femasText += line
        }

        var carrierBlock = ""

        // The carrier heading is always printed, even when every carrier field is empty.
        carrierBlock += "CARRIER/HAULIER:\n"

        if (order.carrierName.isNotEmpty()) {
            carrierBlock += order.carrierName + "\n"
        }

        if (order.carrierAddress.isNotEmpty()) {
            carrierBlock += order.carrierAddress + "\n"
        }

        if (order.carrierRegistration.isNotEmpty()) {
            carrierBlock += "Carrier Reg: ${order.carrierRegistration}\n"
        }

        if (order.vehicleReg.isNotEmpty()) {
            carrierBlock += "Vehicle Reg: ${order.vehicleReg}\n"
        }

        var receiverBlock = ""
        var receiverTermsAndConditions = ""

        // A receiver name enables the receiver section and selects the producer terms text.
        if (order.receiverName.isNotEmpty()) {

            receiverTermsAndConditions = companyInfo.producerHereby

            receiverBlock += line

            receiverBlock += "WASTE RECEIVER:\n"

            receiverBlock += order.receiverName + "\n"

            if (order.receiverAddress.isNotEmpty()) {
                receiverBlock += order.receiverAddress + "\n"
            }

            if (order.permit.isNotEmpty()) {
                receiverBlock += "Permit: ${order.permit}\n"
            }
        }

        var supplierBlock = ""

        var wasteProducerOrCustomer = "WASTE PRODUCER:\n"

        // A supplier name relabels the producer block as CUSTOMER and replaces the terms with the
        // customer text. Because this runs after the receiver check, customer terms win when both
        // names are present.
        if (order.supplierName.isNotEmpty()) {

            wasteProducerOrCustomer = "CUSTOMER:\n"

            receiverTermsAndConditions = companyInfo.customerHereby

            supplierBlock += line

            supplierBlock += "SUPPLIED FROM:\n"

            supplierBlock += order.supplierName + "\n"

            if (order.supplierAddress.isNotEmpty()) {
                supplierBlock += order.supplierAddress + "\n"
            }
        }


        // Uppercasing with Locale.ROOT keeps the result independent of the device locale.
        val carrier = resourcesHelper.getString(R.string.carrier_colon).uppercase(Locale.ROOT)

        ////////////////////////////// RECEIPT DETAILS //////////////////////////////
        return buffer.toString() +
                wasteProducerOrCustomer +
                customerBlock +
                customerAddress +
                order.permitSource.let { if (it.isNotEmpty()) "Permit: ${order.permitSource.trim()}\n" else "" } +
                order.service.let { if (it.isNotEmpty()) "Service: ${order.service.trim()}\n" else "" } +
                order.container.let { if (it.isNotEmpty()) "Container: $it\n" else "" } +
                order.po.let { if (it.isNotEmpty()) "PO: $it\n" else "" } +
                order.sicCode.let { if (it.isNotEmpty()) "SIC Code: $it\n" else "" } +
                line +
                "WEIGHTS:\n" +
                order.ticketReference.let { if(it.isNotEmpty()) "Ticket Ref: $it\n" else "" } +
                order.formattedGross.let {
                    // When the gross time is present, the trailing newline is stripped and the
                    // time is appended, giving "GROSS: <weight> | <time>" on one line. If the
                    // weight is empty but the time is not, only " | <time>" is printed.
                    if (it.isNotEmpty()) "GROSS: $it\n" else ""
                }.let {
                    if (order.grossTime.isNotEmpty()) it.replace("\n", "") + " | ${order.grossTime}\n" else it
                } +
                order.grossConsecutive.let {
                    // The consecutive value is wrapped in parentheses and right-aligned on its own
                    // line.
                    if (it.isNotEmpty()) "(${order.grossConsecutive})".let {
                        " ".repeat(lineWidth - it.length) + it
                    } + "\n" else ""
                } +
                order.formattedTare.let { if (it.isNotEmpty()) "TARE: $it\n" else "" }.let {
                    // Same one-line merge as the gross row, using the tare time.
                    if (order.tareTime.isNotEmpty()) it.replace("\n", "") + " | ${order.tareTime}\n" else it
                } +
                order.tareConsecutive.let {
                    if (it.isNotEmpty()) "(${order.tareConsecutive})".let {
                        " ".repeat(lineWidth - it.length) + it
                    } + "\n" else ""
                } +
                order.formattedNet.let { if (it.isNotEmpty()) "NET: $it\n" else "" } +
                "\n" +
                gradesBlock +
                saleBlock +
                line +

                issuesBlock +
                exportText +
                femasText +

                carrierBlock +
                receiverBlock +
                supplierBlock +
                line +

                receiverTermsAndConditions + "\n\n\n" +
                carrier + "\n"
    }

    /**
     * Decodes the company's stored signature bytes through the decodeBitmap extension. Returns
     * null when the company info or the signature bytes are absent.
     */
    fun getSignatureBitmap(): Bitmap? {

        val companyInfo = ticket.order.companyInfo

        if (companyInfo != null) {
            val signatureByteArray = companyInfo.signature

            return signatureByteArray?.let {
                it.decodeBitmap()
            }
        }

        return null
    }

    /**
     * Fills the print-name template with the company's print name and appends the weighbridge
     * footer when it is non-empty. Returns an empty string without company info.
     */
    fun getFooter(): String {

        val companyInfo = ticket.order.companyInfo

        if (companyInfo != null) {
            var footer = String.format(resourcesHelper.getString(R.string.print_name_s), companyInfo.printName) + "\n"

            if (companyInfo.weighbridgeTicketFooter.isNotEmpty()) {
                footer += companyInfo.weighbridgeTicketFooter + "\n"
            }

            return footer
        }

        return ""
    }

    /**
     * Starts with the ticket's print name, then adds one role label: producer-and-receiver,
     * producer only, receiver only, or none.
     */
    fun getHeader(): String {
        var header =
            String.format(resourcesHelper.getString(R.string.print_name_s), ticket.printName) + "\n\n"

        // As a waste producer and receiver
        if (ticket.order.areWeProducer()) {
            header = if(ticket.order.areWeReceiver()) {
                header +
                        "\n" +
                        resourcesHelper.getString(R.string.waste_producer_receiver_colon).uppercase(Locale.ROOT) +
                        "\n"
            } else {
                header +
                        "\n" +
                        resourcesHelper.getString(R.string.waste_producer_colon).uppercase(Locale.ROOT) +
                        "\n"
            }
        } else if (ticket.order.areWeReceiver()) {
            header += "\n" +
                    resourcesHelper.getString(R.string.waste_receiver_colon).uppercase(Locale.ROOT) +
                    "\n"
        }

        return header
    }

    /**
     * Returns the ticket's own signature, not the company signature that getSignatureBitmap
     * decodes.
     */
    fun getSignature(): Bitmap? = ticket.signature

    /**
     * Only buildReceiptText reads this value; getHeader and getFooter do not depend on it.
     */
    fun setLineWidth(c: Int) {
        lineWidth = c
    }
}
