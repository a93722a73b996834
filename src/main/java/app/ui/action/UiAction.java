package app.ui.action;

import loading.LoadResult;

/**
 * Declares no members; it only makes its subtypes usable as a LoadResult.
 */
public abstract class UiAction implements LoadResult {
}
