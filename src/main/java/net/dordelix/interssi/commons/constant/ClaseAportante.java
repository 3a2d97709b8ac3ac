/*
 * Lists contributor classes, each with a one-letter code that getValor returns for the EnumValue
 * interface.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum ClaseAportante implements EnumValue {
	
	MAS_DE_200_COTIZANTES("A"),
	MENOS_DE_200_COTIZANTES("B"),
	LEY_500_DE_2006_PIMES("C"),
	LEY_1429("D"),
	INDEPENDIENTES("I")
	;

	private String valor;

	private ClaseAportante(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
