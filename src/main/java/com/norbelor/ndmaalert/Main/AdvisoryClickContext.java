/*
 * Holds only the handler reference, so a tap sees the handler's adapter and activity as they are
 * at tap time.
 */
package com.norbelor.ndmaalert.Main;

/**
 * Set on the advisory adapter by the result handler that filled it; a tapped row reads the
 * handler's adapter and activity.
 */
public final class AdvisoryClickContext {
    public final AdvisoryResultHandler handler;

    public AdvisoryClickContext(AdvisoryResultHandler handler) {
        this.handler = handler;
    }
}
