package categoryintent

import com.facebook.appevents.iLIIL1IiL1i

/** Asks a category page for its next page. */
object CategoryLoadMore : iLIIL1IiL1i()
