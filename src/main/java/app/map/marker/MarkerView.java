/*
 * A marker view whose presenter type is ResultParser.
 */
package app.map.marker;

import app.mvp.base.MvpView;

public interface MarkerView extends MvpView<ResultParser> {
}
