/*
 * Common abstract parent letting load results be typed as SettingsViewModelHolder.LoadResult.
 */
package app.paging.state;

import app.settings.SettingsViewModelHolder;

public abstract class LoadResultBase implements SettingsViewModelHolder.LoadResult {
}
