/*
 * Numbers subsystems 1 to 8 through getValor, one above each ordinal: CCF gives 4 at ordinal 3.
 */
package net.dordelix.interssi.commons.constant;

@SuppressWarnings("rawtypes")
public enum Subsistema {

	AFP(1),
	EPS(2),
	ARP(3),
	CCF(4),
	SENA(5),
	ICBF(6),
	MIN(7),
	ESAP(8)
	;
	
	private int valor;

	private Subsistema(int valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public int getValor() {
		return valor;
	}
}
