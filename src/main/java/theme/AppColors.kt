/*
 * Gives the theme package short names for the app's colour and font types.
 */
package theme

typealias AppColors = app.theme.AppColors

typealias AppFonts = app.theme.AppFonts
