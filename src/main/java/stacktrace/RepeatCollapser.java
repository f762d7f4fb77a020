/*
 * Drops frames that repeat the block just before them, keeping at most repeatLimit copies of each
 * block. A HashMap from frame to its latest index proposes a block start; the frames in between
 * are compared one by one, and a confirmed repeat is copied or skipped whole.
 */
package stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapses blocks of stack frames that repeat right after each other.
 */
public class RepeatCollapser implements StackTraceFilter {
	public final int repeatLimit;
	
	/**
	 * Limit 1 keeps only the first occurrence of a repeated block.
	 */
	public RepeatCollapser() {
		this(1);
	}
	
	public RepeatCollapser(int repeatLimit) {
		this.repeatLimit = repeatLimit;
	}
	
	
	@Override
	public final StackTraceElement[] filter(StackTraceElement[] elements) {
		Map<StackTraceElement, Integer> indexMap = new HashMap<>();
		StackTraceElement[] collapsed = new StackTraceElement[elements.length];
		int repeatCount = 1;
		int index2 = 0;
		for (int index1 = 0; index1 < elements.length; index1++) {
			StackTraceElement element = elements[index1];
			Integer previous = indexMap.get(element);
			if (previous != null) {
				boolean isRepeat = true;
				int length = index1 - previous;
				// The repeated block must fit in the remaining frames; otherwise the frame is kept
				// as ordinary.
				if (index1 + length <= elements.length) {
					// Validates repeating sequence
					for (int i = 0; i < length; i++) {
						if (!elements[previous + i].equals(elements[index1 + i])) {
							isRepeat = false;
							break;
						}
					}
					if (isRepeat) {
						int repeatLength = index1 - previous;
						if (repeatCount < repeatLimit) {
							// Keep the repeated block while still under the repeat limit
							System.arraycopy(elements, index1, collapsed, index2, repeatLength);
							index2 = index2 + repeatLength;
							repeatCount++;
						}
						indexMap.put(element, index1);
						// Jumps past the block; the loop's increment supplies the last step.
						index1 = index1 + repeatLength - 1;
						continue;
					}
				}
			}
			// Example: A B A B A B C gives A B C with limit 1, and A B A B C with limit 2, where
			// the repeat at index 2 is copied and the one at 4 dropped.
			repeatCount = 1;
			collapsed[index2++] = elements[index1];
			indexMap.put(element, index1);
		}
		// The original array is returned when nothing was removed.
		if (index2 < elements.length) {
			StackTraceElement[] trimmed = new StackTraceElement[index2];
			System.arraycopy(collapsed, 0, trimmed, 0, index2);
			return trimmed;
		}
		else {
			return elements;
		}
	}
}
