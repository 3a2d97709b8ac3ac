/*
 * Pairs each identification type with a two-letter code from getValor and a display name from
 * getNombre; only the code is part of EnumValue.
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoIdentificacion implements EnumValue {
	NIT("NI", "NIT"),
    CEDULA_DE_CIUDADANIA("CC", "Cedula de Ciudadania"),
    CEDULA_DE_EXTRANGERIA("CE", "Cedula de Extranjeria"),
    CARNE_DIPLOMATICO("CD", "Carné de Diplomático"),
    REGISTRO_CIVIL("RC","Registro Civil"),
    PASAPORTE("PA", "Pasaporte"),
    PERMISO_ESPECIAL("PE", "Permiso Especial"),
    TARJETA_DE_IDENTIDAD("TI", "Tarjeta de Identidad"),
    SALVO_CONDUCTO("SC","Salvo Conducto de Permanencia"),
    ;
    
	private String valor;
	/**
	 * Display text holding accented letters such as in "Carné de Diplomático", so the source
	 * encoding used at compile time decides how they read.
	 */
	private String nombre;

	private TipoIdentificacion(String valor, String nombre) {
		this.valor = valor;
		this.nombre = nombre;
	}

	@Override
	public String getValor() {
		return valor;
	}

	public String getNombre() {
		return nombre;
	}
	
	
}
