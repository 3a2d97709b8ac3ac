package net.dordelix.validaciones.estructura;

/**
 * Line for late-payment figures; it extends Linea, not LineaTotales. All values are long and 0
 * until set.
 */
public class LineaRegistroTipo36 extends Linea{
	
	/**
	 * A day count, stored as a long like the amounts. No range is checked here, so zero or
	 * negative values are kept as given.
	 */
	private long diasMora;
	private long moraCotizacion;
	private long moraFondoSolidaridad;
	private long moraFondoSubsistencia;
	private long moraUPC;
	private long moraCotizacionVoluntaria;
	/**
	 * Not derived from the other mora fields; it holds whatever the setter received.
	 */
	private long moraTotalCotizacion;
	
	
	/**
	 * @return the diasMora
	 */
	public long getDiasMora() {
		return diasMora;
	}
	/**
	 * @param diasMora the diasMora to set
	 */
	public void setDiasMora(long diasMora) {
		this.diasMora = diasMora;
	}
	/**
	 * @return the moraCotizacion
	 */
	public long getMoraCotizacion() {
		return moraCotizacion;
	}
	/**
	 * @param moraCotizacion the moraCotizacion to set
	 */
	public void setMoraCotizacion(long moraCotizacion) {
		this.moraCotizacion = moraCotizacion;
	}
	/**
	 * @return the moraFondoSolidaridad
	 */
	public long getMoraFondoSolidaridad() {
		return moraFondoSolidaridad;
	}
	/**
	 * @param moraFondoSolidaridad the moraFondoSolidaridad to set
	 */
	public void setMoraFondoSolidaridad(long moraFondoSolidaridad) {
		this.moraFondoSolidaridad = moraFondoSolidaridad;
	}
	/**
	 * @return the moraFondoSubsistencia
	 */
	public long getMoraFondoSubsistencia() {
		return moraFondoSubsistencia;
	}
	/**
	 * @param moraFondoSubsistencia the moraFondoSubsistencia to set
	 */
	public void setMoraFondoSubsistencia(long moraFondoSubsistencia) {
		this.moraFondoSubsistencia = moraFondoSubsistencia;
	}
	/**
	 * @return the moraUPC
	 */
	public long getMoraUPC() {
		return moraUPC;
	}
	/**
	 * @param moraUPC the moraUPC to set
	 */
	public void setMoraUPC(long moraUPC) {
		this.moraUPC = moraUPC;
	}
	/**
	 * @return the moraCotizacionVoluntaria
	 */
	public long getMoraCotizacionVoluntaria() {
		return moraCotizacionVoluntaria;
	}
	/**
	 * @param moraCotizacionVoluntaria the moraCotizacionVoluntaria to set
	 */
	public void setMoraCotizacionVoluntaria(long moraCotizacionVoluntaria) {
		this.moraCotizacionVoluntaria = moraCotizacionVoluntaria;
	}
	/**
	 * @return the moraTotalCotizacion
	 */
	public long getMoraTotalCotizacion() {
		return moraTotalCotizacion;
	}
	/**
	 * @param moraTotalCotizacion the moraTotalCotizacion to set
	 */
	public void setMoraTotalCotizacion(long moraTotalCotizacion) {
		this.moraTotalCotizacion = moraTotalCotizacion;
	}
	
	
}
