package net.dordelix.archivoExcel.vo;

import java.util.List;

import net.dordelix.validaciones.estructura.LineaRegistroTipo2;

/**
 * Resultado del cruce con la planilla original: líneas faltantes y cotizantes no encontrados
 *
 */
public class ResultadoPlanillaOriginalVO {

	/**
	 * Both fields are package-private and null until set. The getters return the stored lists
	 * directly, so callers share them.
	 */
	List<LineaRegistroTipo2> lineasCFaltantes;
	List<String> cotizanteNoEncontrados;

	/**
	 * @return the cotizanteNoEncontrados
	 */
	public List<String> getCotizanteNoEncontrados() {
		return cotizanteNoEncontrados;
	}

	/**
	 * @param cotizanteNoEncontrados the cotizanteNoEncontrados to set
	 */
	public void setCotizanteNoEncontrados(List<String> cotizanteNoEncontrados) {
		this.cotizanteNoEncontrados = cotizanteNoEncontrados;
	}

	/**
	 * @return the lineasCFaltantes
	 */
	public List<LineaRegistroTipo2> getLineasCFaltantes() {
		return lineasCFaltantes;
	}

	/**
	 * @param lineasCFaltantes the lineasCFaltantes to set
	 */
	public void setLineasCFaltantes(List<LineaRegistroTipo2> lineasCFaltantes) {
		this.lineasCFaltantes = lineasCFaltantes;
	}

	
}
