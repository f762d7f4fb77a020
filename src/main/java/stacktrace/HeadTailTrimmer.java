package stacktrace;

/**
 * Keeps the first and last elements of a trace up to the limit.
 */
public class HeadTailTrimmer implements StackTraceFilter {
	public final int limit;
	
	public HeadTailTrimmer(int limit) {
		this.limit = limit;
	}
	
	@Override
	public final StackTraceElement[] filter(StackTraceElement[] elements) {
		if (elements.length <= limit) {
			return elements;
		}
		// Odd limits favour the head: limit 5 keeps the first 3 and last 2 frames.
		int length1 = limit / 2;
		int length2 = limit - length1;
		StackTraceElement[] trimmed = new StackTraceElement[limit];
		System.arraycopy(elements, 0, trimmed, 0,length2);
		System.arraycopy(elements, elements.length - length1, trimmed, length2, length1);
		return trimmed;
	}
}
