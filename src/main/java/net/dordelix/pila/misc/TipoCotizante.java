package net.dordelix.pila.misc;

/**
 * Tipo de cotizante PILA con su código de dos dígitos, el mismo que guarda empleados.emp_tipo_vinc.
 */
public enum TipoCotizante implements EnumValue {
	DEPENDIENTE("01"),
	EMPLEADA_DOMESTICA("02"),
	COOPERADOS_DE_COOPERATIVAS_DE_TRABAJO_ASOCIADO("31"),
	TRABAJADOR_A_TIEMPO_PARCIAL_AFILIADO_A_REGIMEN_SUBSIDIADO_DE_SALUD("51"),
	;

	private String valor;

	private TipoCotizante(String valor) {
		this.valor = valor;
	}

	@Override
	public String getValor() {
		return valor;
	}
}
