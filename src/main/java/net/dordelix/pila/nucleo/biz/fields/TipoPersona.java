package net.dordelix.pila.nucleo.biz.fields;

/**
 * Tipo de persona del aportante con la letra que la identifica en la PILA.
 */
public enum TipoPersona {
	NATURAL(net.dordelix.interssi.commons.constant.TipoPersona.NATURAL),
	;

	private final Character value;

	private TipoPersona(net.dordelix.interssi.commons.constant.TipoPersona tipoPersona) {
		this.value = tipoPersona.getValor().charAt(0);
	}

	/**
	 * @return la letra del tipo de persona
	 */
	public Character getValue() {
		return value;
	}
}
