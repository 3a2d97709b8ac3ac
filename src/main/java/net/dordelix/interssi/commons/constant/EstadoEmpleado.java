/*
 * Two employee states, active and inactive, each stored and read back as a one-letter code.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum EstadoEmpleado implements EnumValue{

	ACTIVO("A"),
	INACTIVO("I");
	
	private String valor;

	private EstadoEmpleado(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
