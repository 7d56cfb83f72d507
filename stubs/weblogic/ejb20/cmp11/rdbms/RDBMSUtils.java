// Stand-in for the application server's class of the same name, which can't be had here.
package weblogic.ejb20.cmp11.rdbms;

import java.io.PrintWriter;
import java.io.StringWriter;

public class RDBMSUtils {
	public static String throwable2StackTrace(Throwable t) {
		StringWriter out = new StringWriter();
		t.printStackTrace(new PrintWriter(out));
		return out.toString();
	}
}
