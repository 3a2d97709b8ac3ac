/*
 * Lists contributor subtypes with one-character string codes "0" to "9" in declaration order,
 * returned by getValor for the EnumValue interface; NO_APLICA carries "0".
 */
package net.dordelix.interssi.commons.constant;

import net.dordelix.pila.misc.EnumValue;

public enum SubtipoCotizante implements EnumValue {
	NO_APLICA("0"),
    DEPENDIENTE_PENSIONADO_POR_VEJEZ_ACTIVO("1"),
    INDEPENDIENTE_PENSIONADO_POR_VEJEZ_ACTIVO("2"),
    COTIZANTE_NO_OBLIGADO_A_COTIZACION_DE_PENSIONES_POR_EDAD("3"),
    COTIZANTE_CON_REQUISITOS_CUMPLIDOS_PARA_PENSION("4"),
    COTIZANTE_A_QUIEN_SE_LE_HA_RECOCIDO_INDEMNIZACION_SUSTITUTIVA_O_DEVOLUCION_DE_SALDOS("5"),
    COTIZANTE_PERTENECIENTE_A_UN_REGIMEN_DE_PENSIONES_EXCEPTUADO_O_A_ENTIDADES_AUTORIZADAS_PARA_RECIBIR_APORTES_EXCLUSIVAMENTE_DE_UN_GRUPO_DE_SUS_PROPIOS_TRABAJADORES("6"),
    AFILIADO_AL_AHORRO_PROGRAMADO_DE_LARGO_PLAZO_Y_COTIZANTE_AL_REGIMEN_CONTRIBUTIVO_DE_SALUD("7"),
    AFILIADO_AL_AHORRO_PROGRAMADO_DE_LARGO_PLAZO_Y_NO_COTIZANTE_AL_REGIMEN_CONTRIBUTIVO_DE_SALUD("8"),
	/**
	 * As the last constant its code "9" equals its ordinal 9, as for every code here; inserting a
	 * constant earlier would shift ordinals but not codes.
	 */
	COTIZANTE_PENSIONADO_MESADA_SUPERIOR_A_25_SMLMV("9"),
    ;

	private String valor;

	private SubtipoCotizante(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
