package net.dordelix.interssi.commons.core.responsability;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.dordelix.interssi.commons.constant.HardCode;
import net.dordelix.interssi.commons.constant.TipoNovedad;
import net.dordelix.interssi.commons.constant.TipoRompimiento;
import net.dordelix.interssi.commons.dto.Cotizante;
import net.dordelix.interssi.commons.dto.Linea;
import net.dordelix.interssi.commons.dto.Novedad;
import net.dordelix.interssi.commons.dto.ParametrosPlanilla;
import net.dordelix.interssi.commons.exception.InterssiException;
import net.dordelix.interssi.commons.utils.FechasUtils;

/**
 * Replaces the cotizante's line list, which later links iterate, and sets the day count of each
 * subsystem.
 */
public class CalculoDias extends Calculador {

	public CalculoDias(final ParametrosPlanilla parametrosPlanilla) {
		super(parametrosPlanilla);
	}

	@Override
	public void calcular(final Cotizante cotizante) {

		final List<Linea> listaLineas = new ArrayList<Linea>();
		final List<Novedad> listaNovedades = cotizante.getListaNovedades();
		final TipoRompimiento tipoRompimiento = getTipoRompimiento(listaNovedades);

		if (tipoRompimiento.equals(TipoRompimiento.SIN_ROMPIMIENTO)) {

			final int novedadIRP = 0;
			cotizante.setNovedadIRP(novedadIRP);

			final int periodoAno = super.getParametrosPlanilla().getPeriodoAno();
			final int periodoMes = super.getParametrosPlanilla().getPeriodoMes();
			// A single line runs from DIA_INICIO_PERIODO to the real last calendar day of
			// periodoMes, whether the month has 28 or 31 days.
			final Date fechaInicial = FechasUtils.getDateFromYearMonthDay(periodoAno, periodoMes,
					Integer.valueOf(HardCode.DIA_INICIO_PERIODO.getValor()));
			final Date fechaFinal = FechasUtils.getDateFromYearMonthDay(periodoAno, periodoMes,
					FechasUtils.getDayEndOfMonth(periodoAno, periodoMes));
			final Linea linea = new Linea(fechaInicial, fechaFinal);

			// The day count comes from TOTAL_DIAS_PERIODO, not from the span of the line, so every
			// month gets the same days for all eight subsystems.
			linea.setDiasPension(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasSalud(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasRiesgos(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasCajasCompensacion(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasSENA(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasICBF(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasMinisterio(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));
			linea.setDiasESAP(Integer.valueOf(HardCode.TOTAL_DIAS_PERIODO.getValor()));

			final int valorIncapacidadGeneral = 0;
			linea.setValorIncapacidadGeneral(valorIncapacidadGeneral);

			final int valorLicenciaMaternidad = 0;
			linea.setValorLicenciaMaternidad(valorLicenciaMaternidad);

			// The new list replaces any lines the cotizante already had.
			listaLineas.add(linea);
			cotizante.setListaLineas(listaLineas);
			// Forwards only in this branch; the other branches throw, which ends the chain.
			super.getNext().calcular(cotizante);
		} else if (tipoRompimiento.equals(TipoRompimiento.POR_NOVEDAD_SLN)) {
			throw new RuntimeException("NO IMPLEMENTADO AUN");

		} else if (tipoRompimiento.equals(TipoRompimiento.POR_NOVEDAD_INGRESO_RETIRO)) {
			throw new RuntimeException("NO IMPLEMENTADO AUN");
		} else {
			// Guards against a TipoRompimiento value not handled above.
			throw new InterssiException(new StringBuilder("Tipo de Rompimiento no reconocido:").append(tipoRompimiento)
					.toString());
		}

	}

	private TipoRompimiento getTipoRompimiento(final List<Novedad> listaNovedades) {

		// Null or empty novedades means no split.
		if (listaNovedades != null && !listaNovedades.isEmpty()) {

			boolean tieneNovedadINGRESO = Boolean.FALSE;
			boolean tieneNovedadRETIRO = Boolean.FALSE;
			boolean tieneNovedadSLN = Boolean.FALSE;

			for (final Novedad novedad : listaNovedades) {

				// A novedad with a null tipo throws NullPointerException here; repeated types only
				// set the flag again.
				if (novedad.getTipoNovedad().equals(TipoNovedad.INGRESO)) {
					tieneNovedadINGRESO = Boolean.TRUE;
				} else if (novedad.getTipoNovedad().equals(TipoNovedad.RETIRO)) {
					tieneNovedadRETIRO = Boolean.TRUE;
				} else if (novedad.getTipoNovedad().equals(TipoNovedad.SUSPENSION_TEMPORAL_DEL_CONTRATO)) {
					tieneNovedadSLN = Boolean.TRUE;
				}

			}

			// La suspensión tiene prioridad sobre el par ingreso/retiro
			if (tieneNovedadSLN) {
				return TipoRompimiento.POR_NOVEDAD_SLN;
			} else if (tieneNovedadINGRESO && tieneNovedadRETIRO) {
				return TipoRompimiento.POR_NOVEDAD_INGRESO_RETIRO;
			}

		}
		return TipoRompimiento.SIN_ROMPIMIENTO;
	}

}
