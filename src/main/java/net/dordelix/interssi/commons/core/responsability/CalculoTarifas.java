package net.dordelix.interssi.commons.core.responsability;

import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;

/**
 * Clase {@link CalculoTarifas}
 * 
 *         Eslabón obsoleto de la cadena; solo pasa el cotizante al
 *         siguiente elemento.
 */
@Deprecated
public class CalculoTarifas extends Calculador {

	public CalculoTarifas(ParametrosPlanilla parametrosPlanilla) {
		super(parametrosPlanilla);
	}

	/**
	 * Passes the contributor on unchanged, so the chain still runs from CalculoIBCs to
	 * CalculoCotizaciones.
	 */
	@Override
	public void calcular(Cotizante cotizante) {
		super.getNext().calcular(cotizante);
	}
}
