// Stand-in for the EJB container that these beans run in, which can't be had here. It does the
// container's part and no more: it opens the database and runs the schema, makes a persistence
// manager for each bean class, gives each instance an entity context whose primary key is the
// entity it has put the instance on, and, as an example, drives the beans through their jobs.
package examples.ejb.extensions.readMostly;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;

import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

public class Container {
	/** The database: the setting stock.db.url, by default H2 in memory. */
	public static final String URL = System.getProperty("stock.db.url", "jdbc:h2:mem:stock;DB_CLOSE_DELAY=-1");

	private final String url;
	private final Map<StockBean, Object> keys = new IdentityHashMap<>();

	/** Opens the database at url and creates StockTable there from the schema shipped with the beans. */
	public Container(String url) throws Exception {
		this.url = url;
		String schema = new String(Container.class.getResourceAsStream("/StockTable.sql").readAllBytes(), StandardCharsets.UTF_8);
		try (Connection conn = DriverManager.getConnection(url); Statement stmt = conn.createStatement()) {
			stmt.execute(schema);
		}
	}

	public PersistenceManagerImpl manager(Class<? extends CMPBean> beanClass) {
		return new PersistenceManagerImpl(url, beanClass);
	}

	/** An instance from the pool, with its entity context and on no entity yet. */
	@SuppressWarnings("unchecked")
	public <T extends StockBean> T pooled(PersistenceManagerImpl pm) throws Exception {
		return (T) put(pm.getBeanFromPool(), null);
	}

	/** Puts an instance on the entity with this key: its context's getPrimaryKey() returns the key. */
	public StockBean put(Object instance, Object key) {
		StockBean bean = (StockBean) instance;
		if (!keys.containsKey(bean))
			bean.setEntityContext((EntityContext) Proxy.newProxyInstance(EntityContext.class.getClassLoader(),
					new Class<?>[] { EntityContext.class }, (proxy, method, args) -> "getPrimaryKey".equals(method.getName()) ? keys.get(bean) : null));
		keys.put(bean, key);
		return bean;
	}

	/** Creates a stock through a pooled writer, which is then on the new entity. */
	public StockBean create(PersistenceManagerImpl writers, String symbol, double price, long volume) throws Exception {
		StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS bean = pooled(writers);
		put(bean, bean.ejbCreate(symbol, price, volume));
		bean.ejbPostCreate(symbol, price, volume);
		return bean;
	}

	/** Puts a finder's bean on the entity it was filled from; its values are the baseline of the next store. */
	public StockBean found(Object instance) {
		CMPBean bean = (CMPBean) instance;
		put(bean, bean.__WL_getPrimaryKey());
		bean.__WL_superEjbLoad();
		return (StockBean) bean;
	}

	static String show(StockBean bean) {
		return bean.symbol + " price " + bean.price + ", year high " + bean.yearHigh + ", year low " + bean.yearLow + ", volume " + bean.volume;
	}

	public static void main(String[] args) throws Exception {
		Container container = new Container(URL);
		PersistenceManagerImpl writers = container.manager(StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.class);
		PersistenceManagerImpl readers = container.manager(StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.class);

		StockBean beas = container.create(writers, "BEAS", 30.5, 1000);
		System.out.println("writer created " + show(beas));
		System.out.println("writer created " + show(container.create(writers, "ORCL", 12.25, 5000)));
		try {
			container.create(writers, "BEAS", 31, 10);
		} catch (PersistenceRuntimeException ex) {
			System.out.println("writer created BEAS again: " + ex.getCause());
		}

		StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS reader = container.pooled(readers);
		System.out.println("reader found " + show(container.found(reader.ejbFindByPrimaryKey("BEAS"))));
		System.out.println("reader found " + show(container.found(reader.ejbFindByPrimaryKey("ORCL"))));
		try {
			reader.ejbFindByPrimaryKey("NONE");
		} catch (FinderException ex) {
			System.out.println("reader found NONE: " + ex);
		}

		beas.price = 33.75;
		beas.ejbStore();
		System.out.println("writer stored BEAS at price " + beas.price);
		container.put(reader, "BEAS").ejbLoad();
		System.out.println("reader loaded " + show(reader));

		StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS writer = container.pooled(writers);
		container.found(writer.ejbFindByPrimaryKey("ORCL")).ejbRemove();
		System.out.println("writer removed ORCL");
		try {
			container.put(reader, "ORCL").ejbLoad();
		} catch (NoSuchEntityException ex) {
			System.out.println("reader loaded ORCL: " + ex);
		}
	}
}
