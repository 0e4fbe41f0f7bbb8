/*
 * Inflates a row for one compliance issue, showing its text, an optional item count and an
 * optional comment line formatted through a string resource.
 */
package app.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.di.ViewIds
import com.torranix.wastelogicsprinterapp.R
import com.torranix.wastelogicsprinterapp.customViews.TextViewMonospace
import com.torranix.wastelogicsprinterapp.data.entities.ComplianceIssue

/**
 * Output view for a single compliance issue and respective details.
 */
class IssueView(
    issue: ComplianceIssue,
    hideItemCount: Boolean,
    context: Context?
) :
    LinearLayout(context)  {
    init {
        inflate(context, R.layout.view_little_issue, this)

        findViewById<TextViewMonospace>(ViewIds.issueText).text = issue.issue
        // hideItemCount hides the count only when the issue has no number of items, because the
        // next block makes it visible whenever hasNumberOfItems() is true. INVISIBLE keeps the
        // count's space in the row.
        if (hideItemCount)
            findViewById<TextViewMonospace>(ViewIds.issueItemCount).visibility = View.INVISIBLE
        if (issue.hasNumberOfItems()) {
            findViewById<TextViewMonospace>(ViewIds.issueItemCount).visibility = View.VISIBLE
            findViewById<TextViewMonospace>(ViewIds.issueItemCount).text = issue.numberOfItems.toString()
        }

        findViewById<TextViewMonospace>(ViewIds.issueComment).visibility =
            if((issue.comment?.isNotEmpty() != true)) View.GONE else View.VISIBLE

        // With a null context, the comment text is left as inflated.
        context?.let {
            findViewById<TextViewMonospace>(ViewIds.issueComment).text =
                it.getString(R.string.comment_s, issue.comment)
        }
    }
}
