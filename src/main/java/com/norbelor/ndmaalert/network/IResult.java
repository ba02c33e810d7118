/*
 * Single-method interface, so a lambda or method reference can implement it.
 */
package com.norbelor.ndmaalert.network;

/**
 * Receives the raw JSON text of a response, on the main thread. The text may be null or empty.
 */
public interface IResult {
    void notifyResult(String result);
}
