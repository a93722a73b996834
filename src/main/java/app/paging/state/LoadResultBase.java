package app.paging.state;

import app.ui.contract.UiResult;

/**
 * An abstract UiResult base for the load results in this package.
 */
public abstract class LoadResultBase implements UiResult {
}
