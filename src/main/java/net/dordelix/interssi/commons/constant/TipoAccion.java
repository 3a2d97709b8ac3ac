/*
 * Lists five action types with codes "0" to "4" in declaration order; NINGUNO carries "0".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoAccion implements EnumValue {
    NINGUNO("0"),
    CONCORDATO("1"),
    RE_ESTRUCTURACION("2"),
    LIQUIDACION("3"),
    CESE_ACTIVIDADES("4"),
    ;

	private String valor;

	private TipoAccion(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
