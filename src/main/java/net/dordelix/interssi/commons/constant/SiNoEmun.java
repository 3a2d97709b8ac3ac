/*
 * Adds three codes to "S" and "N"; ESP's code is a single space, so trimmed input never matches
 * it.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum SiNoEmun implements EnumValue {

	SI("S"),
	NO("N"),
	X("X"),
	ESP(" "),
	C("C");
	
	private String valor;

	private SiNoEmun(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
}
