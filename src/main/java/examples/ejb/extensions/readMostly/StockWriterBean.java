package examples.ejb.extensions.readMostly;

/**
 * The stock bean that creates entities. yearHigh and yearLow start at zero.
 */
public class StockWriterBean extends StockBean {
	/**
	 * Sets the fields it is given. As for any container-managed bean, the key comes back from the
	 * persistence subclass's insert, so this returns null.
	 */
	public String ejbCreate(String symbol, double price, long volume) {
		this.symbol = symbol;
		this.price = price;
		this.volume = volume;
		return null;
	}

	public void ejbPostCreate(String symbol, double price, long volume) {
	}
}
