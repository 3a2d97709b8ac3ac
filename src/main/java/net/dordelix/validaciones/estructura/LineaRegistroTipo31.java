package net.dordelix.validaciones.estructura;

/**
 * Extends Linea directly, not LineaTotales, so none of the shared totals fields apply. Every
 * figure it carries is declared here and starts at 0.
 */
public class LineaRegistroTipo31 extends Linea{
	
	/**
	 * The only int field; the amounts below are long.
	 */
	private int registroTotalAportes;
	private long ibc;
	private long cotizacion;
	private long cotizacionVoluntariaAfiliado;
	private long cotizacionVoluntariaAportante;
	/**
	 * Stored independently of cotizacion and the two voluntary amounts. Setting those does not
	 * update it, so whoever fills this line must keep them consistent.
	 */
	private long totalCotizacion;
	private long fondoSolidaridad;
	private long fondoSubsistenci;
	/**
	 * Likewise set on its own, with no link to the other amounts.
	 */
	private long totalUPC;
	private long totalAporteFosyga;
	
	/**
	 * @return the registroTotalAportes
	 */
	public int getRegistroTotalAportes() {
		return registroTotalAportes;
	}
	/**
	 * @param registroTotalAportes the registroTotalAportes to set
	 */
	public void setRegistroTotalAportes(int registroTotalAportes) {
		this.registroTotalAportes = registroTotalAportes;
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
	/**
	 * @return the cotizacion
	 */
	public long getCotizacion() {
		return cotizacion;
	}
	/**
	 * @param cotizacion the cotizacion to set
	 */
	public void setCotizacion(long cotizacion) {
		this.cotizacion = cotizacion;
	}
	/**
	 * @return the cotizacionVoluntariaAfiliado
	 */
	public long getCotizacionVoluntariaAfiliado() {
		return cotizacionVoluntariaAfiliado;
	}
	/**
	 * @param cotizacionVoluntariaAfiliado the cotizacionVoluntariaAfiliado to set
	 */
	public void setCotizacionVoluntariaAfiliado(long cotizacionVoluntariaAfiliado) {
		this.cotizacionVoluntariaAfiliado = cotizacionVoluntariaAfiliado;
	}
	/**
	 * @return the cotizacionVoluntariaAportante
	 */
	public long getCotizacionVoluntariaAportante() {
		return cotizacionVoluntariaAportante;
	}
	/**
	 * @param cotizacionVoluntariaEmpleado the cotizacionVoluntariaAportante to set
	 */
	public void setCotizacionVoluntariaAportante(long cotizacionVoluntariaEmpleado) {
		this.cotizacionVoluntariaAportante = cotizacionVoluntariaEmpleado;
	}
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
	 * @return the fondoSolidaridad
	 */
	public long getFondoSolidaridad() {
		return fondoSolidaridad;
	}
	/**
	 * @param fondoSolidaridad the fondoSolidaridad to set
	 */
	public void setFondoSolidaridad(long fondoSolidaridad) {
		this.fondoSolidaridad = fondoSolidaridad;
	}
	/**
	 * @return the fondoSubsistenci
	 */
	public long getFondoSubsistenci() {
		return fondoSubsistenci;
	}
	/**
	 * @param fondoSubsistenci the fondoSubsistenci to set
	 */
	public void setFondoSubsistenci(long fondoSubsistenci) {
		this.fondoSubsistenci = fondoSubsistenci;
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
	 * @return the totalAporteFosyga
	 */
	public long getTotalAporteFosyga() {
		return totalAporteFosyga;
	}
	/**
	 * @param totalAporteFosyga the totalAporteFosyga to set
	 */
	public void setTotalAporteFosyga(long totalAporteFosyga) {
		this.totalAporteFosyga = totalAporteFosyga;
	}
	
	
}
