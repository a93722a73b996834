// Stand-in for Five's ad report screen (com.five_corp:five-ad); no ad is shown, so it never opens.
package com.five_corp.ad

import android.app.Activity

class AdReportDialogActivity : Activity()
