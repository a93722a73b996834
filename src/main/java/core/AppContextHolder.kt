/*
 * Makes app.div.handlers.AppContextHolder usable from the core package under the same name.
 */
package core

typealias AppContextHolder = app.div.handlers.AppContextHolder
