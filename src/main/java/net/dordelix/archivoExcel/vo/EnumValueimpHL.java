/*
 * Holds one string set in the constructor and returns it unchanged from getValor.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.pila.misc.EnumValue;

class EnumValueimpHL implements EnumValue {
	private String valor;

	public EnumValueimpHL(String valor) {
		super();
		this.valor = valor;
	}

	@Override
	public String getValor() {
		return this.valor;
	}
}
