// Stand-in for the application server's interface of the same name, which can't be had here: the
// type that CMPBean.__WL_setup takes.
package weblogic.ejb20.persistence.spi;

public interface PersistenceManager {
}
