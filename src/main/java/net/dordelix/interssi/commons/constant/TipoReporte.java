/*
 * Lists four report types with codes "0" to "3", matching their ordinals; NINGUNO carries "0".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoReporte implements EnumValue {
    NINGUNO("0"),
    CERTIFICADO_PAGO("1"),
    CON_IBCS("2"),
    SINIBCS("3"),
    ;

	private String valor;

	private TipoReporte(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
