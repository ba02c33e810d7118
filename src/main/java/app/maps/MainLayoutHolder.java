/*
 * Holds a reference to a MainLayoutone activity and does nothing else.
 */
package app.maps;

import com.norbelor.ndmaalert.Main.MainLayoutone;

public final class MainLayoutHolder {
    public final MainLayoutone activity;

    public MainLayoutHolder(MainLayoutone activity) {
        this.activity = activity;
    }
}
