package app.maps;

import adapters.IapdAdapter;

// Holds the parser that filled the adapter together with that adapter.
public final class ResultCallbackPair {
    public final ApiResultParser parser;
    /**
     * ApiResultParser creates one after each successful parse and passes its own adapter here.
     */
    public final IapdAdapter adapter;

    public ResultCallbackPair(ApiResultParser parser, IapdAdapter adapter) {
        this.parser = parser;
        this.adapter = adapter;
    }
}
