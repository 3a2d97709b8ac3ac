/*
 * Lists four presentation forms, each with a one-letter code that getValor returns for the
 * EnumValue interface.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum FormaPresentacion implements EnumValue {
    
    UNICO("U"),
    SUCURSAL("S"),
    CONSOLIDADO("C"),
    DEPENDENCIA("D")
    ;

	private String valor;

	private FormaPresentacion(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
