// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.aportes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.YearMonth;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.jtccia.util.FechaUtil;
import com.jtccia.util.ParametrosInterssi;

/**
 * Aritmética de la PILA: IBC por subsistema y cotizaciones.
 * <ul>
 * <li>El IBC es proporcional a los días (mes de 30 días), no baja del salario mínimo proporcional
 * y, salvo en parafiscales, no supera el tope máximo (25 SMLMV; 20 SMLMV hasta el periodo del
 * parámetro periodoTopeMaximo20SMLV; 45 SMLMV para el cotizante 18 fuera de riesgos). Se aproxima
 * al peso superior.</li>
 * <li>La cotización es IBC x tarifa aproximada al múltiplo de 100 superior.</li>
 * </ul>
 */
public class Calculador {

	private static final BigDecimal DIAS_MES = new BigDecimal(30);
	/** Porcentaje del salario integral que constituye el IBC. */
	private static final BigDecimal FACTOR_SALARIO_INTEGRAL = new BigDecimal("0.7");
	private static final int TOPE_MAXIMO_SMLMV = 25;
	private static final int TOPE_MAXIMO_20_SMLMV = 20;
	private static final int TOPE_MAXIMO_COTIZANTE_18_SMLMV = 45;
	private static final int COTIZANTE_SIN_TOPE_25 = 18;
	/** Decimales que se conservan antes de aproximar (un producto en double arrastra ruido). */
	private static final int DECIMALES_CALCULO = 6;
	private static final String SALARIO_INTEGRAL = "X";
	/**
	 * Tipos de pensión que siguen cotizando a pensión, obligatoria u opcionalmente (las listas de
	 * ValidadorTipoPensionSubsistema): su IBC no tiene tope mínimo.
	 */
	private static final List<Integer> TIPOS_PENSION_CON_APORTE_PENSION = Arrays.asList(4, 7, 11, 14, 12, 20, 21);

	/**
	 * IBC de un subsistema para una línea del generador.
	 *
	 * @param salarioMinimo salario mínimo del año
	 * @param salarioEmpleado salario básico mensual
	 * @param variacion variación transitoria de salario: se suma al IBC proporcional
	 * @param otrosIngresos otros ingresos que hacen parte del IBC: se suman como la variación
	 * @param modalidadSalario "X" si el salario es integral (el IBC es el 70 %)
	 * @param dias días cotizados en el subsistema
	 * @param novedadesIGE novedades de incapacidad (los llamadores no las envían; no cambian el cálculo)
	 * @param novedadesVAC novedades de vacaciones (los llamadores no las envían; no cambian el cálculo)
	 * @param fechaInicial inicio de la línea (los días ya vienen calculados)
	 * @param fechaFinal fin de la línea (los días ya vienen calculados)
	 * @param tipoCotizante tipo de cotizante PILA (el 18 tiene tope de 45 SMLMV)
	 * @param subsistema subsistema del IBC
	 * @param indicador1 indicador que fija el llamador; no interviene en la aritmética
	 * @param indicador2 indicador que fija el llamador; no interviene en la aritmética
	 * @param subtipoCotizante subtipo de cotizante PILA
	 * @param periodo periodo de pensión, para elegir el tope máximo; null usa el tope vigente
	 * @return IBC aproximado al peso superior
	 */
	public static long calcularIBC(long salarioMinimo, long salarioEmpleado, long variacion, long otrosIngresos,
			String modalidadSalario, int dias, List<Object[]> novedadesIGE, List<Object[]> novedadesVAC,
			Date fechaInicial, Date fechaFinal, int tipoCotizante, Subsistema subsistema, boolean indicador1,
			boolean indicador2, int subtipoCotizante, YearMonth periodo) {
		return calcular(salarioMinimo, salarioEmpleado, variacion + otrosIngresos,
				SALARIO_INTEGRAL.equals(modalidadSalario), dias, tipoCotizante, subsistema, periodo);
	}

	/**
	 * IBC de un subsistema para una línea (LineaRegistroTipo2.actualizarIBCTodos).
	 */
	public static long calcularIBC(long salarioMinimo, long salarioEmpleado, boolean esSalarioIntegral, int dias,
			int tipoCotizante, Subsistema subsistema, int subtipoCotizante, YearMonth periodo) {
		return calcular(salarioMinimo, salarioEmpleado, 0, esSalarioIntegral, dias, tipoCotizante, subsistema,
				periodo);
	}

