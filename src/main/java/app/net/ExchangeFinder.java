/*
 * Declares access to an a_2 address and an m_2 pool, a cancel check, connection finding that may
 * throw IOException, and route checks.
 */
package app.net;

import java.io.IOException;

import rk.a_2;
import rk.e0;
import jj.m_2;

public interface ExchangeFinder {

    a_2 address();
    m_2 connectionPool();
    boolean isCanceled();
    Call findConnection() throws IOException;
    boolean tryRoute(e0 failedRoute);
    boolean isSameRoute(Route route);
}
