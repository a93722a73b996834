/*
 * PageState is another name for status.LoadState, nothing more.
 */
package base

typealias PageState = status.LoadState
