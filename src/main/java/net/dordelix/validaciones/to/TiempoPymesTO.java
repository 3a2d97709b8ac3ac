package net.dordelix.validaciones.to;

/**
 * Tiempo transcurrido desde la fecha de instalacion de un aportante Pyme, en anos, meses y dias.
 * Sin registro en registrados_pymes queda en cero.
 */
public class TiempoPymesTO {

	private int ano;
	private int mes;
	private int dia;

	/**
	 * @param ano
	 *            the ano to set
	 */
	public void setAno(int ano) {
		this.ano = ano;
	}

	/**
	 * @param mes
	 *            the mes to set
	 */
	public void setMes(int mes) {
		this.mes = mes;
	}

	/**
	 * @param dia
	 *            the dia to set
	 */
	public void setDia(int dia) {
		this.dia = dia;
	}
}
