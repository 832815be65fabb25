package ui;

import app.params.RequestParams;

/**
 * A screen that requests are made for (BaseActivity).
 */
public interface UiCallback extends RequestParams {
}
