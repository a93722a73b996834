/*
 * Empty abstract base that makes its subclasses UiAction implementations.
 */
package app.paging.state;

import app.ui.contract.UiAction;

public abstract class SettingsViewModel implements UiAction {
}
