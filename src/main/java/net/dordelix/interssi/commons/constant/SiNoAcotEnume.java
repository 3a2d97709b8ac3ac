/*
 * Restricts a yes/no flag to two constants whose getValor codes are "S" and "N".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum SiNoAcotEnume implements EnumValue {

	SI("S"),
	NO("N");
	
	private String valor;

	private SiNoAcotEnume(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
}
