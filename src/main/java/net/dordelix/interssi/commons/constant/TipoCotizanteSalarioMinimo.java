/*
 * Lists contributor types by numeric codes that skip values (12, 19, 21 up to 58), so a lookup
 * must compare getValor, not ordinal; unlike most enums here it does not implement EnumValue.
 */
package net.dordelix.interssi.commons.constant;

public enum TipoCotizanteSalarioMinimo {
	APRENDIZ_DEL_SENA_EN_ETAPA_LECTIVA(12),
	APRENDICES_DEL_SENA_EN_ETAPA_PRODUCTIVA(19),
	ESTUDIANTES_DE_POSTGRADO_EN_SALUD_DECRETO190(21),
	APORTANTE_SOLO_RIESGOS_LABORALES(23),
	BENEFICIARIO_DEL_FONDO_DE_SOLIDARIDAD_PENSIONAL(33),
	COTIZANTE_PAGO_SOLO_SALUD_ARTICULO_2_LEY1250(42),
	COTIZANTE_VOLUNTARIO_A_PENSIONES_CON_PAGO_POR_TERCERO(43),
	COTIZANTE_DEPENDIENTE_DE_EMPLEO_DE_EMERGENCIA_CON_DURACION_MAYOR_O_IGUAL_A_UN_MES(44),
	BENERFICIARIO_DEL_MECANISMO_DE_PROTECCION_AL_CESANTE(52),
	AFILIADO_PARTICIPE(53),
	AFILIADO_PARTICIPE_DEPENDIENTE(55),
	PREPENSIONADO_CON_APORTE_OPCIONAL_A_PENSION(56),
	ESTUDIANTES_PRACTICAS_LABORALES_SECTOR_PUBLICO(58)
	;
	
	/**
	 * Boxed Integer, so compare getValor results with equals rather than ==.
	 */
	private Integer valor;

	private TipoCotizanteSalarioMinimo(Integer valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public Integer getValor() {
		return valor;
	}
	
	
}
