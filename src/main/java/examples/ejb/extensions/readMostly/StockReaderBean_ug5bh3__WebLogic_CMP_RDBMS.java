/*
 * Maps a stock entity, keyed by its symbol string, onto rows of StockTable through JDBC, adding
 * the SQL that creates, finds, loads, stores and deletes those rows to StockBean's fields and
 * lifecycle callbacks. Connections, statements and pooled instances come from the persistence
 * manager passed to __WL_setup, which must run before any database method, and finally blocks hand
 * them back. Creating and loading take a snapshot of the four non-key fields. ejbStore later diffs
 * the fields against that snapshot, so it writes only the changed columns or skips the write when
 * nothing changed. Each lifecycle callback records a method-state code while it runs and restores
 * the previous code afterwards.
 */
package examples.ejb.extensions.readMostly;

import java.io.ByteArrayInputStream;
import java.sql.SQLException;

import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;

import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceRuntimeException;

/**
 * Final subclass of StockBean: the inherited fields symbol, price, yearHigh, yearLow and volume
 * hold the persistent state, and the CMPBean methods are the entry points the persistence manager
 * calls.
 */
public final
  class
    StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS
      extends
        StockBean
      implements
        CMPBean
{

    //
    // Member variables
    //

    private static String EOL;
    /**
     * Static flag set true at class load; ejbStore sends an UPDATE only while it is true.
     */
    private static boolean __WL_updateable;
    /**
     * When true, fields are diffed against snapshots so ejbStore writes only changed columns; only
     * the constructor sets it, always to true.
     */
    private boolean __WL_snapshots_enabled;
    /**
     * One dirty flag per non-key column, in the order price, yearHigh, yearLow, volume.
     * __WL_determineSetString sets these flags, and __WL_take_snapshot and ejbStore's binding loop
     * clear them.
     */
    private boolean[] __WL_modified;
    /**
     * Snapshot values hold the non-key columns as last loaded, inserted or diffed, and
     * __WL_determineSetString compares the live fields against them.
     */
    private double __WL_snap_price;
    private double __WL_snap_yearHigh;
    private double __WL_snap_yearLow;
    private long __WL_snap_volume;
    private javax.ejb.EJBContext __WL_EJBContext;
    /**
     * Code of the callback now running; each callback saves the old code, sets its own and
     * restores the old one in a finally block, so the code is right again even after an exception.
     */
    private int __WL_method_state;
    /**
     * Only __WL_setBusy writes this flag and only __WL_isBusy reads it; nothing else in this class
     * consults it.
     */
    private boolean __WL_busy;
    /**
     * Entity context stored by setEntityContext; ejbLoad, ejbStore and ejbRemove take the primary
     * key from it, so it must be set before any of them runs.
     */
    private javax.ejb.EntityContext __WL_ctx;
    private boolean[] isModified;
    /**
     * Supplies connections, pooled bean instances and null-parameter binding; null until
     * __WL_setup assigns it, so database methods called earlier fail.
     */
    private weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl __WL_pm;
    /**
     * Debug and verbose switches are fixed once at class load and turn on when the system property
     * is present, whatever its value.
     */
    private static final boolean __WL_debug;
    private static final boolean __WL_verbose;

    //
    // Member functions
    //

    static
    {
        // Platform line separator, used to split finder exception messages.
        EOL = java.lang.System.getProperty("line.separator");
        __WL_updateable = true;
        __WL_debug = (java.lang.System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null);
        __WL_verbose = (java.lang.System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null);
    }

    /**
     * Allocates the flag arrays and resets the inherited fields through __WL_initialize; the
     * snapshots stay zero until a load or create takes them.
     */
    public
    StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS()
    {
        __WL_busy = false;
        __WL_snapshots_enabled = true;
        isModified = new boolean[5];
        __WL_pm = null;
        __WL_modified = new boolean[4];
        __WL_initialize();
    }

    /**
     * Has an empty body, so the call from ejbPassivate leaves the snapshot values unchanged.
     */
    private void __WL_clear_snapshot_variables()
    {
    }

    /**
     * Copies all five persistent fields from another instance of this class; any other CMPBean
     * fails the cast with ClassCastException, which the first catch clause rethrows as it is.
     */
    public void __WL_copyFrom(weblogic.ejb20.persistence.spi.CMPBean cmpbean)
    {
        StockBean stockbean;
        try
        {
            stockbean = (StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS)cmpbean;
        }
        catch(RuntimeException runtimeexception)
        {
            if(__WL_debug)
                java.lang.System.out.println("throwing runtime exception");
            throw runtimeexception;
        }
        catch(Exception exception)
        {
            if(__WL_debug)
                java.lang.System.out.println("throwing ejbeception");
            throw new PersistenceRuntimeException(exception);
        }
        // The copy is field by field, so this instance keeps its own snapshots and dirty flags.
        super.volume = stockbean.volume;
        super.yearLow = stockbean.yearLow;
        super.price = stockbean.price;
        super.symbol = stockbean.symbol;
        super.yearHigh = stockbean.yearHigh;
    }

    /**
     * Inserts the current field values as a new row and returns the symbol as the primary key. On
     * SQLException it queries for an existing row, so that a key collision becomes
     * DuplicateKeyException and any other SQL error is rethrown as it was.
     */
    private java.lang.Object __WL_create()
        throws java.lang.Exception
    {
        if(__WL_verbose)
            System.out.println("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.__WL_create");
        java.sql.Connection connection = null;
        java.sql.PreparedStatement preparedstatement = null;
        java.lang.String s = null;
        try
        {
            // The key is captured first so that the error messages and the duplicate check can use
            // it even when the insert fails.
            s = super.symbol;
            connection = __WL_pm.getConnection();
            if(__WL_verbose)
                System.out.println((new StringBuffer())
                    .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.__WL_create() got connection ")
                    .append(connection)
                    .toString());
            java.lang.String s1 = "insert into StockTable (symbol, price, yearHigh, yearLow, volume) values (?, ?, ?, ?, ?)";
            if(__WL_verbose)
                System.out.println((new StringBuffer())
                    .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.createMethodName() produced sqlString ")
                    .append(s1)
                    .toString());
            preparedstatement = connection.prepareStatement(s1);
            // When setParamNull returns false the symbol is bound here: a symbol longer than 4000
            // characters goes in as an ASCII stream, and a shorter one, such as a 4-character
            // ticker, through setString. __WL_exists, ejbLoad, ejbRemove and ejbStore bind the key
            // the same way.
            if(!__WL_pm.setParamNull(preparedstatement, 1, super.symbol, "symbol"))
            {
                if(super.symbol.length() > 4000)
                    preparedstatement.setAsciiStream(1, new ByteArrayInputStream(super.symbol.getBytes()), super.symbol.length());
                else
                    preparedstatement.setString(1, super.symbol);
            }
            preparedstatement.setDouble(2, super.price);
            preparedstatement.setDouble(3, super.yearHigh);
            preparedstatement.setDouble(4, super.yearLow);
            preparedstatement.setLong(5, super.volume);
            // Exactly one row must be inserted. Any other count throws a plain Exception, which is
            // not an SQLException and so skips the duplicate-key check.
            if(preparedstatement.executeUpdate() != 1)
                throw new Exception((new StringBuffer())
                    .append("Bean with primary key: '")
                    .append(s)
                    .append("' not created.")
                    .toString());
            // Snapshotting right after the insert means an ejbStore with no field changes finds
            // nothing to write.
            if(__WL_snapshots_enabled)
                __WL_take_snapshot();
            return s;
        }
        catch(SQLException sqlexception)
        {
            if(__WL_verbose)
                System.out.println((new StringBuffer())
                    .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.__WL_create() checking for duplicate key ")
                    .append(connection)
                    .toString());
            boolean exists;
            try
            {
                // If the existence check itself fails, the original SQL error is rethrown instead
                // of the check's error.
                exists = __WL_exists(s);
            }
            catch(java.lang.Exception exception)
            {
                throw sqlexception;
            }
            if(exists)
                throw new DuplicateKeyException((new StringBuffer())
                    .append("Bean with primary key: '")
                    .append(s)
                    .append("' already exists.")
                    .toString());
            throw sqlexception;
        }
        finally
        {
            // Runs on success and on failure; the result set is null because an insert returns
            // none.
            __WL_pm.releaseResources(connection, preparedstatement, null);
        }
    }

    /**
     * Builds the SET clause of ejbStore's UPDATE. With snapshots off it lists all four columns.
     * Otherwise it includes only the fields that differ from their snapshots, recording each one
     * in __WL_modified. It returns null when no field differs.
     */
    private java.lang.String __WL_determineSetString()
    {
        if(!__WL_snapshots_enabled)
            return "price = ?, yearHigh = ?, yearLow = ?, volume = ?";
        // flag stays true until some column differs, and flag1 records whether a comma must go
        // before the next assignment.
        boolean flag = true;
        boolean flag1 = false;
        java.lang.StringBuffer stringbuffer = new StringBuffer(200);
        // Uses != on doubles, so a field holding NaN always counts as changed, because NaN never
        // equals itself.
        __WL_modified[0] = super.price != __WL_snap_price;
        if(__WL_modified[0])
        {
            flag = false;
            // The snapshot takes the new value at once, so calling this method again before any
            // field changes returns null.
            __WL_snap_price = super.price;
            if(flag1)
                stringbuffer.append(", ");
            else
                flag1 = true;
            stringbuffer.append("price = ?");
        }
        __WL_modified[1] = super.yearHigh != __WL_snap_yearHigh;
        if(__WL_modified[1])
        {
            flag = false;
            __WL_snap_yearHigh = super.yearHigh;
            if(flag1)
                stringbuffer.append(", ");
            else
                flag1 = true;
            stringbuffer.append("yearHigh = ?");
        }
        __WL_modified[2] = super.yearLow != __WL_snap_yearLow;
        if(__WL_modified[2])
        {
            flag = false;
            __WL_snap_yearLow = super.yearLow;
            if(flag1)
                stringbuffer.append(", ");
            else
                flag1 = true;
            stringbuffer.append("yearLow = ?");
        }
        __WL_modified[3] = super.volume != __WL_snap_volume;
        if(__WL_modified[3])
        {
            flag = false;
            __WL_snap_volume = super.volume;
            if(flag1)
                stringbuffer.append(", ");
            else
                flag1 = true;
            stringbuffer.append("volume = ?");
        }
        // If only price and volume differ, the result is "price = ?, volume = ?"; null tells
        // ejbStore to skip the write.
        if(flag)
            return null;
        return stringbuffer.toString();
    }

    /**
     * Selects by symbol and reports whether any row came back. A non-String key raises
     * ClassCastException, which is rethrown as it is, while checked errors such as SQLException
     * come back wrapped in PersistenceRuntimeException.
     */
    private boolean __WL_exists(java.lang.Object obj)
        throws java.lang.Exception
    {
        if(__WL_verbose)
            System.out.println((new StringBuffer())
                .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.exists: ")
                .append(obj)
                .toString());
        java.sql.Connection connection = null;
        java.sql.PreparedStatement preparedstatement = null;
        java.sql.ResultSet resultset = null;
        try
        {
            java.lang.String s = (java.lang.String)obj;
            connection = __WL_pm.getConnection();
            preparedstatement = connection.prepareStatement("select * from StockTable where symbol = ?");
            if(!__WL_pm.setParamNull(preparedstatement, 1, s, "symbol"))
            {
                if(s.length() > 4000)
                    preparedstatement.setAsciiStream(1, new ByteArrayInputStream(s.getBytes()), s.length());
                else
                    preparedstatement.setString(1, s);
            }
            resultset = preparedstatement.executeQuery();
            // Only whether a first row exists matters; the column values are not read.
            if(resultset.next())
            {
                if(__WL_verbose)
                    java.lang.System.out.println("exists returning true");
                return true;
            }
            if(__WL_verbose)
                java.lang.System.out.println("exists returning false");
            return false;
        }
        catch(RuntimeException runtimeexception)
        {
            if(__WL_debug)
                java.lang.System.out.println("throwing runtime exception");
            throw runtimeexception;
        }
        catch(java.lang.Exception exception)
        {
            if(__WL_debug)
                java.lang.System.out.println("throwing ejbeception");
            throw new PersistenceRuntimeException(exception);
        }
        finally
        {
            // All three resources are released, including those still null when an early step
            // failed.
            __WL_pm.releaseResources(connection, preparedstatement, resultset);
        }
    }

    /**
     * Always throws, like __WL_setBeanManagedTransaction; this entity bean supports no
     * bean-managed transaction.
     */
    public javax.transaction.Transaction __WL_getBeanManagedTransaction()
    {
        throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
    }

    /**
     * Returns the context stored by __WL_setEJBContext, which is held apart from __WL_ctx.
     */
    public javax.ejb.EJBContext __WL_getEJBContext()
    {
        return __WL_EJBContext;
    }

    public javax.ejb.EntityContext __WL_getEntityContext()
    {
        return null;
    }

    public int __WL_getMethodState()
    {
        return __WL_method_state;
    }

    public weblogic.ejb20.persistence.spi.PersistenceManager __WL_getPersistenceManager()
    {
        return null;
    }

    /**
     * The primary key is the symbol field itself, so it is null until a load, create or copy fills
     * it.
     */
    public java.lang.Object __WL_getPrimaryKey()
    {
        return super.symbol;
    }

    /**
     * Resets the five persistent fields to Java defaults but leaves the snapshots and dirty flags
     * alone; the constructor, ejbLoad, ejbPassivate, ejbRemove and the finder all call it.
     */
    public void __WL_initialize()
    {
        super.volume = 0L;
        super.yearLow = 0.0D;
        super.price = 0.0D;
        super.symbol = null;
        super.yearHigh = 0.0D;
    }

    public boolean __WL_isBusy()
    {
        return __WL_busy;
    }

    /**
     * Debug dump: prints the length and then one line per byte as a signed decimal, so a byte of
     * 0xFF prints as -1; a null array prints a single marker line.
     */
    private void __WL_print_byte_array(byte[] abyte0)
    {
        if(abyte0 != null)
        {
            weblogic.utils.Debug.say((new StringBuffer())
                .append("Length: ")
                .append(abyte0.length)
                .toString());
            for(int i = 0; i < abyte0.length; i++)
                weblogic.utils.Debug.say((new StringBuffer())
                    .append("** b[")
                    .append(i)
                    .append("] = ")
                    .append(abyte0[i])
                    .toString());

        } else
        {
            weblogic.utils.Debug.say("** NULL **");
        }
    }

    public void __WL_setBeanManagedTransaction(javax.transaction.Transaction transaction)
    {
        throw new weblogic.utils.AssertionError("Entity beans can't have bean-managed transactions");
    }

    /**
     * Only stores the flag; __WL_isBusy returns it.
     */
    public void __WL_setBusy(boolean flag)
    {
        __WL_busy = flag;
    }

    public void __WL_setEJBContext(javax.ejb.EJBContext ejbcontext)
    {
        __WL_EJBContext = ejbcontext;
    }

    public void __WL_setMethodState(int i)
    {
        __WL_method_state = i;
    }

    /**
     * Keeps the persistence manager after casting it to the RDBMS implementation, so any other
     * implementation fails with ClassCastException; the map argument is not used.
     */
    public void __WL_setup(java.util.Map map, weblogic.ejb20.persistence.spi.PersistenceManager persistencemanager)
    {
        __WL_pm = (weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl)persistencemanager;
    }

    /**
     * Returns a fresh copy of the array, or null for a null input, so later changes to the source
     * leave the copy alone.
     */
    private byte[] __WL_snapshot_byte_array(byte[] abyte0)
    {
        if(abyte0 == null)
            return null;
        byte[] abyte1 = new byte[abyte0.length];
        System.arraycopy(abyte0, 0, abyte1, 0, abyte0.length);
        return abyte1;
    }

    public void __WL_store(boolean flag)
    {
    }

    /**
     * Runs StockBean's ejbLoad under state code 16384 without reading the database, then snapshots
     * the current fields so the next ejbStore diffs against them.
     */
    public void __WL_superEjbLoad()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 16384;
            super.ejbLoad();
            if(__WL_snapshots_enabled)
                __WL_take_snapshot();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * Clears every dirty flag and records the four current non-key values as the baseline for
     * __WL_determineSetString.
     */
    private void __WL_take_snapshot()
    {
        for(int i = 0; i < __WL_modified.length; i++)
            __WL_modified[i] = false;

        __WL_snap_price = super.price;
        __WL_snap_yearHigh = super.yearHigh;
        __WL_snap_yearLow = super.yearLow;
        __WL_snap_volume = super.volume;
    }

    /**
     * Sets state code 32 while StockBean's ejbActivate runs; no database work is done here.
     */
    public void ejbActivate()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 32;
            super.ejbActivate();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * Selects the row for the symbol and returns a pooled instance filled from it, not this
     * instance. A missing row throws ObjectNotFoundException, and SQL or other failures throw
     * FinderException carrying the stack trace as text.
     */
    public java.lang.Object ejbFindByPrimaryKey(java.lang.String s)
        throws javax.ejb.FinderException
    {
        if(__WL_verbose)
            weblogic.utils.Debug.say("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.findByPrimaryKey");
        java.sql.Connection connection = null;
        java.sql.PreparedStatement preparedstatement = null;
        java.sql.ResultSet resultset = null;
        try
        {
            // A failure to get a connection releases the still-null resources and reports the
            // cause as FinderException.
            connection = __WL_pm.getConnection();
        }
        catch(java.lang.Exception exception)
        {
            __WL_pm.releaseResources(connection, preparedstatement, resultset);
            throw new FinderException((new StringBuffer())
                .append("Couldn't get connection: ")
                .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(exception))
                .toString());
        }
        java.lang.String s1 = "SELECT symbol, price, yearHigh, yearLow, volume FROM StockTable  WHERE (? = symbol)";
        if(__WL_verbose)
            java.lang.System.out.println((new StringBuffer())
                .append("Finder produced statement string ")
                .append(s1)
                .toString());
        StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS stockreaderbean = null;
        try
        {
            preparedstatement = connection.prepareStatement(s1);
            // Under SQL rules "? = symbol" with NULL matches no row, so a null key always ends in
            // ObjectNotFoundException.
            if(s == null)
                preparedstatement.setNull(1, java.sql.Types.VARCHAR);
            else
                preparedstatement.setString(1, s);
            resultset = preparedstatement.executeQuery();
            if(resultset.next())
            {
                // The pooled instance is reset before its fields are set, and no snapshot is taken
                // on it here.
                stockreaderbean = (StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS)__WL_pm.getBeanFromPool();
                stockreaderbean.__WL_initialize();
                stockreaderbean.symbol = resultset.getString(1);
                if(resultset.wasNull())
                    stockreaderbean.symbol = null;
                stockreaderbean.price = resultset.getDouble(2);
                stockreaderbean.yearHigh = resultset.getDouble(3);
                stockreaderbean.yearLow = resultset.getDouble(4);
                stockreaderbean.volume = resultset.getLong(5);
                return stockreaderbean;
            }
            if(__WL_verbose)
                weblogic.utils.Debug.say("Throwing FinderException because bean wasn't found.");
            throw new ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
        }
        catch(FinderException finderexception)
        {
            // ObjectNotFoundException is a FinderException, so this clause passes it through
            // unwrapped before the broader clauses below can rewrap it.
            throw finderexception;
        }
        catch(SQLException sqlexception)
        {
            // The message includes the statement's text form and the SQL error's stack trace,
            // split by EOL.
            throw new FinderException((new StringBuffer())
                .append("Problem in findByPrimaryKey while preparing or executing statement: '")
                .append(preparedstatement)
                .append("': ")
                .append(EOL)
                .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(sqlexception))
                .toString());
        }
        catch(Exception exception1)
        {
            throw new FinderException((new StringBuffer())
                .append("Exception raised in findByPrimaryKey ")
                .append(EOL)
                .append(weblogic.ejb20.cmp11.rdbms.RDBMSUtils.throwable2StackTrace(exception1))
                .toString());
        }
        finally
        {
            __WL_pm.releaseResources(connection, preparedstatement, resultset);
        }
    }

    /**
     * Reads the row for the context's key into the fields, calls StockBean's ejbLoad afterwards so
     * it sees the loaded values, and snapshots last so the next diff starts from the stored state.
     */
    public void ejbLoad()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 16384;
            // Fields are reset before the read, so a failed load leaves defaults rather than
            // values from an earlier row.
            __WL_initialize();
            try
            {
                if(__WL_verbose)
                    weblogic.utils.Debug.say((new StringBuffer())
                        .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.ejbLoad")
                        .append(__WL_ctx.getPrimaryKey())
                        .toString());
                java.sql.Connection connection = null;
                java.sql.PreparedStatement preparedstatement = null;
                java.sql.ResultSet resultset = null;
                try
                {
                    java.lang.String s = (java.lang.String)__WL_ctx.getPrimaryKey();
                    connection = __WL_pm.getConnection();
                    preparedstatement = connection.prepareStatement("select symbol, price, yearHigh, yearLow, volume from  StockTable where symbol = ?");
                    if(!__WL_pm.setParamNull(preparedstatement, 1, s, "symbol"))
                    {
                        if(s.length() > 4000)
                            preparedstatement.setAsciiStream(1, new ByteArrayInputStream(s.getBytes()), s.length());
                        else
                            preparedstatement.setString(1, s);
                    }
                    resultset = preparedstatement.executeQuery();
                    // A missing row throws NoSuchEntityException; as a RuntimeException it passes
                    // through the handler below unwrapped.
                    if(!resultset.next())
                    {
                        if(__WL_verbose)
                            weblogic.utils.Debug.say((new StringBuffer())
                                .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.ejbLoad could not  find primary key ")
                                .append(s)
                                .toString());
                        throw new NoSuchEntityException((new StringBuffer())
                            .append("Bean with primary key: '")
                            .append(s)
                            .append("' not found.")
                            .toString());
                    }
                    super.symbol = resultset.getString(1);
                    if(resultset.wasNull())
                        super.symbol = null;
                    super.price = resultset.getDouble(2);
                    super.yearHigh = resultset.getDouble(3);
                    super.yearLow = resultset.getDouble(4);
                    super.volume = resultset.getLong(5);
                }
                finally
                {
                    __WL_pm.releaseResources(connection, preparedstatement, resultset);
                }
            }
            catch(RuntimeException runtimeexception)
            {
                if(__WL_debug)
                    java.lang.System.out.println("throwing runtime exception");
                throw runtimeexception;
            }
            catch(java.lang.Exception exception)
            {
                if(__WL_debug)
                    java.lang.System.out.println("throwing ejbeception");
                throw new PersistenceRuntimeException(exception);
            }
            // This call sits outside the wrapping try, so exceptions from StockBean's ejbLoad
            // propagate without being wrapped.
            super.ejbLoad();
            if(__WL_snapshots_enabled)
                __WL_take_snapshot();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * StockBean's ejbPassivate runs first and still sees the loaded fields; the fields are cleared
     * only afterwards.
     */
    public void ejbPassivate()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 64;
            super.ejbPassivate();
            __WL_initialize();
            __WL_clear_snapshot_variables();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * Calls StockBean's ejbRemove first, while the fields still hold their values, then deletes
     * the row for the context's key; if no row is deleted it throws NoSuchEntityException.
     */
    public void ejbRemove()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 16;
            if(__WL_verbose)
                java.lang.System.out.println((new StringBuffer())
                    .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.ejbRemove ")
                    .append(__WL_ctx.getPrimaryKey())
                    .toString());
            super.ejbRemove();
            java.sql.Connection connection = null;
            java.sql.PreparedStatement preparedstatement = null;
            try
            {
                // The fields are cleared before the DELETE runs, so this instance is left at
                // defaults even when the delete fails.
                __WL_initialize();
                java.lang.String s = (java.lang.String)__WL_ctx.getPrimaryKey();
                connection = __WL_pm.getConnection();
                preparedstatement = connection.prepareStatement("delete from StockTable where symbol = ?");
                if(!__WL_pm.setParamNull(preparedstatement, 1, s, "symbol"))
                {
                    if(s.length() > 4000)
                        preparedstatement.setAsciiStream(1, new ByteArrayInputStream(s.getBytes()), s.length());
                    else
                        preparedstatement.setString(1, s);
                }
                if(preparedstatement.executeUpdate() == 0)
                    throw new NoSuchEntityException((new StringBuffer())
                        .append("Bean with primary key: '")
                        .append(s)
                        .append("' not found.")
                        .toString());
            }
            catch(RuntimeException runtimeexception)
            {
                if(__WL_debug)
                    java.lang.System.out.println("throwing runtime exception");
                throw runtimeexception;
            }
            catch(java.lang.Exception exception)
            {
                if(__WL_debug)
                    java.lang.System.out.println("throwing ejbeception");
                throw new PersistenceRuntimeException(exception);
            }
            finally
            {
                __WL_pm.releaseResources(connection, preparedstatement, null);
            }
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    public void ejbRemoveWithoutDBUpdate()
        throws javax.ejb.RemoveException
    {
    }

    /**
     * Calls StockBean's ejbStore first so its changes are part of the diff, then updates only the
     * changed columns. It leaves through the label with no SQL when nothing changed or updates are
     * off.
     */
    public void ejbStore()
    {
        label0:
        {
            int i = __WL_method_state;
            try
            {
                __WL_method_state = 32768;
                if(__WL_verbose)
                    java.lang.System.out.println((new StringBuffer())
                        .append("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.ejbStore ")
                        .append(__WL_ctx.getPrimaryKey())
                        .toString());
                super.ejbStore();
                java.lang.String s = __WL_determineSetString();
                if(s == null)
                {
                    if(__WL_verbose)
                        weblogic.utils.Debug.say("** Skipping database write forread-only transaction");
                    // Breaking out of label0 skips the rest of the block, while the outer finally
                    // still restores the method state.
                    break label0;
                }
                if(!__WL_updateable)
                    break label0;
                java.sql.Connection connection = null;
                java.sql.PreparedStatement preparedstatement = null;
                if(__WL_verbose)
                    weblogic.utils.Debug.say("StockReaderBean_ug5bh3__WebLogic_CMP_RDBMS.ejbStore: bean is updatable.");
                try
                {
                    java.lang.String s1 = (java.lang.String)__WL_ctx.getPrimaryKey();
                    java.lang.String s2 = (new StringBuffer("UPDATE StockTable SET "))
                        .append(s)
                        .append(" WHERE symbol = ?")
                        .toString();
                    if(__WL_verbose)
                        weblogic.utils.Debug.say((new StringBuffer())
                            .append("sql: ")
                            .append(s2)
                            .toString());
                    connection = __WL_pm.getConnection();
                    preparedstatement = connection.prepareStatement(s2);
                    // k is the next parameter index; each changed column takes one, and the symbol
                    // takes the last. For example, with yearHigh and volume changed they bind at 1
                    // and 2 and the symbol at 3, matching "yearHigh = ?, volume = ? WHERE symbol =
                    // ?". The column order must match __WL_determineSetString.
                    int k = 1;
                    // With snapshots off every column is bound, matching the full SET clause
                    // returned in that case.
                    if(!__WL_snapshots_enabled || __WL_modified[0])
                    {
                        preparedstatement.setDouble(k, super.price);
                        k++;
                        // Each dirty flag is cleared as its value is bound.
                        __WL_modified[0] = false;
                    }
                    if(!__WL_snapshots_enabled || __WL_modified[1])
                    {
                        preparedstatement.setDouble(k, super.yearHigh);
                        k++;
                        __WL_modified[1] = false;
                    }
                    if(!__WL_snapshots_enabled || __WL_modified[2])
                    {
                        preparedstatement.setDouble(k, super.yearLow);
                        k++;
                        __WL_modified[2] = false;
                    }
                    if(!__WL_snapshots_enabled || __WL_modified[3])
                    {
                        preparedstatement.setLong(k, super.volume);
                        k++;
                        __WL_modified[3] = false;
                    }
                    if(!__WL_pm.setParamNull(preparedstatement, k, s1, "symbol"))
                    {
                        if(s1.length() > 4000)
                            preparedstatement.setAsciiStream(k, new ByteArrayInputStream(s1.getBytes()), s1.length());
                        else
                            preparedstatement.setString(k, s1);
                    }
                    // Zero rows updated means the row for this key no longer exists, which is
                    // reported as NoSuchEntityException.
                    if(preparedstatement.executeUpdate() == 0)
                        throw new NoSuchEntityException((new StringBuffer())
                            .append("Bean with primary key: '")
                            .append(s1)
                            .append("' not found.")
                            .toString());
                }
                catch(RuntimeException runtimeexception)
                {
                    if(__WL_debug)
                        java.lang.System.out.println("throwing runtime exception");
                    throw runtimeexception;
                }
                catch(java.lang.Exception exception)
                {
                    if(__WL_debug)
                        java.lang.System.out.println("throwing ejbeception");
                    throw new PersistenceRuntimeException(exception);
                }
                finally
                {
                    // Closes the statement and returns the connection; a failure here becomes
                    // EJBException and replaces any exception already propagating from the try.
                    try
                    {
                        if(preparedstatement != null)
                            preparedstatement.close();
                        __WL_pm.releaseConnection(connection);
                    }
                    catch(java.lang.Exception exception1)
                    {
                        if(__WL_debug)
                            exception1.printStackTrace();
                        throw new EJBException(exception1);
                    }
                }
            }
            finally
            {
                __WL_method_state = i;
            }
        }
    }

    /**
     * Adds only this bean to the deletion list; the map, the second list and the flag are not
     * used, so no related beans are added.
     */
    public void makeCascadeDelList(java.util.Map map, java.util.List list, java.util.List list1, boolean flag)
        throws java.lang.Exception
    {
        list.add(this);
    }

    /**
     * Stores the context after StockBean's callback has run under state code 1; ejbLoad, ejbStore
     * and ejbRemove depend on it.
     */
    public void setEntityContext(javax.ejb.EntityContext entitycontext)
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 1;
            super.setEntityContext(entitycontext);
            __WL_ctx = entitycontext;
        }
        finally
        {
            __WL_method_state = i;
        }
    }

    /**
     * Runs StockBean's unsetEntityContext under state code 2; __WL_ctx is not cleared here.
     */
    public void unsetEntityContext()
    {
        int i = __WL_method_state;
        try
        {
            __WL_method_state = 2;
            super.unsetEntityContext();
        }
        finally
        {
            __WL_method_state = i;
        }
    }

}
