/*
 * Names each kind of file handled and pairs it with a short text code returned by getCodigo; all
 * 22 codes are distinct.
 */
package net.dordelix.validaciones.general;

public enum TipoArchivo {
	
	PENSION("AFP"), SALUD("EPS"),
	RIESGOS("ARL"), CAJAS("CCF"),
	SENA("SENA"), ICBF("ICBF"),
	ESAP("ESAP"), MEN("MEN"),
	TIPO_A("TA"), TOTALES("T"),
	MINPS_ACTIVOS("MINPS1"), MINPS_PENSIONADOS("PEN_MINPS"),
	ADRES_ACTIVOS("ADRES1"), ADRES_PENSIONADOS("PEN_ADRES"),
	PEN_PENSION("PEN_P"), PEN_SALUD("PEN_S"),
	PEN_CAJAS("PEN_C"), PEN_FSP("PEN_FSP"),
	PEN_TOTALES("PEN_T"), PEN_TIPO_A("PEN_TA"),
	TIPO_DUAL("DUAL"), PEN_TIPO_DUAL("PEN_DUAL");
	
	/**
	 * Set only by the constructor, so each constant keeps one fixed code.
	 */
	private String codigo;
	
	private TipoArchivo(String codigo) {
		this.codigo = codigo;
	}
	
	public String getCodigo() {
		return codigo;
	}
}
