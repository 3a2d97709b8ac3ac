/*
 * Lists seven validation results as string codes "0" to "6"; a stored code must be matched against
 * getValor, though here each code equals its ordinal.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum ResultadoValidacionAportante implements EnumValue {
    OK("0"),
    NO_ES_AGREMIACION("1"),
    OK_ORGANIZACION_SINDICAL("2"),
    NO_ES_ORGANIZACION_SINDICAL("3"),
    NO_ES_COOPERATIVA("4"),
    APORTANTE_REGISTRADO_MAGISTERIO("5"),
    NO_ES_APORTANTE_REGISTRADO_MAGISTERIO("6"),
    ;

	private String valor;

	private ResultadoValidacionAportante(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
