/*
 * Marker view for the service list; adds nothing to the paged list contract.
 */
package app.home.service;

import app.mvp.base.PagedListView;

public interface ServiceListView extends PagedListView {
}
