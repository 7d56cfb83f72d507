// Stand-in for the application server's class of the same name, which can't be had here.
package weblogic.ejb20.persistence.spi;

public class PersistenceRuntimeException extends RuntimeException {
	public PersistenceRuntimeException(Exception cause) {
		super(cause);
	}
}
