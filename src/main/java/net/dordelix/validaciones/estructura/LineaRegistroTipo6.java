package net.dordelix.validaciones.estructura;

/**
 * Adds only subtotalCotizacion, a long starting at 0, to LineaTotales.
 */
public class LineaRegistroTipo6 extends LineaTotales{
	
	private long subtotalCotizacion;

	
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
	
	
}
