/*
 * Callback that receives a single point as two float coordinates.
 */
package callback;

public interface PositionListener {
	void onPoint(float x, float y);
}
