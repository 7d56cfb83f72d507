package examples.ejb.extensions.readMostly;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * The stock entity bean. Its five container-managed fields are the columns of StockTable; the
 * persistence subclasses read and write them, so the bean's own callbacks have nothing to add.
 */
public class StockBean implements EntityBean {
	public String symbol;
	public double price;
	public double yearHigh;
	public double yearLow;
	public long volume;

	public void setEntityContext(EntityContext ctx) {
	}

	public void unsetEntityContext() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbLoad() {
	}

	public void ejbStore() {
	}

	public void ejbRemove() {
	}
}
