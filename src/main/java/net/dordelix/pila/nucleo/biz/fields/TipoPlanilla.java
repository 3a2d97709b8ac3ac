package net.dordelix.pila.nucleo.biz.fields;

/**
 * Tipos de planilla de la PILA con la letra que los identifica en el encabezado (campo 1-8).
 */
public enum TipoPlanilla {
	J(net.dordelix.interssi.commons.constant.TipoPlanilla.SENTENCIA_JUDICIAL),
	;

	private final Character value;

	private TipoPlanilla(net.dordelix.interssi.commons.constant.TipoPlanilla tipoPlanilla) {
		this.value = tipoPlanilla.getValor().charAt(0);
	}

	/**
	 * @return la letra del tipo de planilla
	 */
	public Character getValue() {
		return value;
	}
}
