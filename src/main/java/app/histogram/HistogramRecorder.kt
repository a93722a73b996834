/*
 * Builds an optionally prefixed histogram name and consults the given filter, which defaults to
 * HistogramFilters.DEFAULT, for both the plain and the prefixed name.
 */
package app.histogram

import app.transport.backend.HistogramFilter
import filter.HistogramFilters

class HistogramRecorder {

    fun recordHistogram(
        histogramName: String,
        value: Long,
        prefix: String? = null,
        description: String,
        filter: HistogramFilter = HistogramFilters.DEFAULT
    ) {
        // The filter is consulted, but nothing is recorded here
        if (filter.isEnabled()) {
        }

        if (prefix != null) {
            // For prefix "net" and name "load", fullName is "net.load".
            val fullName = "$prefix.$histogramName"
            if (filter.isEnabled()) {
            }
        }
    }
}