	/**
	 * IBC esperado de un subsistema para una línea de un archivo cargado, que el validador compara
	 * con el IBC reportado. Mismos argumentos que
	 * {@link #calcularIBC(long, long, long, long, String, int, List, List, Date, Date, int, Subsistema, boolean, boolean, int, YearMonth)};
	 * el IBC reportado no interviene en el cálculo.
	 */
	public static long calcularIBC_cargueArchivo(long salarioMinimo, long salarioBasico, long variacion,
			long otrosIngresos, String salarioIntegral, int dias, List<Object[]> novedadesIGE,
			List<Object[]> novedadesVAC, Date fechaInicial, Date fechaFinal, int tipoCotizante,
			Subsistema subsistema, Boolean indicador1, boolean indicador2, long ibcReportado, int subtipoCotizante,
			YearMonth periodo) {
		return calcularIBC(salarioMinimo, salarioBasico, variacion, otrosIngresos, salarioIntegral, dias,
				novedadesIGE, novedadesVAC, fechaInicial, fechaFinal, tipoCotizante, subsistema,
				indicador1 != null && indicador1.booleanValue(), indicador2, subtipoCotizante, periodo);
	}

	/**
	 * IBC (o mesada) esperado de un pensionado: no baja del salario mínimo proporcional a los días
	 * cuando aplica el tope mínimo, y el IBC no supera 25 SMLMV. Los tipos de pensión que siguen
	 * cotizando a pensión no tienen tope mínimo.
	 *
	 * @param salarioMinimo salario mínimo del año
	 * @param valor IBC o mesada reportado
	 * @param dias días del subsistema del archivo
	 * @param tipoPensionado tipo de pensionado
	 * @param tipoPension tipo de pensión
	 * @param topeMinimo si el pensionado está sujeto al tope mínimo
	 * @param esMesada true si el valor es la mesada pensional (sin tope máximo)
	 * @return valor esperado
	 */
	public static long calcularIBCPensionado(long salarioMinimo, long valor, int dias, int tipoPensionado,
			int tipoPension, boolean topeMinimo, boolean esMesada) {
		long esperado = valor;
		if (topeMinimo && !TIPOS_PENSION_CON_APORTE_PENSION.contains(tipoPension)) {
			esperado = Math.max(esperado, obtenerSalarioMinimoRedondeadoProporcionalDias(salarioMinimo, (long) dias));
		}
		if (!esMesada) {
			esperado = Math.min(esperado, calcularIbcTopeMaximo(TOPE_MAXIMO_SMLMV, salarioMinimo));
		}
		return esperado;
	}

	/**
	 * Cotización de un subsistema: IBC x tarifa aproximada al múltiplo de 100 superior.
	 *
	 * @param salarioMinimo salario mínimo del año
	 * @param salarioEmpleado salario básico o mesada (el IBC ya lo incluye)
	 * @param dias días cotizados (el IBC ya es proporcional)
	 * @param tarifa tarifa como fracción, p.ej. "0.16"
	 * @param subsistema subsistema
	 * @param ibc IBC del subsistema
	 * @param tipoCotizante tipo de cotizante o de pensionado
	 * @param esCargueArchivo true cuando el IBC viene de un archivo cargado
	 * @param subtipoCotizante subtipo de cotizante
	 * @return [0] la cotización aproximada
	 */
	public static long[] calcularCotizacion(long salarioMinimo, long salarioEmpleado, long dias, String tarifa,
			Subsistema subsistema, long ibc, int tipoCotizante, boolean esCargueArchivo, int subtipoCotizante) {
		return new long[] { aproximarArriba(producto(ibc, tarifa), 100) };
	}

	/**
	 * Como la forma de 9 argumentos; con incluirSinRedondeo devuelve además, en [1], la cotización
	 * aproximada sólo al peso superior (el llamador acepta cualquiera de las dos).
	 */
	public static long[] calcularCotizacion(long salarioMinimo, long salarioEmpleado, long dias, String tarifa,
			Subsistema subsistema, long ibc, int tipoCotizante, boolean esCargueArchivo, boolean incluirSinRedondeo,
			int subtipoCotizante) {
		BigDecimal cotizacion = producto(ibc, tarifa);
		if (incluirSinRedondeo) {
			return new long[] { aproximarArriba(cotizacion, 100), aproximarArriba(cotizacion, 1) };
		}
		return new long[] { aproximarArriba(cotizacion, 100) };
	}

