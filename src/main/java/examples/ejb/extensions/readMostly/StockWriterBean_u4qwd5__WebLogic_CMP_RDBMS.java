/*
 * Stores a stock entity's symbol, price, yearHigh, yearLow and volume as rows of StockTable keyed
 * by symbol, using JDBC connections supplied and released by a persistence manager. Each container
 * callback saves the current method-state value, sets its own, delegates to the inherited bean
 * logic and restores the saved value in a finally block. ejbCreate inserts a row,
 * ejbFindByPrimaryKey and ejbLoad read one, ejbStore updates it and ejbRemove deletes it. After
 * each load or insert, the four non-key fields are copied into snapshot fields, and ejbStore
 * compares against them so that only changed columns go into the UPDATE and an unchanged bean
 * causes no write. __WL_setup must run before any database method, because every one of them gets
 * its connection from the manager that __WL_setup stores.
 */
package examples.ejb.extensions.readMostly;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.cmp11.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;
import weblogic.utils.Debug;

/**
 * Final subclass that adds the SQL for each persistence callback on top of the inherited bean
 * fields, which it reads and writes through super.
 */
public final class StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS extends StockWriterBean implements weblogic.ejb20.persistence.spi.CMPBean {
	private boolean __WL_isModified[] = new boolean[5];

	private EntityContext __WL_ctx;
	private weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl __WL_pm = null;

	private static boolean __WL_updateable = true;

	private boolean __WL_snapshots_enabled = true;
	/**
	 * Change flags for the four non-key columns, in SET-clause order: 0 price, 1 yearHigh, 2
	 * yearLow, 3 volume; __WL_determineSetString sets them and ejbStore reads and clears them.
	 */
	private boolean __WL_modified[] = new boolean[4];

	/**
	 * Field values as they stood at the last load, insert or store; ejbStore compares the live
	 * fields against these to find changed columns.
	 */
	private double __WL_snap_price;
	private double __WL_snap_yearHigh;
	private double __WL_snap_yearLow;
	private long __WL_snap_volume;

	/**
	 * Each flag is on when its system property is present, whatever its value, and is read once
	 * when the class loads.
	 */
	private static final boolean __WL_debug = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;
	private static final boolean __WL_verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

	private static String EOL = System.getProperty("line.separator");

	public StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS() {
		super();
		__WL_initialize();
	}

	/**
	 * Resets every persistent field to null or zero, so values from an earlier identity of a
	 * pooled instance do not carry over into a create, load or remove.
	 */
	public void __WL_initialize() {
		super.symbol = null;
		super.price = 0;
		super.yearHigh = 0;
		super.yearLow = 0;
		super.volume = 0;
	}

	private void __WL_clear_snapshot_variables() {
	}

