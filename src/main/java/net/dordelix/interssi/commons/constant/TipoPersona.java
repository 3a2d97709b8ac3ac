/*
 * Two person kinds, natural and juridical, coded "N" and "J" through getValor.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoPersona implements EnumValue {
	NATURAL("N"),
	JURIDICA("J");
	
	private String valor;

	private TipoPersona(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
