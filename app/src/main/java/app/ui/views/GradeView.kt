/*
 * Inflates a row for one grade showing its name and formatted weight, plus a price block. Each of
 * the block's two text fields appears only when non-empty, and the whole block is hidden when both
 * are empty.
 */
package app.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.di.ViewIds
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.TextViewMonospace
import com.torranix.wastelogicsprinterapp.data.entities.Grade

/**
 * Output view for a single grade and respective details.
 */
class GradeView(grade: Grade, context: Context?) : LinearLayout(context) {
    init {
        inflate(context, R.layout.view_little_grade, this)

        findViewById<TextViewMonospace>(ViewIds.gradeName).text = grade.gradeName
        findViewById<TextViewMonospace>(ViewIds.gradeWeight).text = grade.formattedWeight

        // Turns literal backslash-n sequences into real line breaks and trims the result, then
        // writes it back into the grade object, so the caller's grade is changed. For example,
        // text holding a literal backslash-n between two words becomes two lines.
        grade.priceEntityDetails = grade.priceEntityDetails.replace("\\n","\n").trim()
        grade.gradeSubTotalAmount = grade.gradeSubTotalAmount.replace("\\n","\n").trim()

        // This check runs after trimming, so whitespace-only values count as empty and hide their
        // views.
        findViewById<RelativeLayout>(ViewIds.gradePriceLayout).visibility = if (grade.priceEntityDetails.isNotEmpty() || grade.gradeSubTotalAmount.isNotEmpty())
            View.VISIBLE else View.GONE

        findViewById<TextViewMonospace>(ViewIds.gradePriceDetails).visibility = if(grade.priceEntityDetails.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<TextViewMonospace>(ViewIds.gradeSubTotal).visibility = if(grade.gradeSubTotalAmount.isNotEmpty()) View.VISIBLE else View.GONE

        findViewById<TextViewMonospace>(ViewIds.gradePriceDetails).text = grade.priceEntityDetails
        findViewById<TextViewMonospace>(ViewIds.gradeSubTotal).text = grade.gradeSubTotalAmount
    }
}
