/*
 * Turns a swipe-to-refresh gesture into a reload of dew data through the activity's view model;
 * this listener does nothing else.
 */
package app.maps;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.ndmaalert.Main.DewActivity;

public final class DewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DewActivity activity;

    public DewRefreshListener(DewActivity dewActivity) {
        this.activity = dewActivity;
    }

    @Override
    public final void onRefresh() {
        activity.viewModel.loadDews();
    }
}
