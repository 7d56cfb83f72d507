// Stand-in for the application server's class of the same name, which can't be had here.
package weblogic.utils;

public class AssertionError extends RuntimeException {
	public AssertionError(String message) {
		super(message);
	}
}
