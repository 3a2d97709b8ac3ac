/*
 * Maps five payment indicators to string codes "0" to "4" in declaration order, exposed through
 * getValor.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum IndicadoPagoEnum implements EnumValue {
    
	NORMAL("0"),
    ALTO_RIESGO("1"),
    CONGRESISTAS("2"),
    CTI("3"),
    AVIADORES("4"),
    ;

	private String valor;

	private IndicadoPagoEnum(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
