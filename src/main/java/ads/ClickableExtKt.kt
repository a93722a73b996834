/*
 * Shared click handler slot that AdContainerView fills on attach and clears on detach.
 */
package ads

import callbacks.AdClickHandler

internal var adClickHandler: AdClickHandler? = null
