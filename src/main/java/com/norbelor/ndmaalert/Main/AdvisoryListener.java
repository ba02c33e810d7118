package com.norbelor.ndmaalert.Main;

/**
 * Set on the sitreps adapter by the result callback that filled it; a tapped row reads the
 * callback's adapter and activity.
 */
public final class AdvisoryListener {
    public final SitrepsResult callback;

    public AdvisoryListener(SitrepsResult callback) {
        this.callback = callback;
    }
}
