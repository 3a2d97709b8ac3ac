/*
 * Wraps a string fixed at construction and returns it as the EnumValue value.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.pila.misc.EnumValue;

class EnumValueimp implements EnumValue {
	private String valor;

	public EnumValueimp(String valor) {
		super();
		this.valor = valor;
	}

	@Override
	public String getValor() {
		return this.valor;
	}
}
