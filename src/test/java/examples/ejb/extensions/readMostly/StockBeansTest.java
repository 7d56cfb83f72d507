/*
 * Tests the two persistence subclasses by calling the bean callbacks in the order a container
 * would, then checking StockTable through plain JDBC. Each test gets its own in-memory H2
 * database, a Container, a persistence manager for readers and one for writers, and a BEAS row
 * (30.5, 0, 0, 1000) created by a writer. The row and update helpers read and change the table
 * directly, so a test can alter a row under a bean. A bean's load, or a finder filled through
 * Container.found, sets the baseline that a later ejbStore compares against.
 */
package examples.ejb.extensions.readMostly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.DuplicateKeyException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import org.junit.Before;
import org.junit.Test;

import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * The jobs of both persistence subclasses, run as the container runs them, on H2 in memory.
 */
public class StockBeansTest {
	/**
	 * Static because JUnit makes a new test instance per method; each setUp bumps it, giving
	 * test1, test2 and so on, so no test sees another's rows.
	 */
	private static int databases;

	private String url;
	private Container container;
	private PersistenceManagerImpl writers;
	private PersistenceManagerImpl readers;
	private StockBean created;

	@Before
	public void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database after its last connection closes; without
		// it the table made by Container would vanish before row or update could reach it.
		url = "jdbc:h2:mem:test" + (++databases) + ";DB_CLOSE_DELAY=-1";
		container = new Container(url);
		writers = container.manager(StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.class);
		readers = container.manager(StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.class);
		// Kept so storeWritesChangedColumnsOnly can show that a just-created bean has nothing to
		// write.
		created = container.create(writers, "BEAS", 30.5, 1000);
	}

	/** The row as "price yearHigh yearLow volume", or null when there is none. */
	private String row(String symbol) throws Exception {
		try (Connection conn = DriverManager.getConnection(url);
				PreparedStatement stmt = conn.prepareStatement("select price, yearHigh, yearLow, volume from StockTable where symbol = ?")) {
			stmt.setString(1, symbol);
			ResultSet rs = stmt.executeQuery();
			// Doubles print through Java's string conversion, so the setUp row reads "30.5 0.0 0.0
			// 1000".
			return rs.next() ? rs.getDouble(1) + " " + rs.getDouble(2) + " " + rs.getDouble(3) + " " + rs.getLong(4) : null;
		}
	}

	private void update(String sql, Object... values) throws Exception {
		try (Connection conn = DriverManager.getConnection(url); PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.executeUpdate();
		}
	}

	/** A reader and a writer, each on the entity BEAS. */
	private StockBean[] both() throws Exception {
		// Fresh pool instances whose contexts return "BEAS" as primary key; reader first, writer
		// second.
		return new StockBean[] { container.put(readers.getBeanFromPool(), "BEAS"), container.put(writers.getBeanFromPool(), "BEAS") };
	}

	@Test
	public void createInsertsTheRowAndRefusesADuplicate() throws Exception {
		StockBean bean = container.create(writers, "ORCL", 12.25, 5000);
		assertEquals("ORCL", bean.symbol);
		assertEquals("12.25 0.0 0.0 5000", row("ORCL"));
		// The second insert fails with DuplicateKeyException wrapped in
		// PersistenceRuntimeException, and the first row stays as it was.
		PersistenceRuntimeException ex = assertThrows(PersistenceRuntimeException.class, () -> container.create(writers, "ORCL", 1, 1));
		assertTrue(ex.getCause() instanceof DuplicateKeyException);
		assertEquals("12.25 0.0 0.0 5000", row("ORCL"));
	}

	@Test
	public void findFillsAPooledBeanOrEndsInObjectNotFound() throws Exception {
		StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS reader = container.pooled(readers);
		StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS writer = container.pooled(writers);
		StockBean[] found = { (StockBean) reader.ejbFindByPrimaryKey("BEAS"), (StockBean) writer.ejbFindByPrimaryKey("BEAS") };
		for (StockBean bean : found) {
			assertEquals("BEAS price 30.5, year high 0.0, year low 0.0, volume 1000", Container.show(bean));
			// found makes the finder's values the baseline, so only the price of 31 differs and is
			// written.
			container.found(bean).price = 31;
			bean.ejbStore();
		}
		assertEquals("31.0 0.0 0.0 1000", row("BEAS"));
		// A null key ends in ObjectNotFoundException like a missing one.
		for (String symbol : new String[] { "NONE", null }) {
			assertThrows(ObjectNotFoundException.class, () -> reader.ejbFindByPrimaryKey(symbol));
			assertThrows(ObjectNotFoundException.class, () -> writer.ejbFindByPrimaryKey(symbol));
		}
	}

	@Test
	public void loadFillsTheContextsEntityOrEndsInNoSuchEntity() throws Exception {
		// Set behind the beans' backs, so a passing load shows ejbLoad reads the row.
		update("update StockTable set yearHigh = ?, yearLow = ? where symbol = ?", 40.0, 20.0, "BEAS");
		for (StockBean bean : both()) {
			bean.ejbLoad();
			assertEquals("BEAS price 30.5, year high 40.0, year low 20.0, volume 1000", Container.show(bean));
		}
		update("delete from StockTable where symbol = ?", "BEAS");
		for (StockBean bean : both()) {
			assertThrows(NoSuchEntityException.class, () -> bean.ejbLoad());
		}
	}

	@Test
	public void storeWritesChangedColumnsOnly() throws Exception {
		StockBean[] beans = both();
		for (StockBean bean : beans) {
			bean.ejbLoad();
			// Trace: the reader loads 30.5 and 1000, the table's volume becomes 1001, the reader
			// stores price 31.5 only; the writer loads 31.5 and 1001, volume becomes 1002, price
			// 32.5. Writing every column would reset volume.
			update("update StockTable set volume = ? where symbol = ?", bean.volume + 1, "BEAS");
			bean.price += 1;
			bean.ejbStore();
		}
		assertEquals("32.5 0.0 0.0 1002", row("BEAS"));
		update("delete from StockTable where symbol = ?", "BEAS");
		// Nothing changed since the last store, or since the create: nothing is written.
		for (StockBean bean : new StockBean[] { beans[0], beans[1], created }) {
			bean.ejbStore();
			// Now a change exists, so the store runs an update that matches no row and ends in
			// NoSuchEntityException.
			bean.yearLow = 3;
			assertThrows(NoSuchEntityException.class, () -> bean.ejbStore());
		}
	}

	@Test
	public void storeBindsInTheOrderOfTheSetClause() throws Exception {
		for (StockBean bean : both()) {
			bean.ejbLoad();
			// Trace: the reader makes yearHigh 2 and volume 1003, the writer 4 and 1006; binding
			// the two in the wrong order would swap them.
			bean.yearHigh += 2;
			bean.volume += 3;
			bean.ejbStore();
		}
		assertEquals("30.5 4.0 0.0 1006", row("BEAS"));
	}

	@Test
	public void removeDeletesTheContextsEntityOrEndsInNoSuchEntity() throws Exception {
		for (StockBean bean : both()) {
			container.create(writers, "ORCL", 12.25, 5000);
			// The bean moves to ORCL, so removal deletes the context's entity; the second remove
			// finds no row, and BEAS stays untouched.
			container.put(bean, "ORCL").ejbRemove();
			assertNull(row("ORCL"));
			assertThrows(NoSuchEntityException.class, () -> bean.ejbRemove());
		}
		assertEquals("30.5 0.0 0.0 1000", row("BEAS"));
	}

	@Test
	public void passivateClearsAndActivateLoadsAgain() throws Exception {
		for (StockBean bean : both()) {
			bean.ejbLoad();
			// Passivation resets every field to its default; only activate followed by load
			// refills them.
			bean.ejbPassivate();
			assertEquals("null price 0.0, year high 0.0, year low 0.0, volume 0", Container.show(bean));
			bean.ejbActivate();
			bean.ejbLoad();
			assertEquals("BEAS price 30.5, year high 0.0, year low 0.0, volume 1000", Container.show(bean));
		}
	}

	@Test
	public void copyFromTakesAllFiveFields() throws Exception {
		StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS reader = container.pooled(readers);
		reader.__WL_copyFrom((CMPBean) reader.ejbFindByPrimaryKey("BEAS"));
		assertEquals("BEAS price 30.5, year high 0.0, year low 0.0, volume 1000", Container.show(reader));
		StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS writer = container.pooled(writers);
		writer.__WL_copyFrom((CMPBean) container.create(writers, "ORCL", 12.25, 5000));
		assertEquals("ORCL price 12.25, year high 0.0, year low 0.0, volume 5000", Container.show(writer));
		// Each subclass copies only from its own class; a reader given to a writer ends in
		// ClassCastException.
		assertThrows(ClassCastException.class, () -> writer.__WL_copyFrom(reader));
	}

	@Test
	public void superEjbLoadMakesTheValuesTheBaseline() throws Exception {
		for (StockBean bean : both()) {
			bean.ejbLoad();
			bean.price = 99;
			((CMPBean) bean).__WL_superEjbLoad();
			bean.ejbStore();
		}
		assertEquals("30.5 0.0 0.0 1000", row("BEAS"));
	}

	@Test
	public void symbolsOver4000CharactersAreStreamed() throws Exception {
		// One character past the 4000 of the test's name; create, store, load and remove must all
		// still match the row.
		String symbol = "S".repeat(4001);
		StockBean bean = container.create(writers, symbol, 1, 2);
		bean.price = 5;
		bean.ejbStore();
		bean.ejbLoad();
		assertEquals(symbol, bean.symbol);
		assertEquals("5.0 0.0 0.0 2", row(symbol));
		bean.ejbRemove();
		assertNull(row(symbol));
	}
}
