/*
 * Shortens a stack trace to at most maxDepth frames: short traces return unchanged, otherwise each
 * filter is tried in turn, and if none gets under the limit the last result is head-tail trimmed.
 */
package stacktrace;

public class CompositeTraceFilter implements StackTraceFilter {
	public final int maxDepth;
	public final StackTraceFilter[] filters;
	public final HeadTailTrimmer headTailFilter;
	
	public CompositeTraceFilter(int maxDepth, StackTraceFilter... filters) {
		this.maxDepth = maxDepth;
		this.filters = filters;
		this.headTailFilter = new HeadTailTrimmer(maxDepth);
	}
	
	@Override
	public final StackTraceElement[] filter(StackTraceElement[] elements) {
		if (elements.length <= maxDepth) {
			return elements;
		}
		StackTraceElement[] current  = elements;
		// Each filter is tried on the original trace until one result is short enough
		for (StackTraceFilter filter : filters) {
			if (current.length > maxDepth) {
				current = filter.filter(elements);
			}
			else {
				return current;
			}
		}
		// Example: maxDepth 3, a 5-frame trace, filters giving 4 frames each; the loop ends with
		// 4, so the trimmer keeps the first 2 frames and the last 1.
		if (current.length > maxDepth) {
			return headTailFilter.filter(current);
		}
		else {
			return current;
		}
	}
}
