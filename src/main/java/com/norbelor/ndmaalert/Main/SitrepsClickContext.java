/*
 * Holds one reference, the SitrepsResult callback, fixed at construction for later row taps.
 */
package com.norbelor.ndmaalert.Main;

/**
 * Set on the sitreps adapter by the result callback that filled it; a tapped row reads the
 * callback's adapter and activity.
 */
public final class SitrepsClickContext {
    public final SitrepsResult callback;

    public SitrepsClickContext(SitrepsResult callback) {
        this.callback = callback;
    }
}
