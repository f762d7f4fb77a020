/*
 * Keeps failed routes in insertion order and ignores duplicates; the set is not synchronized.
 */
package app.net;

import java.util.LinkedHashSet;

public final class RouteDatabase
{
    public final LinkedHashSet failedRoutes;

    public RouteDatabase()
    {
        failedRoutes = new LinkedHashSet();
    }

}