	/**
	 * Cotización de un IBC a una tarifa, aproximada al múltiplo de 100 superior.
	 *
	 * @param ibc IBC en texto
	 * @param ibcAproximado IBC aproximado a 100 (la cotización se calcula sobre el IBC exacto)
	 * @param tarifa tarifa como fracción
	 */
	public static long obtenerCotizacionRedondeada(String ibc, long ibcAproximado, String tarifa) {
		return aproximarArriba(new BigDecimal(ibc.trim()).multiply(new BigDecimal(tarifa.trim())), 100);
	}

	/**
	 * Aproxima un valor (entero o decimal en texto) al múltiplo superior de multiplo, como aproxima
	 * la PILA: 75850 con 100 da 75900; un entero con 1 queda igual.
	 */
	public static long obtenerValorCercano(String valor, int multiplo) {
		return aproximarArriba(new BigDecimal(valor.trim()), multiplo);
	}

	/**
	 * Aproxima un valor al múltiplo de multiplo más cercano (la mitad sube).
	 */
	public static long obtenerValorCercanoPeso(String valor, int multiplo) {
		BigDecimal paso = BigDecimal.valueOf(multiplo);
		return new BigDecimal(valor.trim()).divide(paso, 0, RoundingMode.HALF_UP).multiply(paso).longValueExact();
	}

	/**
	 * Salario mínimo proporcional a los días (mes de 30), aproximado al peso superior.
	 */
	public static Long obtenerSalarioMinimoRedondeadoProporcionalDias(Long salarioMinimo, Long dias) {
		return aproximarArriba(BigDecimal.valueOf(salarioMinimo).multiply(BigDecimal.valueOf(dias))
				.divide(DIAS_MES, DECIMALES_CALCULO, RoundingMode.DOWN), 1);
	}

	/**
	 * Tope máximo del IBC: numeroSmlmv salarios mínimos.
	 */
	public static long calcularIbcTopeMaximo(int numeroSmlmv, long salarioMinimo) {
		return numeroSmlmv * salarioMinimo;
	}

	/**
	 * IBC proporcional a los días, con piso en el salario mínimo proporcional y tope máximo salvo en
	 * parafiscales.
	 */
	private static long calcular(long salarioMinimo, long salario, long adicional, boolean esSalarioIntegral,
			int dias, int tipoCotizante, Subsistema subsistema, YearMonth periodo) {
		if (dias <= 0) {
			return 0;
		}
		BigDecimal base = BigDecimal.valueOf(salario);
		if (esSalarioIntegral) {
			base = base.multiply(FACTOR_SALARIO_INTEGRAL);
		}
		long ibc = aproximarArriba(base.multiply(BigDecimal.valueOf(dias)).divide(DIAS_MES, DECIMALES_CALCULO,
				RoundingMode.DOWN), 1) + adicional;
		ibc = Math.max(ibc, obtenerSalarioMinimoRedondeadoProporcionalDias(salarioMinimo, (long) dias));
		if (subsistema == Subsistema.AFP || subsistema == Subsistema.EPS || subsistema == Subsistema.ARP) {
			ibc = Math.min(ibc, calcularIbcTopeMaximo(topeMaximo(tipoCotizante, subsistema, periodo), salarioMinimo));
		}
		return ibc;
	}

	/**
	 * Número de salarios mínimos del tope máximo del IBC.
	 */
	private static int topeMaximo(int tipoCotizante, Subsistema subsistema, YearMonth periodo) {
		if (tipoCotizante == COTIZANTE_SIN_TOPE_25 && subsistema != Subsistema.ARP) {
			return TOPE_MAXIMO_COTIZANTE_18_SMLMV;
		}
		String periodoHasta20 = periodo == null ? null : ParametrosInterssi.obtener("periodoTopeMaximo20SMLV");
		if (periodoHasta20 != null && !periodo.isAfter(FechaUtil.convertPeriodoStrToYearMonth(periodoHasta20))) {
			return TOPE_MAXIMO_20_SMLMV;
		}
		return TOPE_MAXIMO_SMLMV;
	}

	/**
	 * IBC x tarifa. La tarifa llega en texto, como fracción ("0.16", "0.00522").
	 */
	private static BigDecimal producto(long ibc, String tarifa) {
		return BigDecimal.valueOf(ibc).multiply(new BigDecimal(tarifa.trim()));
	}

	/**
	 * Aproxima al múltiplo superior de multiplo, descartando antes lo que pase de seis decimales.
	 */
	private static long aproximarArriba(BigDecimal valor, int multiplo) {
		BigDecimal paso = BigDecimal.valueOf(multiplo);
		return valor.setScale(DECIMALES_CALCULO, RoundingMode.DOWN).divide(paso, 0, RoundingMode.CEILING)
				.multiply(paso).longValueExact();
	}
}
