/*
 * Wraps one public, mutable, unsynchronized HashMap that callers access directly.
 */
package app.store;

import java.util.HashMap;

public final class EntryMap {

    public final HashMap map = new HashMap<>();
}
