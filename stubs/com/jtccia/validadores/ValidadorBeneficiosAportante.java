// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.validadores;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordelix.validaciones.general.Constantes;
import net.dordelix.validaciones.general.Utilidades;
import net.dordelix.validaciones.validador.ValidadorCotizanteSubsistema;

/**
 * Tarifas de parafiscales (CCF, SENA, ICBF) de un aportante según sus beneficios: exoneración de la
 * Ley 1607 de 2012, progresividad de las microempresas (clase C, Ley 590 de 2000) y de las
 * pequeñas empresas nuevas (clase D, Ley 1429 de 2010).
 */
public class ValidadorBeneficiosAportante {

	private static final String CCF = "CCF";
	private static final String SENA = "SENA";
	private static final String ICBF = "ICBF";
	private static final String SI = "S";
	private static final int ESCALA_TARIFA = 7;
	/** Porcentaje de la tarifa plena por año de actividad de una microempresa (clase C). */
	private static final List<BigDecimal> PROGRESIVIDAD_LEY_590 = Arrays.asList(new BigDecimal("0.25"),
			new BigDecimal("0.50"), new BigDecimal("0.75"));
	/** Porcentaje de la tarifa plena por año de actividad de una pequeña empresa (clase D). */
	private static final List<BigDecimal> PROGRESIVIDAD_LEY_1429 = Arrays.asList(BigDecimal.ZERO, BigDecimal.ZERO,
			new BigDecimal("0.25"), new BigDecimal("0.50"), new BigDecimal("0.75"));
	/** En Amazonas, Guainía y Vaupés el beneficio de la Ley 1429 dura más. */
	private static final List<Integer> DEPARTAMENTOS_PROGRESIVIDAD_EXTENDIDA = Arrays.asList(91, 94, 97);
	private static final List<BigDecimal> PROGRESIVIDAD_LEY_1429_EXTENDIDA = Arrays.asList(BigDecimal.ZERO,
			BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
			BigDecimal.ZERO, new BigDecimal("0.50"), new BigDecimal("0.75"));

	/**
	 * Indica si el cotizante está exonerado de parafiscales y salud (Ley 1607): el aportante y el
	 * cotizante están marcados como exonerados y el cotizante no es independiente.
	 *
	 * @param incluirIndependientes indicador que fija el llamador (false); no cambia el resultado
	 */
	public boolean validarCotizanteExonerado(String tipoCotizante, String exoneradoAportante, String exoneradoCotizante,
			boolean incluirIndependientes) {
		return SI.equalsIgnoreCase(exoneradoAportante == null ? "" : exoneradoAportante.trim())
				&& SI.equalsIgnoreCase(exoneradoCotizante == null ? "" : exoneradoCotizante.trim())
				&& !ValidadorCotizanteSubsistema.getCotizantesIndependientes().contains(Integer.valueOf(tipoCotizante.trim()));
	}

	/**
	 * Tarifas de CCF, SENA e ICBF del aportante. El SENA de las instituciones públicas de educación
	 * superior es la tarifa de entidades públicas; un cotizante exonerado no paga SENA ni ICBF; una
	 * microempresa (clase C) paga un porcentaje creciente los tres primeros años.
	 *
	 * @return mapa nuevo y modificable con las claves "CCF", "SENA" e "ICBF"
	 */
	public Map<String, BigDecimal> obtenerTarifasParafiscalesAportante(String tipoCotizante, boolean cotizanteExonerado,
			String claseAportante, int annoNoSalud, int mesNoSalud, int diferenciaAnios,
			boolean tarifaSenaInstitucionPublica) {
		BigDecimal tarifaCcf = BigDecimal.valueOf(Constantes.TARIFA_CCF_TRES);
		BigDecimal tarifaSena = BigDecimal.valueOf(tarifaSenaInstitucionPublica ? Constantes.TARIFA_SENA_PUBLICAS
				: Constantes.TARIFA_SENA);
		BigDecimal tarifaIcbf = BigDecimal.valueOf(Constantes.TARIFA_ICBF);
		if (cotizanteExonerado) {
			tarifaSena = BigDecimal.ZERO;
			tarifaIcbf = BigDecimal.ZERO;
		}
		BigDecimal porcentaje = "C".equals(claseAportante) ? porcentajeProgresivo(PROGRESIVIDAD_LEY_590, diferenciaAnios)
				: BigDecimal.ONE;
		return tarifas(tarifaCcf.multiply(porcentaje), tarifaSena.multiply(porcentaje), tarifaIcbf.multiply(porcentaje));
	}

	/**
	 * Tarifas de CCF, SENA e ICBF de una pequeña empresa beneficiaria de la Ley 1429 (clase D): 0 %
	 * los dos primeros años de actividad, 25 %, 50 % y 75 % los tres siguientes y la tarifa plena
	 * después (en Amazonas, Guainía y Vaupés, 0 % ocho años, 50 % y 75 % los dos siguientes). La
	 * CCF sólo tiene el beneficio si el aportante lo tiene para CCF (ben1429Ccf "S").
	 *
	 * @return mapa nuevo con las claves "CCF", "SENA" e "ICBF"
	 */
	public Map<String, BigDecimal> obtenerTarifasParafiscalesAportanteClaseD(String tipoCotizante,
			boolean cotizanteExonerado, String ben1429Ccf, int departamentoMM, String fechaMatriculaMercantil,
			int annoPeriodoSalud, BigDecimal tarifaCCF, BigDecimal tarifaSENA, BigDecimal tarifaICBF,
			boolean tarifaSenaInstitucionPublica, int annoNoSalud, int mesNoSalud) {
		int aniosActividad = Utilidades.diferenciaAnios('D', fechaMatriculaMercantil == null ? "" : fechaMatriculaMercantil,
				annoPeriodoSalud);
		BigDecimal porcentaje = porcentajeProgresivo(DEPARTAMENTOS_PROGRESIVIDAD_EXTENDIDA.contains(departamentoMM)
				? PROGRESIVIDAD_LEY_1429_EXTENDIDA : PROGRESIVIDAD_LEY_1429, aniosActividad);
		BigDecimal tarifaCcfBeneficio = SI.equalsIgnoreCase(ben1429Ccf == null ? "" : ben1429Ccf.trim())
				? tarifaCCF.multiply(porcentaje) : tarifaCCF;
		return tarifas(tarifaCcfBeneficio, tarifaSENA.multiply(porcentaje), tarifaICBF.multiply(porcentaje));
	}

	/**
	 * Porcentaje de la tarifa plena para el año de actividad (1 es el primero); sin año conocido o
	 * pasado el periodo del beneficio, la tarifa es plena.
	 */
	private static BigDecimal porcentajeProgresivo(List<BigDecimal> porcentajes, int anioActividad) {
		if (anioActividad < 1 || anioActividad > porcentajes.size()) {
			return BigDecimal.ONE;
		}
		return porcentajes.get(anioActividad - 1);
	}

	private static Map<String, BigDecimal> tarifas(BigDecimal ccf, BigDecimal sena, BigDecimal icbf) {
		Map<String, BigDecimal> tarifas = new HashMap<String, BigDecimal>();
		tarifas.put(CCF, ccf.setScale(ESCALA_TARIFA, RoundingMode.HALF_UP));
		tarifas.put(SENA, sena.setScale(ESCALA_TARIFA, RoundingMode.HALF_UP));
		tarifas.put(ICBF, icbf.setScale(ESCALA_TARIFA, RoundingMode.HALF_UP));
		return tarifas;
	}
}
