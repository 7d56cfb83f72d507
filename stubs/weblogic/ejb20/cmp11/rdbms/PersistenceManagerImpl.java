// Stand-in for the application server's persistence manager of the same name, which can't be had
// here: it opens JDBC connections to one database and hands out bean instances of one class.
package weblogic.ejb20.cmp11.rdbms;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collections;

import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;

public class PersistenceManagerImpl implements PersistenceManager {
	private final String url;
	private final Class<? extends CMPBean> beanClass;

	public PersistenceManagerImpl(String url, Class<? extends CMPBean> beanClass) {
		this.url = url;
		this.beanClass = beanClass;
	}

	public Connection getConnection() throws SQLException {
		return DriverManager.getConnection(url);
	}

	/**
	 * Binds SQL NULL and returns true when the value is null; otherwise binds nothing and returns
	 * false, and the caller binds the value.
	 */
	public boolean setParamNull(PreparedStatement stmt, int index, Object value, String column) throws SQLException {
		if (value != null)
			return false;
		stmt.setNull(index, Types.NULL);
		return true;
	}

	public void releaseResources(Connection conn, PreparedStatement stmt, ResultSet rs) {
		try {
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			if (conn != null)
				conn.close();
		} catch (SQLException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public void releaseConnection(Connection conn) throws SQLException {
		if (conn != null)
			conn.close();
	}

	/**
	 * A new instance of the bean class, set up with this persistence manager.
	 */
	public CMPBean getBeanFromPool() throws Exception {
		CMPBean bean = beanClass.getDeclaredConstructor().newInstance();
		bean.__WL_setup(Collections.emptyMap(), this);
		return bean;
	}
}
