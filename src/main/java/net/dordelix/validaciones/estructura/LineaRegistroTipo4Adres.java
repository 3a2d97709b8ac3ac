package net.dordelix.validaciones.estructura;

/**
 * Extends Linea rather than LineaTotales. numeroPlanillasPagas is an int count, and the four
 * amounts are long and start at 0.
 */
public class LineaRegistroTipo4Adres extends Linea{
	
	private int numeroPlanillasPagas;
	private long totalCotizacion;
	/**
	 * Each interest amount sits beside its base, totalCotizacion or totalUPC, and is never added
	 * to it here.
	 */
	private long totalInteresesCotizacion;
	private long totalUPC;
	private long totalInteresUPC;
	
	/**
	 * @return the numeroPlanillasPagas
	 */
	public int getNumeroPlanillasPagas() {
		return numeroPlanillasPagas;
	}
	/**
	 * @param numeroPlanillasPagas the numeroPlanillasPagas to set
	 */
	public void setNumeroPlanillasPagas(int numeroPlanillasPagas) {
		this.numeroPlanillasPagas = numeroPlanillasPagas;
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
	 * @return the totalInteresesCotizacion
	 */
	public long getTotalInteresesCotizacion() {
		return totalInteresesCotizacion;
	}
	/**
	 * @param totalInteresesCotizacion the totalInteresesCotizacion to set
	 */
	public void setTotalInteresesCotizacion(long totalInteresesCotizacion) {
		this.totalInteresesCotizacion = totalInteresesCotizacion;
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
	 * @return the totalInteresUPC
	 */
	public long getTotalInteresUPC() {
		return totalInteresUPC;
	}
	/**
	 * @param totalInteresUPC the totalInteresUPC to set
	 */
	public void setTotalInteresUPC(long totalInteresUPC) {
		this.totalInteresUPC = totalInteresUPC;
	}
	
	
}
