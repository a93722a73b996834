/*
 * Makes the library's icon placer usable under the widget package.
 */
package widget

typealias IconPlacer = app.library.widget.IconPlacer
