/*
 * Data action holding a ProgressState as its tips source, compared by value.
 */
package app.ui.action

import app.hints.ProgressState
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class AddTips(val tipsSource: ProgressState) : iL1IlIiI_2()
