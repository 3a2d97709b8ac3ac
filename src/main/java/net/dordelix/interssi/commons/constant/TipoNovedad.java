/*
 * Lists seventeen novelty types with codes "1" to "17", each one above its ordinal; codes mix one
 * and two characters, so sorting getValor as text puts "10" before "2".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum TipoNovedad implements EnumValue {
    INGRESO("1"),
    RETIRO("2"),
    TRASLADO_DESDE_OTRA_EPS("3"),
    TRASLADO_A_OTRA_EPS("4"),
    TRASLADO_DESDE_OTRA_AFP("5"),
    TRASLADO_A_OTRA_AFP("6"),
    VARIACION_PERMANENTE_DEL_SALARIO("7"),
    CAMBIO_DE_TARIFA_ESPECIAL("8"),
    VARIACION_TRANSITORIA_DEL_SALARIO("9"),
    /**
     * First two-digit code: ordinal 9, code "10".
     */
    SUSPENSION_TEMPORAL_DEL_CONTRATO("10"),
    INCAPACIDAD_GENERAL("11"),
    LICENCIA_DE_MATERNIDAD("12"),
    VACACIONES("13"),
    APORTE_VOLUNTARIO("14"),
    INCAPACIDAD_POR_ENFERMEDAD_PROFESIONAL("15"),
    VARIACION_CENTROS_DE_TRABAJO("16"),
    TRASLADO_A_OTRA_CAJA_DE_COMPENSACION("17"),
    ;

	private String valor;

	private TipoNovedad(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
    
}
