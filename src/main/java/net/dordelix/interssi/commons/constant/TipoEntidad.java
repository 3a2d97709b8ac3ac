/*
 * Lists five entity types with codes "1" to "5", each one above its ordinal, e.g. PRIVADA gives
 * "2" at ordinal 1.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoEntidad implements EnumValue {
    PUBLICA("1"),
    PRIVADA("2"),
    MIXTA("3"),
    ORGANISMOS_MULTILATERALES("4"),
    ENTIDADES_DE_DERECHO_PUBLICO_NO_SOMETIDAS_A_LA_LEGISLACION_COLOMBIANA("5"),
    ;
    private String valor;

	private TipoEntidad(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
    
    
}
