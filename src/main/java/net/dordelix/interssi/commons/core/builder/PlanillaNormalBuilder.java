package net.dordelix.interssi.commons.core.builder;

import java.sql.Connection;
import java.time.LocalDate;

import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.Linea;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.exception.InterssiException;
import net.dordelix.pila.misc.TipoCotizante;
import net.dordelix.validaciones.exception.DAOException;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;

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

	/**
	 * Valor de la nómina: la suma del IBC de referencia de todas las líneas de los cotizantes.
	 */
	@Override
	public void calcularTotales() {
		long valorNomina = 0;
		for (final Cotizante cotizante : this.planilla.getListaCotizantes()) {
			for (final Linea linea : cotizante.getListaLineas()) {
				valorNomina += linea.getIbcReferenciaGeneral();
			}
		}
		this.planilla.setValorNomina(String.valueOf(valorNomina));
	}

	/**
	 * Intereses de mora de cada cotizante sobre lo que cotiza en el periodo a pensión, salud y
	 * riesgos, con Utilidades.calcularIntereses y la tabla porcentajes_intereses, como los calculan
	 * los validadores: los diasDeMora terminan en la fecha de generación (la de pago). Sin días de
	 * mora quedan en 0.
	 */
	@Override
	public void calcularIntereses() {
		final int diasDeMora = this.planilla.getDiasDeMora();
		if (diasDeMora <= 0) {
			return;
		}
		final LocalDate fechaPago = this.planilla.getFechaGeneracionPlanilla().toLocalDate();
		try {
			new ConfiguracionesHelper(super.getConnection()).cargarPorcentajeIntereses();
		} catch (final DAOException e) {
			throw new InterssiException(e, "Error consultando los porcentajes de intereses");
		}

		for (final Cotizante cotizante : this.planilla.getListaCotizantes()) {
			long cotizacionPension = 0;
			long cotizacionSalud = 0;
			long cotizacionRiesgos = 0;
			for (final Linea linea : cotizante.getListaLineas()) {
				cotizacionPension += linea.getCotizacionPension();
				cotizacionSalud += linea.getCotizacionSalud();
				cotizacionRiesgos += linea.getCotizacionRiesgos();
			}
			cotizante.setValorMoraPension((int) Utilidades.calcularIntereses(cotizacionPension, fechaPago, diasDeMora));
			cotizante.setValorMoraSalud((int) Utilidades.calcularIntereses(cotizacionSalud, fechaPago, diasDeMora));
			cotizante.setValorMoraRiesgos((int) Utilidades.calcularIntereses(cotizacionRiesgos, fechaPago, diasDeMora));
		}
	}

	@Override
	public TipoCotizante[] getTiposCotizantesPermitidosEnPlanillaActual() {
		final TipoCotizante[] tiposCotizantes = { TipoCotizante.DEPENDIENTE, TipoCotizante.EMPLEADA_DOMESTICA,
				TipoCotizante.TRABAJADOR_A_TIEMPO_PARCIAL_AFILIADO_A_REGIMEN_SUBSIDIADO_DE_SALUD };
		return tiposCotizantes;
	}

}
