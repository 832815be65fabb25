/*
 * Inspects the current stack to find the frame a given number of levels above the caller and to
 * name its class or source location.
 */
package app.util;

import java.util.Formatter;

public class CallerInfo {

	public static String getCallerClassName(int level) {
		final StackTraceElement[] stackTraces = new Throwable().getStackTrace();
		if (stackTraces != null && stackTraces.length > 0) {
			StackTraceElement e;
			if (stackTraces.length > level + 1) {
				// Frame 0 is this method, so level 0 picks its direct caller. When the stack is
				// too short, the outermost frame is used instead.
				e = stackTraces[1 + level];
			} else {
				e = stackTraces[stackTraces.length - 1];
			}
			String className = e.getClassName();
			String[] pkgClassName = className.split("\\.");
			if (pkgClassName.length > 0) {
				// Keeps the simple name and drops any nested part, so "a.b.Outer$1" gives "Outer".
				className = pkgClassName[pkgClassName.length - 1];
			}
			if (className.contains("$")) {
				className = className.split("\\$")[0];
			}
			return className;
		}
		return null;
	}

	public static String getCallerLocation(int level) {
		final StackTraceElement[] stackTraces = new Throwable().getStackTrace();
		if (stackTraces != null && stackTraces.length > 0) {
			StackTraceElement e;
			if (stackTraces.length > level + 1) {
				e = stackTraces[1 + level];
			} else {
				e = stackTraces[stackTraces.length - 1];
			}
			// Produces text such as "a.b.Foo.run(Foo.java:42)".
			return new Formatter().format("%s.%s(%s:%d)", e.getClassName(), e.getMethodName(),
					e.getFileName(), e.getLineNumber()).toString();
		}
		return null;
	}
}
