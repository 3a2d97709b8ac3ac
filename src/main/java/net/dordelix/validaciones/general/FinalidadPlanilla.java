/*
 * Lists the planilla purposes, each with a code and a description. A static block fills a HashMap
 * from values() after all constants exist, so getFinalidad resolves a code with a single lookup.
 * An unknown or null code returns null.
 */
package net.dordelix.validaciones.general;

import java.util.HashMap;
import java.util.Map;

public enum FinalidadPlanilla{
	
	
	CORRECCION_NORMAL("CN", "Correccion Normal"),
	REPORTE_NOVEDADES_OMITIDAS("NSV", "Reporte Novedades Omitidas"),
	CORRECCION_BENEFICIO_UGPP("BL", "Correccion Beneficio Ley 1819"),
	LIQUIDACION_PRESTACIONES("LD", "Liquidacion de prestaciones sociales definitivas");
	

	
	private String codigo;
	private String descripcion;
	
	/**
	 * If two constants shared a code, the later one would overwrite the earlier in this map.
	 */
	private static final Map<String,FinalidadPlanilla> intToTypeMap = new HashMap<String, FinalidadPlanilla>();
	static {
	    for (FinalidadPlanilla type : FinalidadPlanilla.values()) {
	        intToTypeMap.put(type.getCodigo(), type);
	    }
	}
	
	private FinalidadPlanilla(String codigo, String descripcion) {
		this.codigo = codigo;
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}
	
	
	public static FinalidadPlanilla getFinalidad(String valor){
		return intToTypeMap.get(valor);
	}
	
	
}
