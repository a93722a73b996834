/*
 * Empty abstract base that lets its subclasses stand in wherever a LoadResult is expected.
 */
package app.ui.action;

import app.settings.SettingsViewModelHolder.LoadResult;

public abstract class UiAction implements LoadResult {
}
