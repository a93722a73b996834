/*
 * Holds one SplashStyle; the data class copy() can build the same action with a different style.
 */
package app.ui.action

import SYTEDOR.SplashStyle
import com.moloco.sdk.internal.publisher.iL1IlIiI_2

data class UpdateTheme(val theme: SplashStyle) : iL1IlIiI_2()
