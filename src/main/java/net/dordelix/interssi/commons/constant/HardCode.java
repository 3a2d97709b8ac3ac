/*
 * Holds fixed settings as strings only, so callers parse them, e.g. "30" with Integer.parseInt.
 */
package net.dordelix.interssi.commons.constant;

public enum HardCode {
    
    DIA_INICIO_PERIODO("1"),
    TOTAL_DIAS_PERIODO("30"),
    
    FECHA_RESOLUCION_NUEVO_CALCULO_DIAS_MORA("2007-05-01"),
    ;

	private String valor;

	private HardCode(String valor) {
		this.valor = valor;
	}

	/**
	 * @return the valor
	 */
	public String getValor() {
		return valor;
	}
	
	
}
