package net.dordelix.validaciones.estructura;

/**
 * Totals line that adds voluntary contribution totals, fund totals and their interest to
 * LineaTotales. All six values are long and start at 0.
 */
public class LineaRegistroTipo3 extends LineaTotales{
	
	private long totalCotizacionVolAfiliado;
	private long totalCotizacionVolAportante;
	private long totalAporteSolidaridad;
	private long totalAporteSusbsistencia;
	/**
	 * Interest is held apart from the totals above. Nothing here adds it to them, so any
	 * total-plus-interest figure must be computed by the caller.
	 */
	private long interesesSolidaridad;
	private long interesesSubsistencia;
	
	
	/**
	 * @return the totalCotizacionVolAfiliado
	 */
	public long getTotalCotizacionVolAfiliado() {
		return totalCotizacionVolAfiliado;
	}
	/**
	 * @param totalCotizacionVolAfiliado the totalCotizacionVolAfiliado to set
	 */
	public void setTotalCotizacionVolAfiliado(long totalCotizacionVolAfiliado) {
		this.totalCotizacionVolAfiliado = totalCotizacionVolAfiliado;
	}
	/**
	 * @return the totalCotizacionVolAportante
	 */
	public long getTotalCotizacionVolAportante() {
		return totalCotizacionVolAportante;
	}
	/**
	 * @param totalCotizacionVolAportante the totalCotizacionVolAportante to set
	 */
	public void setTotalCotizacionVolAportante(long totalCotizacionVolAportante) {
		this.totalCotizacionVolAportante = totalCotizacionVolAportante;
	}
	/**
	 * @return the totalAporteSolidaridad
	 */
	public long getTotalAporteSolidaridad() {
		return totalAporteSolidaridad;
	}
	/**
	 * @param totalAporteSolidaridad the totalAporteSolidaridad to set
	 */
	public void setTotalAporteSolidaridad(long totalAporteSolidaridad) {
		this.totalAporteSolidaridad = totalAporteSolidaridad;
	}
	/**
	 * @return the totalAporteSusbsistencia
	 */
	public long getTotalAporteSusbsistencia() {
		return totalAporteSusbsistencia;
	}
	/**
	 * @param totalAporteSusbsistencia the totalAporteSusbsistencia to set
	 */
	public void setTotalAporteSusbsistencia(long totalAporteSusbsistencia) {
		this.totalAporteSusbsistencia = totalAporteSusbsistencia;
	}
	/**
	 * @return the interesesSolidaridad
	 */
	public long getInteresesSolidaridad() {
		return interesesSolidaridad;
	}
	/**
	 * @param interesesSolidaridad the interesesSolidaridad to set
	 */
	public void setInteresesSolidaridad(long interesesSolidaridad) {
		this.interesesSolidaridad = interesesSolidaridad;
	}
	/**
	 * @return the interesesSubsistencia
	 */
	public long getInteresesSubsistencia() {
		return interesesSubsistencia;
	}
	/**
	 * @param interesesSubsistencia the interesesSubsistencia to set
	 */
	public void setInteresesSubsistencia(long interesesSubsistencia) {
		this.interesesSubsistencia = interesesSubsistencia;
	}
	
	
	
}
