/*
 * Each tab pairs a route string with a normal and a selected icon, and entries follow the order of
 * the bar.
 */
package navbar

import app.resources.DrawableIds

/** The home's tabs in bar order: their routes and icons. */
enum class NavTab(val route: String, private val icon: Int, private val selectedIcon: Int) {
    Library("library", DrawableIds.icon_library_normal, DrawableIds.icon_library_selected),
    Daily("daily", DrawableIds.icon_daily_normal, DrawableIds.icon_daily_selected),
    Collection("collection", DrawableIds.icon_collection_normal, DrawableIds.icon_collection_selected),
    My("my", DrawableIds.icon_my_normal, DrawableIds.icon_my_selected);

    /**
     * index is ignored here, so a tab returns the same icon at any position; selectedIconRes does
     * the same.
     */
    fun iconRes(index: Int) = icon

    fun selectedIconRes(index: Int) = selectedIcon
}
