/*
 * Gives each planilla state a one-digit string code, "0" through "6" in declaration order,
 * returned by getValor; codes are text, so compare them as Strings.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

@SuppressWarnings("rawtypes")
public enum EstadoPlanilla implements EnumValue {
    SIN_PAGAR("0"),
    SIN_PAGAR_RELIQUIDAR_INTERES("1"),
    PAGA_SIN_ARCHIVOS_SALIDA("2"),
    PAGA("3"),
    SEGURO_SOCIAL("4"),
    SIN_PAGAR_LISTA_PARA_PAGO("5"),
    BLOQUEADA("6"),
    ;
    private String valor;

	private EstadoPlanilla(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
    
    
}
