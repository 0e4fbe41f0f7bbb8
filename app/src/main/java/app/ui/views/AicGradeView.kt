/*
 * Inflates a row for one AIC compliance grade into this LinearLayout and fills two text fields
 * from the grade's name and femasProhibited values.
 */
package app.ui.views

import android.content.Context
import android.widget.LinearLayout
import app.di.ViewIds
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.TextViewMonospace
import com.torranix.wastelogicsprinterapp.data.entities.AicComplianceGrade

/**
 * Output view for a single AIC compliance grade.
 */
class AicGradeView(
    grade: AicComplianceGrade,
    firstTime: Boolean,
    context: Context
) :
    LinearLayout(context) {
    init {
        // Inflation must come first, because the findViewById lookups below search the views it
        // attaches to this layout.
        inflate(context, R.layout.view_little_aic_grade, this)

        findViewById<TextViewMonospace>(ViewIds.aicGradeName).text = grade.name
        findViewById<TextViewMonospace>(ViewIds.aicGradeFemasProhibited).text = grade.femasProhibited
    }
}
