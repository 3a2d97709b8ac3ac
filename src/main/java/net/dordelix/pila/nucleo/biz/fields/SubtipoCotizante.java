package net.dordelix.pila.nucleo.biz.fields;

/**
 * Subtipos de cotizante de la PILA con su código numérico (campo 2-6).
 */
public enum SubtipoCotizante {
	SIN_SUBTIPO(net.dordelix.interssi.commons.constant.SubtipoCotizante.NO_APLICA),
	;

	private final Integer value;

	private SubtipoCotizante(net.dordelix.interssi.commons.constant.SubtipoCotizante subtipo) {
		this.value = Integer.valueOf(subtipo.getValor());
	}

	/**
	 * @return el código del subtipo, 0 cuando no aplica
	 */
	public Integer getValue() {
		return value;
	}
}
