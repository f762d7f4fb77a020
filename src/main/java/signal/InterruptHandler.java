package signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Registering this replaces the signal's default action, such as ending the process.
 */
public final class InterruptHandler implements SignalHandler {
	
	// Takes no action on the signal
	@Override
	public void handle(Signal sig) {
	}
}
