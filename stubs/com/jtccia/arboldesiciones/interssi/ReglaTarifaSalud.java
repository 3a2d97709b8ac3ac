// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.arboldesiciones.interssi;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.YearMonth;
import java.util.Objects;

/**
 * Una rama del árbol de tarifas de salud (fila de arbol_tarifas_salud). Cada condición vacía acepta
 * cualquier valor; la especificidad es el número de condiciones que fija.
 */
class ReglaTarifaSalud {

	/** Los datos del cotizante con los que se recorre el árbol. */
	static class Consulta {
		YearMonth periodo;
		Integer tipoCotizante;
		Integer subtipoCotizante;
		String claseAportante;
		String resideExterior;
		String novedadSln;
		Integer departamento;
		String tipoPlanilla;
		String aportanteExonerado;
		String cotizanteExonerado;
		String codigoEps;
		int tipoEntidad;
		int diferenciaAnios;
	}

	private final YearMonth periodoInicio;
	private final YearMonth periodoFin;
	private final Integer tipoCotizante;
	private final Integer subtipoCotizante;
	private final String claseAportante;
	private final String resideExterior;
	private final String novedadSln;
	private final Integer departamento;
	private final String tipoPlanilla;
	private final String aportanteExonerado;
	private final String cotizanteExonerado;
	private final String codigoEps;
	private final Integer tipoEntidad;
	private final Integer aniosDesde;
	private final Integer aniosHasta;
	private final String tarifas;
	private final int especificidad;

	ReglaTarifaSalud(ResultSet fila) throws SQLException {
		periodoInicio = YearMonth.parse(fila.getString("ats_periodo_inicio"));
		periodoFin = fila.getString("ats_periodo_fin") == null ? null : YearMonth.parse(fila.getString("ats_periodo_fin"));
		tipoCotizante = (Integer) fila.getObject("ats_tipo_cotizante");
		subtipoCotizante = (Integer) fila.getObject("ats_subtipo_cotizante");
		claseAportante = fila.getString("ats_clase_aportante");
		resideExterior = fila.getString("ats_reside_exterior");
		novedadSln = fila.getString("ats_novedad_sln");
		departamento = (Integer) fila.getObject("ats_departamento");
		tipoPlanilla = fila.getString("ats_tipo_planilla");
		aportanteExonerado = fila.getString("ats_aportante_exonerado");
		cotizanteExonerado = fila.getString("ats_cotizante_exonerado");
		codigoEps = fila.getString("ats_codigo_eps");
		tipoEntidad = (Integer) fila.getObject("ats_tipo_entidad");
		aniosDesde = (Integer) fila.getObject("ats_anios_desde");
		aniosHasta = (Integer) fila.getObject("ats_anios_hasta");
		tarifas = fila.getString("ats_tarifas").trim();
		int condiciones = 0;
		for (Object condicion : new Object[] { tipoCotizante, subtipoCotizante, claseAportante, resideExterior,
				novedadSln, departamento, tipoPlanilla, aportanteExonerado, cotizanteExonerado, codigoEps, tipoEntidad,
				aniosDesde, aniosHasta }) {
			if (condicion != null) {
				condiciones++;
			}
		}
		especificidad = condiciones;
	}

	boolean aplica(Consulta consulta) {
		return !consulta.periodo.isBefore(periodoInicio) && (periodoFin == null || !consulta.periodo.isAfter(periodoFin))
				&& cumple(tipoCotizante, consulta.tipoCotizante) && cumple(subtipoCotizante, consulta.subtipoCotizante)
				&& cumple(claseAportante, consulta.claseAportante) && cumple(resideExterior, consulta.resideExterior)
				&& cumple(novedadSln, consulta.novedadSln) && cumple(departamento, consulta.departamento)
				&& cumple(tipoPlanilla, consulta.tipoPlanilla) && cumple(aportanteExonerado, consulta.aportanteExonerado)
				&& cumple(cotizanteExonerado, consulta.cotizanteExonerado) && cumple(codigoEps, consulta.codigoEps)
				&& cumple(tipoEntidad, consulta.tipoEntidad)
				&& (aniosDesde == null || consulta.diferenciaAnios >= aniosDesde)
				&& (aniosHasta == null || consulta.diferenciaAnios <= aniosHasta);
	}

	int getEspecificidad() {
		return especificidad;
	}

	String getTarifas() {
		return tarifas;
	}

	/**
	 * Una condición vacía acepta cualquier valor.
	 */
	private static boolean cumple(Object condicion, Object valor) {
		return condicion == null || Objects.equals(condicion, valor);
	}
}