	/**
	 * Inserts the current field values as a new row and returns the symbol as the primary key; the
	 * connection and statement are released in every case.
	 */
	private Object __WL_create() throws Exception {
		if (__WL_verbose)
			System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.__WL_create");

		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		String __WL_retVal = null;
		String __WL_key = null;
		try {
			// The key is captured before any SQL runs, so the duplicate check in the catch block
			// can use it even when getting the connection fails.
			__WL_key = super.symbol;
			__WL_conn = __WL_pm.getConnection();
			if (__WL_verbose) {
				System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.__WL_create() got connection " + __WL_conn);
			}

			// create the prepared statement
			String __WL_sql_string = "insert into StockTable (symbol, price, yearHigh, yearLow, volume) values (?, ?, ?, ?, ?)";
			if (__WL_verbose) {
				System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.createMethodName() produced sqlString " + __WL_sql_string);
			}
			__WL_stmt = __WL_conn.prepareStatement(__WL_sql_string);

			// set the parameter
			if (!__WL_pm.setParamNull(__WL_stmt, 1, super.symbol, "symbol")) {
				if ((super.symbol).length() > 4000)
					__WL_stmt.setAsciiStream(1, new ByteArrayInputStream((super.symbol).getBytes()), (super.symbol).length());

				else
					__WL_stmt.setString(1, super.symbol);

			}
			__WL_stmt.setDouble(2, super.price);
			__WL_stmt.setDouble(3, super.yearHigh);
			__WL_stmt.setDouble(4, super.yearLow);
			__WL_stmt.setLong(5, super.volume);

			// execute the statement
			if (__WL_stmt.executeUpdate() != 1)
				throw new Exception("Bean with primary key: '" + __WL_key + "' not created.");

			// The snapshot matches the row just written, so a store in the same transaction with
			// no further changes writes nothing.
			if (__WL_snapshots_enabled)
				__WL_take_snapshot();
			__WL_retVal = __WL_key;
		} catch (SQLException ex) {
			// check for duplicate
			if (__WL_verbose) {
				System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.__WL_create() checking for duplicate key " + __WL_conn);
			}
			// On a failed insert, an existing row with the same symbol turns the error into
			// DuplicateKeyException; if the row is absent, or the lookup itself fails, the
			// original SQLException is thrown instead.
			boolean __WL_found;
			try {
				__WL_found = __WL_exists(__WL_key);
			} catch (Exception e) {
				// the duplicate check failed, report the original error
				throw ex;
			}
			if (__WL_found) {
				throw new DuplicateKeyException("Bean with primary key: '" + __WL_key + "' already exists.");
			} else {
				throw ex;
			}
		} finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, null);
		}

		return __WL_retVal;
	}

	/**
	 * Returns true when at least one StockTable row has the given symbol; the key must be a String
	 * or the cast fails, and checked exceptions come back wrapped in PersistenceRuntimeException.
	 */
	private boolean __WL_exists(Object __WL_key) throws Exception {
		if (__WL_verbose)
			System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.exists: " + __WL_key);
		java.sql.Connection __WL_conn = null;
		java.sql.PreparedStatement __WL_stmt = null;
		java.sql.ResultSet __WL_rs = null;
		try {
			// define object
			String __WL_key1 = (String) __WL_key;

			// get connection
			__WL_conn = __WL_pm.getConnection();

			// create the prepared statement
			__WL_stmt = __WL_conn.prepareStatement("select * from StockTable where symbol = ?");

			// set the parameter
			if (!__WL_pm.setParamNull(__WL_stmt, 1, __WL_key1, "symbol")) {
				if (__WL_key1.length() > 4000)
					__WL_stmt.setAsciiStream(1, new ByteArrayInputStream(__WL_key1.getBytes()), __WL_key1.length());

				else
					__WL_stmt.setString(1, __WL_key1);

			}

			// get the row
			__WL_rs = __WL_stmt.executeQuery();

			// determine if a bean was found
			if (__WL_rs.next()) {
				if (__WL_verbose)
					System.out.println("exists returning true");
				return true;
			} else {
				if (__WL_verbose)
					System.out.println("exists returning false");
				return false;
			}
		} catch (RuntimeException ex) {
			if (__WL_debug) {
				System.out.println("throwing runtime exception");
			}
			throw ex;
		} catch (Exception ex) {
			if (__WL_debug) {
				System.out.println("throwing ejbeception");
			}
			throw new PersistenceRuntimeException(ex);
		} finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
	}

	/**
	 * Builds the SET clause from the fields that differ from their snapshots, setting the matching
	 * __WL_modified flags and moving each changed snapshot to the current value. Returns null when
	 * nothing differs. Example: with price 10.0 changed to 12.5 and volume 100 changed to 150, the
	 * result is "price = ?, volume = ?" and flags 0 and 3 are set.
	 */
	private String __WL_determineSetString() {
		// Without snapshots every column is written, and ejbStore then binds all four values.
		if (!__WL_snapshots_enabled)
			return "price = ?, yearHigh = ?, yearLow = ?, volume = ?";
		boolean setAll = true;
		boolean firstSet = false;
		StringBuffer setString = new StringBuffer(200);
		__WL_modified[0] = ((super.price) != __WL_snap_price);
		if (__WL_modified[0]) {
			setAll = false;
			__WL_snap_price = super.price;
			// firstSet stays false until the first changed column is appended, so a comma goes
			// only between entries.
			if (firstSet)
				setString.append(", ");
			else
				firstSet = true;
			setString.append("price = ?");
		}
		__WL_modified[1] = ((super.yearHigh) != __WL_snap_yearHigh);
		if (__WL_modified[1]) {
			setAll = false;
			__WL_snap_yearHigh = super.yearHigh;
			if (firstSet)
				setString.append(", ");
			else
				firstSet = true;
			setString.append("yearHigh = ?");
		}
		__WL_modified[2] = ((super.yearLow) != __WL_snap_yearLow);
		if (__WL_modified[2]) {
			setAll = false;
			__WL_snap_yearLow = super.yearLow;
			if (firstSet)
				setString.append(", ");
			else
				firstSet = true;
			setString.append("yearLow = ?");
		}
		__WL_modified[3] = ((super.volume) != __WL_snap_volume);
		if (__WL_modified[3]) {
			setAll = false;
			__WL_snap_volume = super.volume;
			if (firstSet)
				setString.append(", ");
			else
				firstSet = true;
			setString.append("volume = ?");
		}
		if (setAll) {
			return null;
		} else {
			return setString.toString();
		}
	}

	/**
	 * Keeps the persistence manager that supplies connections to every query in this class.
	 */
	public void __WL_setup(Map __WL_rdbms_infos, weblogic.ejb20.persistence.spi.PersistenceManager __WL_pm) {
		this.__WL_pm = (PersistenceManagerImpl) __WL_pm;
	}

	public void __WL_store(boolean __WL_isActivating) {
	}

	/**
	 * Returns a fresh copy of the array, or null for a null argument.
	 */
	private byte[] __WL_snapshot_byte_array(byte b[]) {
		if (b == null) {
			return null;
		}

		byte copy[] = new byte[b.length];
		System.arraycopy(b, 0, copy, 0, b.length);
		return copy;
	}

	/**
	 * Prints the length and then each byte on its own line, or a marker line for a null array.
	 */
	private void __WL_print_byte_array(byte b[]) {
		if (b != null) {
			Debug.say("Length: " + b.length);
			for (int i = 0; i < b.length; i++)
				Debug.say("** b[" + i + "] = " + b[i]);

		} else {
			Debug.say("** NULL **");
		}
	}

	/**
	 * Clears every change flag and records the current non-key fields; symbol is not recorded
	 * because it is the key and never appears in the SET clause.
	 */
	private void __WL_take_snapshot() {
		for (int i = 0; i < __WL_modified.length; i++)
			__WL_modified[i] = false;

		__WL_snap_price = super.price;
		__WL_snap_yearHigh = super.yearHigh;
		__WL_snap_yearLow = super.yearLow;
		__WL_snap_volume = super.volume;

	}

	public Object __WL_getPrimaryKey() {
		return super.symbol;
	}

	private EJBContext __WL_EJBContext;

	public void __WL_setEJBContext(EJBContext ctx) {
		__WL_EJBContext = ctx;
	}

	public EJBContext __WL_getEJBContext() {
		return __WL_EJBContext;
	}

	/**
	 * Always throws, because entity beans are not allowed bean-managed transactions.
	 */
	public Transaction __WL_getBeanManagedTransaction() {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public void __WL_setBeanManagedTransaction(Transaction _t) {
		throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
	}

	public EntityContext __WL_getEntityContext() {
		return null;
	}

	public PersistenceManager __WL_getPersistenceManager() {
		return null;
	}

	private int __WL_method_state;

	public void __WL_setMethodState(int __WL_state) {
		__WL_method_state = __WL_state;
	}

	public int __WL_getMethodState() {
		return __WL_method_state;
	}

	private boolean __WL_busy = false;

	public boolean __WL_isBusy() {
		return __WL_busy;
	}

	public void __WL_setBusy(boolean __WL_bool) {
		__WL_busy = __WL_bool;
	}

	/**
	 * Runs the inherited ejbLoad and takes a snapshot without reading any row, so the snapshot
	 * records whatever field values are currently held.
	 */
	public void __WL_superEjbLoad() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(16384);
			super.ejbLoad();

			// take a snapshot
			if (__WL_snapshots_enabled)
				__WL_take_snapshot();
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	/**
	 * Copies all five fields, the key included, from another instance of this class; an argument
	 * of any other type fails the cast, and the resulting runtime exception is rethrown unchanged.
	 */
	public void __WL_copyFrom(CMPBean bean) {
		StockBean __WL_bean;
		try {
			__WL_bean = (StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS) bean;
		} catch (RuntimeException ex) {
			if (__WL_debug) {
				System.out.println("throwing runtime exception");
			}
			throw ex;
		} catch (Exception ex) {
			if (__WL_debug) {
				System.out.println("throwing ejbeception");
			}
			throw new PersistenceRuntimeException(ex);
		}
		super.volume = __WL_bean.volume;
		super.yearLow = __WL_bean.yearLow;
		super.price = __WL_bean.price;
		super.symbol = __WL_bean.symbol;
		super.yearHigh = __WL_bean.yearHigh;
	}

	/**
	 * Keeps the context, which ejbLoad, ejbStore and ejbRemove use to look up the primary key of
	 * the row they act on.
	 */
	public void setEntityContext(EntityContext __WL_bean) {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(1);
			super.setEntityContext(__WL_bean);
			this.__WL_ctx = __WL_bean;
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	public void unsetEntityContext() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(2);
			super.unsetEntityContext();
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	public void ejbActivate() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(32);
			super.ejbActivate();
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	/**
	 * Clears the fields, runs the inherited ejbCreate, then inserts whatever field values it
	 * leaves. Every checked exception from the insert, DuplicateKeyException included, reaches the
	 * caller wrapped in PersistenceRuntimeException.
	 */
	public String ejbCreate(String symbol, double price, long volume) {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(4);
			this.__WL_initialize();
			super.ejbCreate(symbol, price, volume);

			try {
				return (String) this.__WL_create();
			} catch (RuntimeException ex) {
				if (__WL_debug) {
					System.out.println("throwing runtime exception");
				}
				throw ex;
			} catch (Exception ex) {
				if (__WL_debug) {
					System.out.println("throwing ejbeception");
				}
				throw new PersistenceRuntimeException(ex);
			}

		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	/**
	 * Reads the row whose symbol matches the key into a bean taken from the manager's pool and
	 * returns that bean. Missing rows give ObjectNotFoundException, and other failures give a
	 * FinderException carrying the stack trace as text.
	 */
	public Object ejbFindByPrimaryKey(String __WL_pk) throws FinderException {
		if (__WL_verbose) {
			Debug.say("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.findByPrimaryKey");
		}

		Connection __WL_conn = null;
		PreparedStatement __WL_stmt = null;
		ResultSet __WL_rs = null;

		// get a connection
		try {
			__WL_conn = __WL_pm.getConnection();
		} catch (Exception ex) {
			// The statement and result set are still null at this point; only the connection
			// attempt has run.
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
			throw new FinderException("Couldn't get connection: " + RDBMSUtils.throwable2StackTrace(ex));
		}

		String __WL_query = "SELECT symbol, price, yearHigh, yearLow, volume FROM StockTable  WHERE (? = symbol)";
		if (__WL_verbose) {
			System.out.println("Finder produced statement string " + __WL_query);
		}

		try {
			// prepare the statement
			__WL_stmt = __WL_conn.prepareStatement(__WL_query);

			// set the parameter
			if (__WL_pk == null)
				__WL_stmt.setNull(1, Types.VARCHAR);
			else
				__WL_stmt.setString(1, __WL_pk);

			// execute the query
			__WL_rs = __WL_stmt.executeQuery();

			if (!__WL_rs.next()) {
				if (__WL_verbose) {
					Debug.say("Throwing FinderException because bean wasn't found.");
				}
				throw new ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
			}

			// fill a pooled bean from the result set
			StockBean __WL_bean = (StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS) __WL_pm.getBeanFromPool();
			__WL_bean.volume = 0L;
			__WL_bean.yearLow = 0.0;
			__WL_bean.price = 0.0;
			__WL_bean.symbol = null;
			__WL_bean.yearHigh = 0.0;
			__WL_bean.symbol = __WL_rs.getString(1);
			if (__WL_rs.wasNull())
				__WL_bean.symbol = null;
			__WL_bean.price = __WL_rs.getDouble(2);
			__WL_bean.yearHigh = __WL_rs.getDouble(3);
			__WL_bean.yearLow = __WL_rs.getDouble(4);
			__WL_bean.volume = __WL_rs.getLong(5);
			return __WL_bean;
		} catch (FinderException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new FinderException("Problem in findByPrimaryKey while preparing or executing statement: '" + __WL_stmt + "': " + EOL
					+ RDBMSUtils.throwable2StackTrace(ex));
		} catch (Exception ex) {
			throw new FinderException("Exception raised in findByPrimaryKey " + EOL + RDBMSUtils.throwable2StackTrace(ex));
		} finally {
			__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
		}
	}

	/**
	 * Refreshes every field from the row named by the context's primary key, then runs the
	 * inherited ejbLoad and takes a snapshot, so a later ejbStore writes only what changed after
	 * this load.
	 */
	public void ejbLoad() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(16384);
			// clear out any old fields
			this.__WL_initialize();

			try {
				if (__WL_verbose) {
					Debug.say("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.ejbLoad" + __WL_ctx.getPrimaryKey());
				}

				Connection __WL_conn = null;
				PreparedStatement __WL_stmt = null;
				ResultSet __WL_rs = null;
				try {
					String pk = (String) __WL_ctx.getPrimaryKey();

					// get a connection
					__WL_conn = __WL_pm.getConnection();

					// prepare the statement
					__WL_stmt = __WL_conn
							.prepareStatement("select symbol, price, yearHigh, yearLow, volume from  StockTable where symbol = ?");

					// set the parameter
					if (!__WL_pm.setParamNull(__WL_stmt, 1, pk, "symbol")) {
						if (pk.length() > 4000)
							__WL_stmt.setAsciiStream(1, new ByteArrayInputStream(pk.getBytes()), pk.length());

						else
							__WL_stmt.setString(1, pk);

					}

					// execute the query
					__WL_rs = __WL_stmt.executeQuery();

					// initialize the fields from the result set
					if (__WL_rs.next()) {
						super.symbol = __WL_rs.getString(1);
						if (__WL_rs.wasNull())
							super.symbol = null;
						super.price = __WL_rs.getDouble(2);
						super.yearHigh = __WL_rs.getDouble(3);
						super.yearLow = __WL_rs.getDouble(4);
						super.volume = __WL_rs.getLong(5);
					} else {
						if (__WL_verbose) {
							Debug.say("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.ejbLoad could not  find primary key " + pk);
						}
						// A row deleted since the key was obtained surfaces here as
						// NoSuchEntityException, which the RuntimeException clause below rethrows
						// unchanged.
						throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
					}
				} finally {
					__WL_pm.releaseResources(__WL_conn, __WL_stmt, __WL_rs);
				}
			} catch (RuntimeException ex) {
				if (__WL_debug) {
					System.out.println("throwing runtime exception");
				}
				throw ex;
			} catch (Exception ex) {
				if (__WL_debug) {
					System.out.println("throwing ejbeception");
				}
				throw new PersistenceRuntimeException(ex);
			}

			super.ejbLoad();

			// take a snapshot
			if (__WL_snapshots_enabled)
				__WL_take_snapshot();
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	public void ejbPostCreate(String symbol, double price, long volume) {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(8);
			super.ejbPostCreate(symbol, price, volume);
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	public void ejbPassivate() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(64);
			super.ejbPassivate();

			// NULL the object
			this.__WL_initialize();
			__WL_clear_snapshot_variables();
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	/**
	 * Runs the inherited ejbStore first so that changes it makes are part of the comparison, then
	 * updates only the changed columns of the row for the context's key.
	 */
	public void ejbStore() {

		final int __WL_oldMethodState = __WL_getMethodState();
		try {
			__WL_setMethodState(32768);

			if (__WL_verbose) {
				System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.ejbStore " + __WL_ctx.getPrimaryKey());
			}

			super.ejbStore();

			// check for updateability
			String setString = __WL_determineSetString();

			// if setString is null then we are read-only
			if (setString == null) {
				if (__WL_verbose) {
					Debug.say("** Skipping database write for" + "read-only transaction");
				}

				return;
			}

			if (__WL_updateable) {
				if (__WL_verbose) {
					Debug.say("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.ejbStore: bean is updatable.");
				}

				Connection __WL_conn = null;
				PreparedStatement __WL_stmt = null;

				try {
					String pk = (String) __WL_ctx.getPrimaryKey();

					// build sql string
					String __WL_sql_string = "UPDATE StockTable SET " + setString + " WHERE symbol = ?";

					if (__WL_verbose) {
						Debug.say("sql: " + __WL_sql_string);
					}

					// get a connection
					__WL_conn = __WL_pm.getConnection();

					// prepare the statement
					__WL_stmt = __WL_conn.prepareStatement(__WL_sql_string);

					// set the fields in the prepared statement
					int index = 1;

					if (!__WL_snapshots_enabled || __WL_modified[0]) {
						__WL_stmt.setDouble(index++, super.price);
						__WL_modified[0] = false;
					}
					if (!__WL_snapshots_enabled || __WL_modified[1]) {
						__WL_stmt.setDouble(index++, super.yearHigh);
						__WL_modified[1] = false;
					}
					if (!__WL_snapshots_enabled || __WL_modified[2]) {
						__WL_stmt.setDouble(index++, super.yearLow);
						__WL_modified[2] = false;
					}
					if (!__WL_snapshots_enabled || __WL_modified[3]) {
						__WL_stmt.setLong(index++, super.volume);
						__WL_modified[3] = false;
					}

					// set primary key in the where clause
					if (!__WL_pm.setParamNull(__WL_stmt, index, pk, "symbol")) {
						if (pk.length() > 4000)
							__WL_stmt.setAsciiStream(index, new ByteArrayInputStream(pk.getBytes()), pk.length());

						else
							__WL_stmt.setString(index, pk);

					}
					int __WL_rowCount = __WL_stmt.executeUpdate();

					// if this wasn't successful then throw an exception
					if (__WL_rowCount == 0) {
						throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
					}

				} catch (RuntimeException ex) {
					if (__WL_debug) {
						System.out.println("throwing runtime exception");
					}
					throw ex;
				} catch (Exception ex) {
					if (__WL_debug) {
						System.out.println("throwing ejbeception");
					}
					throw new PersistenceRuntimeException(ex);
				} finally {
					// The statement is closed and the connection handed back separately here; a
					// failure while doing so becomes an EJBException.
					try {
						if (__WL_stmt != null) {
							__WL_stmt.close();
						}
						__WL_pm.releaseConnection(__WL_conn);
					} catch (Exception ex) {
						if (__WL_debug) {
							ex.printStackTrace();
						}
						throw new EJBException(ex);
					}

				} // end finally
			} // end if updateable

		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	/**
	 * Runs the inherited ejbRemove, clears the fields, then deletes the row for the context's key;
	 * the key comes from the context because the fields have just been cleared.
	 */
	public void ejbRemove() {
		final int __WL_oldMethodState = __WL_getMethodState();
		try {

			__WL_setMethodState(16);
			if (__WL_verbose) {
				System.out.println("StockWriterBean_u4qwd5__WebLogic_CMP_RDBMS.ejbRemove " + __WL_ctx.getPrimaryKey());
			}

			super.ejbRemove();

			Connection __WL_conn = null;
			PreparedStatement __WL_stmt = null;
			try {
				this.__WL_initialize();

				// define the pk.
				String pk = (String) __WL_ctx.getPrimaryKey();

				// get a connection
				__WL_conn = __WL_pm.getConnection();

				// prepare the statement
				__WL_stmt = __WL_conn.prepareStatement("delete from StockTable where symbol = ?");

				// set the parameter
				if (!__WL_pm.setParamNull(__WL_stmt, 1, pk, "symbol")) {
					if (pk.length() > 4000)
						__WL_stmt.setAsciiStream(1, new ByteArrayInputStream(pk.getBytes()), pk.length());

					else
						__WL_stmt.setString(1, pk);

				}

				// execute the delete
				if (__WL_stmt.executeUpdate() == 0) {
					throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
				}
			} catch (RuntimeException ex) {
				if (__WL_debug) {
					System.out.println("throwing runtime exception");
				}
				throw ex;
			} catch (Exception ex) {
				if (__WL_debug) {
					System.out.println("throwing ejbeception");
				}
				throw new PersistenceRuntimeException(ex);
			} finally {
				__WL_pm.releaseResources(__WL_conn, __WL_stmt, null);
			} // end finally
		} finally {
			__WL_setMethodState(__WL_oldMethodState);
		}
	}

	public void ejbRemoveWithoutDBUpdate() throws RemoveException {
	}

	/**
	 * Adds only this bean to __WL_blks.
	 */
	public void makeCascadeDelList(Map __WL_removeTable, List __WL_blks, List __WL_notdone, boolean __WL_canCascadeDelete) throws Exception {
		__WL_blks.add(this);
	}
} // end class definition
