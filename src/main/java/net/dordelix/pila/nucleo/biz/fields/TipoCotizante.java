package net.dordelix.pila.nucleo.biz.fields;

/**
 * Tipos de cotizante de la PILA con su código numérico (el campo 2-5 del registro tipo 2).
 */
public enum TipoCotizante {
	DEPENDIENTE(net.dordelix.pila.misc.TipoCotizante.DEPENDIENTE.getValor()),
	DEPENDIENTE_REGIMEN_ESPECIAL_Y_EXCEPCION("30"),
	BENEFICIARIO_FONDO_SOLIDARIDAD_PENSIONAL("33"),
	CONCEJAL_O_EDIL_BENEFICIARIO_FSP("36"),
	BENEFICIARIO_UPC_ADICIONAL("40"),
	INDEP_CONTRATO_MAYOR_UN_MES("59"),
	;

	private final Integer value;

	private TipoCotizante(String codigo) {
		this.value = Integer.valueOf(codigo);
	}

	/**
	 * @return el código del tipo de cotizante sin ceros a la izquierda, p.ej. 1 para "01"
	 */
	public Integer getValue() {
		return value;
	}
}
