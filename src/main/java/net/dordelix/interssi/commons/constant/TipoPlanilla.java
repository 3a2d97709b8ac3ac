/*
 * Gives each planilla type a one-letter code returned by getValor; the letters follow neither
 * declaration order nor the alphabet, e.g. NORMAL is "E", so lookups must match on the code.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoPlanilla implements EnumValue {
    NORMAL("E"),
    INDEPENDIENTES_Y_AGREMIADOS("Y"),
    SERVICIO_DOMESTICO("S"),
    INDEPENDIENTES("I"),
    EMPLEADOS_ULTIMOS_7_DIAS("A"),
    MORA("M"),
    CORRECCION("N"),
    MADRES_COMUNITARIAS("H"),
    SISTEMA_GENERAL_PARTICIPACIONES("T"),
    FALTANTE_SISTEMA_GENERAL_PARTICIPACIONES("F"),
    SENTENCIA_JUDICIAL("J"),
    ;

	private String valor;

	private TipoPlanilla(String valor) {
		this.valor = valor;
	}

	@Override
	public String getValor() {
		return this.valor;
	}
    
    
}
