package net.dordelix.interssi.commons.core.builder;

import java.sql.Connection;

import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.pila.misc.TipoCotizante;

/**
 * The builder that GeneradorPlanillasCore returns for every listed TipoPlanilla.
 */
public class PlanillaNormalBuilder extends PlanillaBuilder {

	public PlanillaNormalBuilder(final Connection connection, final ParametrosPlanilla parametrosPlanilla) {
		super(connection, parametrosPlanilla);
	}

	@Override
	protected void postProcesarEncabezado() {

	}

	@Override
	public void calcularTotales() {

	}

	@Override
	public void calcularIntereses() {

	}

	@Override
	public TipoCotizante[] getTiposCotizantesPermitidosEnPlanillaActual() {
		final TipoCotizante[] tiposCotizantes = { TipoCotizante.DEPENDIENTE, TipoCotizante.EMPLEADA_DOMESTICA,
				TipoCotizante.TRABAJADOR_A_TIEMPO_PARCIAL_AFILIADO_A_REGIMEN_SUBSIDIADO_DE_SALUD };
		return tiposCotizantes;
	}

}
