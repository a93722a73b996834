/*
 * Abstract base that lets load states act as SettingsViewModelHolder.LoadResult values.
 */
package paging.state;

import app.settings.SettingsViewModelHolder;

public abstract class LoadState implements SettingsViewModelHolder.LoadResult {
}
