// Stand-in for the application server's interface of the same name, which can't be had here: only
// the members that the stand-in pool and the example container call.
package weblogic.ejb20.persistence.spi;

import java.util.Map;

public interface CMPBean {
	void __WL_setup(Map infos, PersistenceManager pm);

	Object __WL_getPrimaryKey();

	void __WL_superEjbLoad();
}
