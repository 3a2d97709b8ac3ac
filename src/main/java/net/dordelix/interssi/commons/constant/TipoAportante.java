/*
 * Lists eleven contributor types with two-digit, zero-padded codes "01" to "11"; getValor returns
 * the padded text, so a stored "1" does not equal EMPLEADOR's "01".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoAportante implements EnumValue{
	
	EMPLEADOR("01"),
	ADMINISTRADOR_DE_PENSIONES("02"),
	PAGADOR_DE_PENSIONES("03"),
	PENSIONES_DE_ENTIDADES_O_ENTIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD("04"),
	ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD("05"),
	COOPERATIVA_DE_TRABAJO_ASOCIADO("06"),
	MISION_DIPLOMATICA_CONSULAR_O_DE_ORGANISMOS_MULTILATERALES_NO_SOMETIDOS_A_LA_LEGISLACION_COLOMBIANA("07"),
	ORGANIZACIONES_ADMINISTRADORAS_DEL_PROGRAMA_DE_HOGARES_DE_BIENESTAR("08"),
	INDEPENDIENTE("09"),
	AGREMIACIONES_O_ASOCIACIONES("10"),
	/**
	 * Code "11" is one above this constant's ordinal 10, as each code here is one above its
	 * ordinal.
	 */
	PAGADOR_DE_APORTES_DE_LOS_CONCEJALES_MUNICIPALES_O_DISTRITALES("11")
	;
	
	private String valor;

	private TipoAportante(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
