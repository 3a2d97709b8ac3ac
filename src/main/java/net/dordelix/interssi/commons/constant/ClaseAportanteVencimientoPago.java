/*
 * Holds three constants whose code strings equal their own names, read back through getValor for
 * EnumValue.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum ClaseAportanteVencimientoPago implements EnumValue {
    
	G("G"),
    GC("GC"),
    PI("PI"),
    ;

	private String valor;

	private ClaseAportanteVencimientoPago(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
