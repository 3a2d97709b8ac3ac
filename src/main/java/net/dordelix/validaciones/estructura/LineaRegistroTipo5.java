package net.dordelix.validaciones.estructura;

/**
 * Totals line that adds UPC totals, interest and two subtotals to LineaTotales. All values are
 * long and 0 until set.
 */
public class LineaRegistroTipo5 extends LineaTotales{
	
	private long totalUPC;
	private long interesesUPC;
	private long subtotalCotizacion;
	private long subtotalUPC;
	/**
	 * This is a long here but an int in LineaRegistroTipo12, so moving the value there needs a
	 * narrowing cast.
	 */
	private long numeroAfiliadosUPC;
	
	
	/**
	 * @return the totalUPC
	 */
	public long getTotalUPC() {
		return totalUPC;
	}
	/**
	 * @param totalUPC the totalUPC to set
	 */
	public void setTotalUPC(long totalUPC) {
		this.totalUPC = totalUPC;
	}
	/**
	 * @return the interesesUPC
	 */
	public long getInteresesUPC() {
		return interesesUPC;
	}
	/**
	 * @param interesesUPC the interesesUPC to set
	 */
	public void setInteresesUPC(long interesesUPC) {
		this.interesesUPC = interesesUPC;
	}
	/**
	 * @return the subtotalCotizacion
	 */
	public long getSubtotalCotizacion() {
		return subtotalCotizacion;
	}
	/**
	 * @param subtotalCotizacion the subtotalCotizacion to set
	 */
	public void setSubtotalCotizacion(long subtotalCotizacion) {
		this.subtotalCotizacion = subtotalCotizacion;
	}
	/**
	 * @return the subtotalUPC
	 */
	public long getSubtotalUPC() {
		return subtotalUPC;
	}
	/**
	 * @param subtotalUPC the subtotalUPC to set
	 */
	public void setSubtotalUPC(long subtotalUPC) {
		this.subtotalUPC = subtotalUPC;
	}
	/**
	 * @return the numeroAfiliadosUPC
	 */
	public long getNumeroAfiliadosUPC() {
		return numeroAfiliadosUPC;
	}
	/**
	 * @param numeroAfiliadosUPC the numeroAfiliadosUPC to set
	 */
	public void setNumeroAfiliadosUPC(long numeroAfiliadosUPC) {
		this.numeroAfiliadosUPC = numeroAfiliadosUPC;
	}
	
	
}
