package net.dordelix.validaciones.estructura;

/**
 * Extends Linea with cotizacion, fund and UPC totals plus an ibc. Every value is long and 0 until
 * set.
 */
public class LineaRegistroTipo39 extends Linea{
	
	private long totalCotizacion;
	private long totalFondoSolidaridad;
	private long totalFondoSubsustencia;
	/**
	 * Stored as given; this class does not compute it from the other totals.
	 */
	private long netoAportes;
	private long totalUPC;
	/**
	 * The obligatoria and voluntaria totals are kept separately from totalCotizacion above, and no
	 * setter keeps the three in agreement.
	 */
	private long totalCotizacionObligatoria;
	private long totalCotizacionVoluntaria;
	private long totalAportesFosyga;
	private long ibc;
	
	
	
	/**
	 * @return the totalCotizacion
	 */
	public long getTotalCotizacion() {
		return totalCotizacion;
	}
	/**
	 * @param totalCotizacion the totalCotizacion to set
	 */
	public void setTotalCotizacion(long totalCotizacion) {
		this.totalCotizacion = totalCotizacion;
	}
	/**
	 * @return the totalFondoSolidaridad
	 */
	public long getTotalFondoSolidaridad() {
		return totalFondoSolidaridad;
	}
	/**
	 * @param totalFondoSolidaridad the totalFondoSolidaridad to set
	 */
	public void setTotalFondoSolidaridad(long totalFondoSolidaridad) {
		this.totalFondoSolidaridad = totalFondoSolidaridad;
	}
	/**
	 * @return the totalFondoSubsustencia
	 */
	public long getTotalFondoSubsustencia() {
		return totalFondoSubsustencia;
	}
	/**
	 * @param totalFondoSubsustencia the totalFondoSubsustencia to set
	 */
	public void setTotalFondoSubsustencia(long totalFondoSubsustencia) {
		this.totalFondoSubsustencia = totalFondoSubsustencia;
	}
	/**
	 * @return the netoAportes
	 */
	public long getNetoAportes() {
		return netoAportes;
	}
	/**
	 * @param netoAportes the netoAportes to set
	 */
	public void setNetoAportes(long netoAportes) {
		this.netoAportes = netoAportes;
	}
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
	 * @return the totalCotizacionObligatoria
	 */
	public long getTotalCotizacionObligatoria() {
		return totalCotizacionObligatoria;
	}
	/**
	 * @param totalCotizacionObligatoria the totalCotizacionObligatoria to set
	 */
	public void setTotalCotizacionObligatoria(long totalCotizacionObligatoria) {
		this.totalCotizacionObligatoria = totalCotizacionObligatoria;
	}
	/**
	 * @return the totalCotizacionVoluntaria
	 */
	public long getTotalCotizacionVoluntaria() {
		return totalCotizacionVoluntaria;
	}
	/**
	 * @param totalCotizacionVoluntaria the totalCotizacionVoluntaria to set
	 */
	public void setTotalCotizacionVoluntaria(long totalCotizacionVoluntaria) {
		this.totalCotizacionVoluntaria = totalCotizacionVoluntaria;
	}
	/**
	 * @return the totalAportesFosyga
	 */
	public long getTotalAportesFosyga() {
		return totalAportesFosyga;
	}
	/**
	 * @param totalAportesFosyga the totalAportesFosyga to set
	 */
	public void setTotalAportesFosyga(long totalAportesFosyga) {
		this.totalAportesFosyga = totalAportesFosyga;
	}
	/**
	 * @return the ibc
	 */
	public long getIbc() {
		return ibc;
	}
	/**
	 * @param ibc the ibc to set
	 */
	public void setIbc(long ibc) {
		this.ibc = ibc;
	}
	
	

}
