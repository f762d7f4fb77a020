package support;

/**
 * This class represents <strong>void</strong> type.
 */
public final class UnitValue {
	/**
	 * Single shared instance; its text matches how Kotlin prints Unit.
	 */
	public static final UnitValue unit = new UnitValue();

	/** The same instance under the name some callers use. */
	public static final UnitValue INSTANCE = unit;
	
	@Override
	public final String toString() {
		return "kotlin.Unit";
	}
}
