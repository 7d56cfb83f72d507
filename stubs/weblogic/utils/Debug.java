// Stand-in for the application server's class of the same name, which can't be had here.
package weblogic.utils;

public class Debug {
	public static void say(String line) {
		System.out.println(line);
	}
}
