// Stand-in for a Five ad internal (com.five_corp:five-ad): its report call does nothing, as no ad is shown.
package com.five_corp.ad.internal.ad

import com.five_corp.ad.AdReportDialogActivity
import com.five_corp.ad.internal.view.I

class k {
    fun a(activity: AdReportDialogActivity, view: I, text: String) {}
}
